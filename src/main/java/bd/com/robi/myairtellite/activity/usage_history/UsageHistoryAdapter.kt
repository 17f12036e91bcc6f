/*
 * Shows a fixed list of usage-history rows in a RecyclerView. onCreateViewHolder inflates one item
 * layout through view binding, and onBindViewHolder hands the model at each position to the
 * holder. The holder copies the model's text fields into the views and shows the call-type icon
 * and duration only for CALL rows.
 */
package bd.com.robi.myairtellite.activity.usage_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.UsageHistoryItemBinding

import bd.com.robi.myairtellite.model.usage_history.UsageHistoryAdapterModel

class UsageHistoryAdapter(private val historyList: List<UsageHistoryAdapterModel>) :
    RecyclerView.Adapter<UsageHistoryAdapter.UsageHistoryViewHolder>() {

    inner class UsageHistoryViewHolder(private val binding: UsageHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: UsageHistoryAdapterModel) {
            binding.tvDate.text = model.historyDate
            binding.tvTime.text = model.historyTime
            binding.tvMsisdn.text = model.msisdn
            binding.tvAmount.text = model.amount
            binding.tvDuration.text = model.duration

            // Both branches set visibility because holders are recycled; without the else branch,
            // a row that once showed a CALL would keep its icon and duration when reused for an
            // SMS or data item.
            if (model.mode == "CALL") {
                binding.ivCallType.visibility = View.VISIBLE
                binding.tvDuration.visibility = View.VISIBLE
            } else {
                binding.ivCallType.visibility = View.GONE
                binding.tvDuration.visibility = View.GONE
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageHistoryViewHolder {
        // Passing the parent supplies layout params, while false leaves attaching the view to
        // RecyclerView itself.
        val binding = UsageHistoryItemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return UsageHistoryViewHolder(binding)
    }

    override fun getItemCount() = historyList.size

    override fun onBindViewHolder(holder: UsageHistoryViewHolder, position: Int) {
        holder.bind(historyList[position])
    }
}
