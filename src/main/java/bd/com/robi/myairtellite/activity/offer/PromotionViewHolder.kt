/*
 * Holds one row of the offer list: a details text and an action label. bind chooses the label from
 * the promotion. A price gives the recharge text; otherwise a USSD code gives the buy text;
 * otherwise the label is hidden. A tap reports the bound row position to the adapter's callback.
 */
package bd.com.robi.myairtellite.activity.offer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bd.com.robi.myairtellite.model.offer_model.Promotion
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.resources3.ViewIds

class PromotionViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(LayoutIds.item_my_offer, parent, false)) {

    /**
     * Nullable because findViewById returns null if the layout lacks the id. The safe calls then
     * skip that view.
     */
    private val offerDetails: TextView? = itemView.findViewById(ViewIds.textViewOfferDetails)
    private val actionButton: TextView? = itemView.findViewById(ViewIds.textViewAction)

    fun bind(promotion: Promotion, position: Int, onPackClick: (Int) -> Unit) {
        offerDetails?.text = promotion.offerMessage

        if (promotion.price != null) {
            actionButton?.visibility = View.VISIBLE
            actionButton?.text = actionButton?.context?.getString(StringIds.recharge)
        } else if (promotion.ussd != null) {
            actionButton?.visibility = View.VISIBLE
            actionButton?.text = actionButton?.context?.getString(StringIds.buy)
        } else {
            // INVISIBLE keeps the label's space, so rows without an action keep the same layout.
            actionButton?.visibility = View.INVISIBLE
        }

        // The listener is set again on every bind because holders are reused. It captures the
        // position from that bind.
        actionButton?.setOnClickListener {
            onPackClick(position)
        }
    }
}
