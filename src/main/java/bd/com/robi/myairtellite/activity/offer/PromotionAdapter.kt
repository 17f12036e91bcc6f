/*
 * Feeds promotions to a RecyclerView, making one PromotionViewHolder per row and passing the click
 * callback through to each bind. setOffers only swaps the list reference, so the caller must also
 * call notifyDataSetChanged, as OfferActivity does.
 */
package bd.com.robi.myairtellite.activity.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bd.com.robi.myairtellite.model.offer_model.Promotion

class PromotionAdapter(var list: List<Promotion>, var onPackClick: (Int) -> Unit) :
    RecyclerView.Adapter<PromotionViewHolder>() {

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        // The row index is passed on, so a click reports the position and not the item.
        holder.bind(list[position], position, onPackClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PromotionViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = list.size

    fun setOffers(offerList: List<Promotion>) {
        list = offerList
    }
}
