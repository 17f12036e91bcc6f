/*
 * Shows a list of usage records in a RecyclerView, one row per record, formatting amounts and unit
 * labels from each record's type string. Each view holder reads its row from the list given at
 * construction, fills the pack name, expiry, consumed amount, unit label and total, and shows the
 * auto-renew switch only when the record has auto-renew on. Tapping the switch hands that row's
 * record to the constructor callback; the adapter changes no state itself.
 */
package bd.com.robi.myairtellite.activity.balance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CurrentUsageItemBinding
import app.resources3.DrawableRes
import app.resources3.StringIds
import bd.com.robi.myairtellite.model.current_usage.CurrentUsageAdapterModel
import java.text.DecimalFormat

class CurrentUsageAdapter(
    private val currentUsageList: List<CurrentUsageAdapterModel>,
    val onAutoRenewOff: (CurrentUsageAdapterModel) -> Unit
) : RecyclerView.Adapter<CurrentUsageAdapter.UsageViewHolder>() {

    /**
     * Declared inner so the click handler can reach the adapter's list and callback.
     */
    inner class UsageViewHolder(private val binding: CurrentUsageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder rather than in bind, so a recycled holder keeps a single
            // listener; the record is looked up at click time instead.
            binding.switchAutoRenew.setOnClickListener(::handleItemClick)
        }

        private fun handleItemClick(v: View) {
            // The position is read when the click happens, so the callback gets the record
            // currently shown in this row.
            onAutoRenewOff(currentUsageList[bindingAdapterPosition])
        }

        /**
         * VOICE is divided by 60 for the minutes label (150 gives "2.5"); DATA above 1024 is
         * divided by 1024 (3072 gives "3"); SMS is shown as is; "##.##" keeps at most two decimals
         * and drops trailing zeros.
         */
        private fun formatConsumedAmount(item: CurrentUsageAdapterModel): String {
            // A null consumed amount counts as 0, which formats as "0".
            val consumedAmount = item.consumedAmount?.toDouble() ?: 0.0
            return when (item.type) {
                "VOICE" -> {
                    val mins = consumedAmount / 60
                    DecimalFormat("##.##").format(mins)
                }

                "DATA" -> {
                    // Strictly greater than 1024, the same test getUsageLabel uses, so the number
                    // and its GB or MB label always agree; exactly 1024 stays in MB.
                    if(consumedAmount > 1024) {
                        val gbConsumed = consumedAmount / 1024
                        DecimalFormat("##.##").format(gbConsumed)
                    } else {
                        DecimalFormat("##.##").format(consumedAmount)
                    }
                }

                "SMS" -> {
                    DecimalFormat("##.##").format(consumedAmount)
                }

                else -> ""
            }
        }

        private fun formatTotalAmount(item: CurrentUsageAdapterModel): String {
            // Null or empty totals count as 0; non-empty text must parse as a number.
            val totalAmount = item.totalAmount?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
            // Only DATA rows show a total, built as text_from, the amount and text_gb or text_mb;
            // 2048 gives the "from" text, "2" and the GB text.
            return if (item.type == "DATA") {
                if(totalAmount > 1024) {
                    val gbTotal = totalAmount / 1024
                    binding.root.context.resources.getString(StringIds.text_from) + " " + DecimalFormat("##.##").format(gbTotal) + " " + binding.root.context.resources.getString(StringIds.text_gb)
                } else {
                    binding.root.context.resources.getString(StringIds.text_from) + " " + DecimalFormat("##.##").format(totalAmount) + " " + binding.root.context.resources.getString(StringIds.text_mb)
                }
            } else {
                ""
            }
        }

        private fun getUsageLabel(item: CurrentUsageAdapterModel): String {
            val consumedAmount = item.consumedAmount?.toDouble() ?: 0.0
            return when (item.type) {
                "VOICE" -> binding.root.context.resources.getString(StringIds.text_minutes_lower_case)
                "DATA" -> {
                    if (consumedAmount > 1024) {
                        binding.root.context.resources.getString(StringIds.text_gb_consumed)
                    } else {
                        binding.root.context.resources.getString(StringIds.text_mb_consumed)
                    }
                }

                "SMS" -> binding.root.context.resources.getString(StringIds.text_sms_lower_case)
                else -> ""
            }
        }

        /**
         * Every field is set on each call, so nothing from a previous record stays on a recycled
         * row.
         */
        fun bind(model: CurrentUsageAdapterModel) {
            val icon = when (model.type) {
                "VOICE" -> DrawableRes.ic_usage_call
                "SMS" -> DrawableRes.ic_sms
                else -> DrawableRes.ic_datacard
            }
            binding.ivDataType.setImageResource(icon)

            binding.tvPackName.text = model.packName
            binding.tvExpiryDate.text = binding.root.context.resources.getString(StringIds.expires_on) + " " + model.expiryDate
            binding.tvConsumedAmount.text = formatConsumedAmount(model)
            binding.tvConsumptionText.text = getUsageLabel(model)
            binding.tvTotalAmount.text = formatTotalAmount(model)

            // Both the switch and its label are hidden together when auto-renew is off, so those
            // rows cannot fire the callback.
            if(model.isAutoRenewOn) {
                binding.switchAutoRenew.visibility = View.VISIBLE
                binding.tvAutoRenewText.visibility = View.VISIBLE
            } else {
                binding.switchAutoRenew.visibility = View.GONE
                binding.tvAutoRenewText.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageViewHolder {
        val binding = CurrentUsageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UsageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UsageViewHolder, position: Int) {
        holder.bind(currentUsageList[position])
    }

    override fun getItemCount(): Int = currentUsageList.size
}
