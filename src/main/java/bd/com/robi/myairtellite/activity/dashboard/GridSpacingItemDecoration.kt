/*
 * Sets the gaps between cells of a RecyclerView grid with spanCount columns. The constructor
 * converts the dp gap to pixels once. getItemOffsets then finds each item's column as its layout
 * position modulo spanCount and treats positions below spanCount as the first row. The outer
 * columns get offsets taken from the leftover width, and the inner columns split the spacing
 * between them.
 */
package bd.com.robi.myairtellite.activity.dashboard

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(dp: Int, var spanCount: Int) : RecyclerView.ItemDecoration() {
    var spacing: Int = 0

    init {
        this.spacing = dpToPx(dp)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Example: a width of 1000 px, 4 columns and 30 px spacing give (1000 - 90) / 4 = 227.5,
        // truncated to offset 227, so offsetLeft below is 250 - 227 = 23.
        val width = (parent.width - spacing.toFloat() * (spanCount - 1)) / spanCount
        val offset = width.toInt()
        // Difference between an even column share and the share left after spacing
        val offsetLeft = (parent.width / spanCount) - offset

        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // First-row items get no top gap, and every later row is pushed down by twice the spacing;
        // the bottom offset is always zero.
        if (position < spanCount) {
            outRect.top = 0
        } else {
            outRect.top = spacing * 2
        }
        if (position % spanCount == 0) {
            outRect.left = 0
            outRect.right = offsetLeft
        } else if ((position + 1) % spanCount == 0) {
            outRect.right = 0
            outRect.left = offsetLeft
        } else if (position % spanCount == 1) {
            // The column next to the first
            outRect.left = spacing - offsetLeft
            // With the example numbers, the second column's left is 30 - 23 = 7, and its right
            // matches that only when it is also the column before the last.
            if ((position + 2) % spanCount == 0) {
                outRect.right = spacing - offsetLeft
            } else {
                outRect.right = spacing / 2
            }
        } else {
            if ((position + 2) % spanCount == 0) {
                outRect.left = spacing / 2
                outRect.right = spacing - offsetLeft
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
        outRect.bottom = 0
    }

    private fun dpToPx(dp: Int): Int {
        // Uses the system display density and truncates, so 8 dp at density 2.75 becomes 22 px.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

}
