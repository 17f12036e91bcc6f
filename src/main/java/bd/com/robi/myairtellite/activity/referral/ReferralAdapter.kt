/*
 * Shows referral rows in a RecyclerView via ListAdapter. ListAdapter diffs each submitted list
 * against the previous one using the companion callback and binds changed rows through the inner
 * view holder. Rows are matched by itemNo and redrawn when their models are not equal.
 */
package bd.com.robi.myairtellite.activity.referral

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.EarningsItemBinding

import bd.com.robi.myairtellite.model.referral_list.ReferralAdapterModel

class ReferralAdapter : ListAdapter<ReferralAdapterModel, ReferralAdapter.ReferralViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReferralViewHolder(binding = EarningsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    /**
     * ListAdapter ignores a list that is the same instance as its current one, so callers must
     * pass a fresh list for appended items to show.
     */
    fun submitItems(list: List<ReferralAdapterModel>) = submitList(list)
    inner class ReferralViewHolder(val binding: EarningsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReferralAdapterModel) {
            binding.tvPackName.text = item.msisdn
            binding.tvPackDetails.text = item.packName
            binding.tvPrice.text = item.date
        }

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ReferralAdapterModel>() {
            override fun areItemsTheSame(oldItem: ReferralAdapterModel, newItem: ReferralAdapterModel): Boolean {
                // itemNo must be unique across the whole list; ReferralViewModel numbers items
                // consecutively across pages to keep it so.
                return oldItem.itemNo == newItem.itemNo
            }

            override fun areContentsTheSame(oldItem: ReferralAdapterModel, newItem: ReferralAdapterModel): Boolean {
                return oldItem == newItem
            }

        }
    }
}
