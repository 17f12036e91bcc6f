/*
 * Binds a list of SecondaryAccountItem rows into a RecyclerView, one inflated row layout per item,
 * and forwards taps and long presses on a row to an ItemClickListener by adapter position. The
 * listener must be set through setItemClickListener before rows are created, because
 * onCreateViewHolder hands each new ViewHolder the listener held at that moment. onBindViewHolder
 * fills the nickname, avatar and number and picks which of two layouts a row shows, setting each
 * of these parts on every bind so a reused row keeps nothing from its previous item.
 */
package secondaryaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.resources3.ViewIds
import app.util.AppState
import app.util.StringHelper
import bd.com.robi.myairtellite.custom_view.CircleImageView
import com.squareup.picasso.Picasso

// RecyclerView Adapter class
class AccountListAdapter(
    private val items: MutableList<SecondaryAccountItem>,
    private var context: Context
) :
    RecyclerView.Adapter<AccountListAdapter.ViewHolder>() {
    private val itemViewType = 0
    /**
     * Read only when a ViewHolder is created, so replacing it later leaves existing holders with
     * the old listener.
     */
    private var itemClickListener: ItemClickListener? = null

    // ViewHolder class
    inner class ViewHolder(
        itemView: View,
        private val listener: ItemClickListener?
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        val timeView: TextView
        val msisdnView: TextView
        /**
         * Shown instead of valueLayout only on the last row, and only when that row's number is
         * null or empty.
         */
        var addValueLayout: LinearLayout
        var valueLayout: RelativeLayout
        var profileImage : CircleImageView

        init {
            // Initialize textView
            timeView = itemView.findViewById<TextView>(ViewIds.tv_item_time)
            msisdnView = itemView.findViewById<TextView>(ViewIds.tv_item_time_msisdn)
            addValueLayout = itemView.findViewById<LinearLayout>(ViewIds.account_add_val_ll)
            valueLayout = itemView.findViewById<RelativeLayout>(ViewIds.account_val_rl)
            profileImage = itemView.findViewById<CircleImageView>(ViewIds.profile_image)

            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun onClick(v: View) {
            StringHelper.logError("onItemClickedCalled3", "SecondaryAccount")
            listener?.onItemClick(adapterPosition)
        }

        override fun onLongClick(v: View?): Boolean {
            listener?.onItemLongClick(adapterPosition)
            // Returning true consumes the long press, so the row's onClick does not also fire for
            // the same gesture.
            return true
        }
    }

    // Interface for item click functionality
    interface ItemClickListener {
        fun onItemLongClick(position: Int)
        fun onItemClick(position: Int)
    }

    // Method to set item click listener
    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item  = items.get(position)
        // Every row reports the same type, so all rows share one layout and one pool of reusable
        // holders.
        return ITEM_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_secondery_account, parent, false)
        return ViewHolder(view, itemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item  = items.get(position)
        if (position == 0) {
            // Only row 0 gets the primary-account suffix. A null nickname throws here but shows as
            // empty text on other rows.
            holder.timeView.text = item.nickname!! + holder.timeView.context?.getString(StringIds.primary_account)
        } else {
            holder.timeView.text = item.nickname
        }

        val imageUrl = item.avatar
        // A null or empty URL skips loading and shows the sample picture, which is also shown
        // while loading and on failure.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            Picasso.get()
                .load(imageUrl)
                .placeholder(DrawableRes.add_fnf_profile_pic_sample)
                .error(DrawableRes.add_fnf_profile_pic_sample)
                .into(holder.profileImage)
        } else {
            // Cancelling drops any earlier Picasso load still aimed at this reused image view, so
            // a late result cannot overwrite the sample picture.
            Picasso.get().cancelRequest(holder.profileImage)
            holder.profileImage.setImageResource(DrawableRes.add_fnf_profile_pic_sample)
        }

        // With language code "bn" a non-null number goes through StringHelper.toBengaliDigits; a
        // null number stays null in both branches.
        holder.msisdnView.text = when (AppState.languageCode) {
            "bn" -> item.msisdn?.let { StringHelper.toBengaliDigits(it) }
            else -> item.msisdn
        }
        // Example: with three items whose last number is empty, row 2 shows addValueLayout and
        // hides valueLayout, while rows 0 and 1 show valueLayout; a last row that has a number
        // also shows valueLayout.
        if (position == itemCount - 1) {
            if (item.msisdn.isNullOrEmpty()) {
                holder.addValueLayout.visibility = View.VISIBLE
                holder.valueLayout.visibility = View.GONE
            } else {
                holder.addValueLayout.visibility = View.GONE
                holder.valueLayout.visibility = View.VISIBLE
            }
        } else {
            holder.addValueLayout.visibility = View.GONE
            holder.valueLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmField
        val ITEM_VIEW_TYPE = 1
    }
}
