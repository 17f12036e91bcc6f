/*
 * Fills one bundle row: the name, a formatted price with its first character recoloured, the
 * badges and a validity line. It also wires a click that reports the row position.
 */
package bd.com.robi.myairtellite.activity.combo_pack

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemComboPackBinding
import app.resources3.StringIds
import app.util.AppState
import bd.com.robi.myairtellite.model.bundle_package_model.Bundles
import app.util.StringHelper
import java.text.DecimalFormat

class PackViewHolder(val binding: ItemComboPackBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        pack: Bundles,
        position: Int,
        onPackClick: (Int) -> Unit

    ) {

        // A click reports the position given at bind time, which ComboPackActivity uses to index
        // its list.
        itemView.rootView?.setOnClickListener {
            onPackClick.invoke(position)
        }

        binding.bundleName?.text = pack.bundleName

        // "##.##" keeps up to two decimals and drops trailing zeros: 49.5 gives "49.5" and 100.0
        // gives "100". A null price shows as 0.
        val formatter = DecimalFormat("##.##")
        var priceStr = "\u09F3" + formatter.format(pack.price?.toDouble() ?: 0.0)

        if (AppState.languageCode == "bn") {
            priceStr = StringHelper.toBengaliDigits(priceStr)
        }
        binding.priceText?.setText(priceStr, TextView.BufferType.SPANNABLE)

        // The SPANNABLE buffer type makes the stored text a Spannable, which is what allows this
        // cast.
        val spannable = binding.priceText?.text as Spannable

        // Colour only the currency sign
        spannable.setSpan(
            ForegroundColorSpan(0xFF5B5D69.toInt()),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.hotDealBadge?.visibility = if (pack.isHotDeal) View.VISIBLE else View.GONE
        binding.newBadge?.visibility = if (pack.isHotDeal) View.VISIBLE else View.GONE

        // For example, usage time "Night", validity 7 and unit "Days" give "Night, 7 Days". With
        // no usage time the result is "7 Days". Auto-renew packs then get " | " and the auto-renew
        // text appended.
        var validity = pack.usageTime ?: ""
        pack.validity?.let {
            val validityInt = it.toInt()
            if (validity.isNotEmpty()) {
                validity = "$validity, "
            }
            validity = "$validity$validityInt ${pack.validityUnit}"
        }
        if (pack.isAutoRenew) {
            binding.validityText?.text =
                "$validity | ${binding.validityText?.context?.getString(StringIds.auto_renew)}"
        } else {
            binding.validityText?.text = validity
        }

        binding.extraText?.visibility = View.GONE

    }

}
