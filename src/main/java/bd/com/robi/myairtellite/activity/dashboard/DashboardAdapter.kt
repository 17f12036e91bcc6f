/*
 * Feeds a RecyclerView grid of dashboard tiles, each showing a title and an icon from a
 * DashboardItemsModel. setItems swaps the list and redraws every row. onCreateViewHolder sizes
 * each row from contentHeight, which the caller sets beforehand. A tap reports the row position
 * through onItemClickListener.
 */
package bd.com.robi.myairtellite.activity.dashboard

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.resources3.LayoutIds
import app.resources3.ViewIds
import app.util.StringHelper

import kotlin.math.roundToInt

class DashboardAdapter : RecyclerView.Adapter<DashboardAdapter.DashboardItemViewHolder>() {
    private var items: List<DashboardItemsModel> = emptyList()
    /**
     * Receives the tapped adapter position; tapping does nothing while it is null.
     */
    var onItemClickListener: ((Int) -> Unit)? = null
    var contentHeight: Int = 0

    /**
     * Converts dp to px by scaling with densityDpi / DENSITY_DEFAULT (160), so 10 dp at densityDpi
     * 480 gives 30 px.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        return dp * context.resources.displayMetrics.densityDpi.toFloat().div(DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Keeps the given list reference and redraws all rows with no diffing, so each call rebinds
     * every tile.
     */
    fun setItems(listOfItems: List<DashboardItemsModel>) {
        items = listOfItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DashboardItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardItemViewHolder {
        StringHelper.logError(viewType.toString(), "ViewType")
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_dashboard_grid, parent, false)

        // dp না px? Android-এ width/height px এ চায়, dp না।
        val density = parent.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // The 12 dp gap is turned into pixels with the same densityDpi scale as dpToPx.
        // contentHeight is divided as an Int first, so 1082 / 5 gives 216 and the remainder is
        // dropped.
        val totalGapDp = 12f // gap convert
        // Row height is a fifth of contentHeight minus 12dp in pixels. With contentHeight 1080 and
        // densityDpi 480 (scale 3), that is 216 - 36 = 180 px. contentHeight must be set before the
        // first view holder is created.
        val itemHeightPx: Float = (contentHeight / 5).toFloat() - ((totalGapDp * density))

        // Inflating with the parent and attachToRoot false gives the view layout params from the
        // RecyclerView, which this cast relies on; only the height is changed.
        val params = view.layoutParams as RecyclerView.LayoutParams
        params.height = itemHeightPx.roundToInt()
        view.layoutParams = params


        return DashboardItemViewHolder(view)
    }

    /**
     * The holder is inner so clicks can read the adapter's onItemClickListener. The click listener
     * is set once per holder in init, not on each bind.
     */
    inner class DashboardItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener { onItemClicked(this, it) }
        }

        private fun onItemClicked(holder: DashboardItemViewHolder, view: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed before
            // the tap is handled, and that value is passed on unchanged.
            onItemClickListener?.invoke(holder.adapterPosition)
        }

        /**
         * Both views are looked up by id on every bind; image is a drawable resource id.
         */
        fun bind(item: DashboardItemsModel) {
            itemView.findViewById<TextView>(ViewIds.textViewTitle).text = item.title
            itemView.findViewById<ImageView>(ViewIds.imageViewIcon).setImageResource(item.image)

        }
    }
}
