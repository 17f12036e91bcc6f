/*
 * Shows the account list as a drop-down beneath an anchor view and reports the user's choice
 * through a SelectionCallback. show inflates the popup layout into a new focusable PopupWindow,
 * fills its RecyclerView with an AccountListAdapter built on the same items list, so callback
 * indices match that list, and registers this object as the adapter's click listener. An adapter
 * click stores the position, marks itemClicked and reports the nickname; a dismissal with no such
 * click reports "-1" with the stored position. setCallback must come before any click, since those
 * paths force-unwrap the callback, whereas onDismiss skips reporting when none is set.
 */
package secondaryaccount

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import app.resources3.ViewIds
import app.util.StringHelper

class SecondaryAccountPopup(
    private val items: MutableList<SecondaryAccountItem>,
    private var context: Context
) : PopupWindow(), AccountListAdapter.ItemClickListener, PopupWindow.OnDismissListener {
    private var popupWindow: PopupWindow? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: AccountListAdapter? = null
    /**
     * Ends at the highest index, items.size - 1, when the list has two or more items: for four
     * items the loop leaves 3, and for zero or one item it stays 0.
     */
    private var lastIndex: Int = 0
    private var callback: SelectionCallback? = null
    /**
     * Starts at 0, so a dismissal before any pick reports ("-1", 0).
     */
    private var selectedPosition: Int = 0
    /**
     * Set by onItemClick and never cleared, so after one adapter click no later dismissal of this
     * popup reports "-1".
     */
    private var itemClicked = false

    init {
        for (i in 1 until items.size) {
            lastIndex = i
        }
    }

    fun dismissPopup() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
            // Clearing the field makes a repeated call do nothing; dismiss also runs onDismiss
            // through the listener set in show.
            popupWindow = null
        }
    }

    fun setCallback(callBack: SelectionCallback) {
        this.callback = callBack
    }


    override fun onItemLongClick(position: Int) {
        callback!!.onItemLongPressed(items[position].nickname, position)
    }

    override fun onItemClick(position: Int) {
        StringHelper.logError("onItemClickedCalled", "SecondaryAccount")
        this.selectedPosition = position
        this.itemClicked = true
        callback!!.onItemSelected(items[this.selectedPosition].nickname, this.selectedPosition)
    }

    fun show(context: Context, anchor: View, width: Int, height: Int) {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(LayoutIds.seconedry_account_popup_window,null)
        // Create the popup window
        popupWindow = PopupWindow(popupView, width, height, true)
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With the popup focusable and outside-touchable, a touch outside it can close it, which
        // then runs onDismiss.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener(this)

        // Initialize RecyclerView
        recyclerView = popupView.findViewById<RecyclerView>(ViewIds.recycler_view_accounts)
        recyclerView!!.setLayoutManager(LinearLayoutManager(context))

        // Initialize the adapter and pass data to it
        adapter = AccountListAdapter(items, this.context)
        // Routes the adapter's row clicks to onItemClick and onItemLongClick here; it comes before
        // setAdapter so that holders created afterwards receive this listener.
        adapter!!.setItemClickListener(this)

        // Log the item click
        val onItemClickListener = DefaultItemClickListener()

        // Set the item touch listener
        val touchListener = RecyclerTouchListener(this.context, recyclerView!!, onItemClickListener)
        recyclerView!!.addOnItemTouchListener(touchListener)
        recyclerView!!.setAdapter(adapter)
        // Offsets scale with the system display density: at density 2.0 the popup sits 40 px left
        // of and 20 px below the anchor's lower-left corner.
        popupWindow?.showAsDropDown(
            anchor,-(20 * Resources.getSystem().getDisplayMetrics().density).toInt(),(10 * Resources.getSystem().getDisplayMetrics().density).toInt())
    }

    override fun onDismiss() {
        if (!this.itemClicked && callback != null) {
            callback!!.onItemSelected("-1", this.selectedPosition)
        }
    }


    /**
     * value is the item's nickname; on a dismissal with no pick it is "-1".
     */
    interface SelectionCallback {
        fun onItemSelected(value: String?, index: Int)
        fun onItemLongPressed(value: String?, index: Int)
    }


    // A simple class to implement ItemClickListener
    class DefaultItemClickListener : AccountListAdapter.ItemClickListener {
        override fun onItemLongClick(position: Int) {
        }

        override fun onItemClick(position: Int) {
            StringHelper.logError("onItemClickedCalled1", "SecondaryAccount")
        }
    }

    // RecyclerTouchListener class to handle item clicks
    inner class RecyclerTouchListener(context: Context, recycleView: RecyclerView, private val listener: AccountListAdapter.ItemClickListener?) : RecyclerView.OnItemTouchListener {
        private val gestureDetector: GestureDetector

        inner class TapGestureListener(private val recycleView: RecyclerView, private val touchListener: RecyclerTouchListener) : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                StringHelper.logError("onItemClickedCalled4", "SecondaryAccount")
                // A tap outside any item has no position to report
                val child = recycleView.findChildViewUnder(e.x, e.y) ?: return false
                // The tap is first passed to the listener's onItemLongClick, then the position is
                // stored and reported as a selection without setting itemClicked, so a later
                // dismissal still reports "-1" with this index unless an adapter click already set
                // it.
                touchListener.listener!!.onItemLongClick(recycleView.getChildAdapterPosition(child))
                selectedPosition = recycleView.getChildAdapterPosition(child)
                callback!!.onItemSelected(items[selectedPosition].nickname, selectedPosition)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                StringHelper.logError("onItemClickedCalled4", "SecondaryAccount")
                val child = recycleView.findChildViewUnder(e.x, e.y)
                // Both a row under the touch and a listener are required; otherwise the long press
                // is ignored.
                if (child != null && touchListener.listener != null) {
                    touchListener.listener.onItemLongClick(recycleView.getChildAdapterPosition(child))
                    selectedPosition = recycleView.getChildAdapterPosition(child)
                    callback!!.onItemLongPressed(items[selectedPosition].nickname, selectedPosition)
                }
            }
        }

        init {
            gestureDetector = GestureDetector(context, TapGestureListener(recycleView, this))
        }

        /**
         * Returning false leaves every touch to the RecyclerView and its rows, so the row click
         * listeners set by the adapter keep working.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            rv.findChildViewUnder(e.x, e.y)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }
}
