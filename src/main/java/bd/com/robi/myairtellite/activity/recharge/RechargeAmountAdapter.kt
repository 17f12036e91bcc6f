/*
 * Binds integer recharge amounts to RecyclerView rows, showing each as a prefixed number and
 * turning a tap on the amount text into a callback with the row position. The holder reads the
 * adapter's current list both for its amount and to find the last row.
 */
package bd.com.robi.myairtellite.activity.recharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.resources3.LayoutIds
import app.resources3.ViewIds
import app.util.AppState
import app.util.StringHelper.toBengaliDigits

import java.text.DecimalFormat

class RechargeAmountAdapter(list: List<Int>, private val onClick: (Int) -> Unit) : RecyclerView.Adapter<RechargeAmountAdapter.AmountViewHolder>() {
    private var amounts = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        return AmountViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.bind(amounts[position], position, onClick)
    }

    // Replaces the backing list; callers refresh the view themselves
    fun updateAmountList(amountList: List<Int>) {
        amounts = amountList
    }

    override fun getItemCount(): Int {
        return amounts.size
    }

    inner class AmountViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(LayoutIds.item_smart_recharge, parent, false)) {
        val amountText: TextView?
        val divider: View?


        init {
            amountText = itemView.findViewById(ViewIds.textViewAmount)
            divider = itemView.findViewById(ViewIds.viewDivider)
        }

        fun bind(amount: Int, position: Int, onClick: (Int) -> Unit) {
            // With an integer input this pattern prints plain digits with no grouping, so 1500
            // becomes "1500"; the digits are converted to Bengali only when the language code is
            // "bn".
            val format = DecimalFormat("##.##")
            var amountString = "\u09F3" + format.format(amount)
            amountText?.text = if (AppState.languageCode == "bn") toBengaliDigits(amountString) else amountString
            // Hides the divider on the final row only: with five amounts, position 4 gets GONE and
            // positions 0 to 3 stay VISIBLE.
            divider?.visibility = if (position == amounts.size - 1) View.GONE else View.VISIBLE
            // The callback receives the row position, not the amount, so callers look the amount
            // up in their own list.
            amountText?.setOnClickListener { onClick(position) }
        }
    }
}
