/*
 * Turns each DataPackage into a row showing its name, a price in taka, hot-deal markers and its
 * validity. A click reports the row position through the callback given by the activity. Rows of
 * the campus-3 list get no click handler and are dimmed instead. setPacks swaps the list without
 * notifying, so the caller must refresh the adapter afterwards.
 */
package bd.com.robi.myairtellite.activity.internet_pack

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInternetPackBinding
import app.resources3.StringIds
import app.util.AppState
import app.util.ProductTypes
import app.util.StringHelper
import bd.com.robi.myairtellite.model.data_package_model.DataPackage
import java.text.DecimalFormat

class InternetPackAdapter(
    list: List<DataPackage>,
    onPackClick: (Int) -> Unit,
    private val productType: String
) : RecyclerView.Adapter<InternetPackAdapter.PackViewHolder>() {
    /**
     * Replaced by setPacks; getItemCount and onBindViewHolder read whichever list is current.
     */
    private var packs = list
    private var packClickListener = onPackClick
    fun setPacks(packList: List<DataPackage>){
        packs = packList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemInternetPackBinding.inflate(inflater, parent, false)
        return PackViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return packs.size
    }

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        val pack = packs[position]
        // The position is captured at bind time and handed to the click listener as is.
        holder.bind(pack, position, packClickListener)
    }
    inner class PackViewHolder(private val binding: ItemInternetPackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dataPackage: DataPackage, position: Int, onPackClick: (position: Int) -> Unit) {

            // packs of the campus-3 list are shown dimmed and can't be clicked
            if (getProductType() != ProductTypes.productCampus3)
                binding.root.setOnClickListener { onPackClick(position) }
            else
                binding.parentLayout.alpha = 0.3f

            binding.title?.text = dataPackage.displayName

            // "##.##" keeps at most two decimals and drops trailing zeros, so a tariff of 30.0
            // shows as "৳30" and 29.5 as "৳29.5".
            val df = DecimalFormat("##.##")
            // A null tariff falls back to 0.0 and shows as "৳0".
            var cost = dataPackage.tariffWithVat?.toDouble() ?: 0.0
            var formattedCost = "৳${df.format(cost)}"
            // The Bengali digit conversion runs on the finished string, after the sign has been
            // prepended.
            if (AppState.languageCode == "bn") {
                formattedCost = StringHelper.toBengaliDigits(formattedCost)
            }
            binding.price?.setText(formattedCost, TextView.BufferType.SPANNABLE)
            // The cast holds because the text was set with BufferType.SPANNABLE; the span covers
            // only index 0, where the format above puts the taka sign.
            val spannable: Spannable = binding.price.text as Spannable
            spannable.setSpan(
                ForegroundColorSpan(0xFF5B5D69.toInt()),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            // A null or false isHotDeal hides both the badge and the icon.
            binding.hotDealBadge?.visibility = when (dataPackage.isHotDeal) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            binding.hotDealIcon?.visibility = when (dataPackage.isHotDeal) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            // A null autoRenewal shows the validity alone, as false does.
            (dataPackage.autoRenewal ?: false).let {

                if (it) {
                    binding.validityAutoRnw?.text =
                        "${dataPackage.validity} | ${
                            binding.validityAutoRnw?.context?.getString(
                                StringIds.auto_renew
                            )
                        }"
                } else {

                    // For example, a validity of "7 Days" shows alone here, and with auto-renew on
                    // it becomes "7 Days | " followed by the auto_renew string.
                    binding.validityAutoRnw?.text = dataPackage.validity
                }
            }
            // Every row hides the rounding badge.
            binding.roundingBadge?.visibility = View.GONE
        }
    }
    /**
     * Read by PackViewHolder.bind to decide between a click handler and dimming.
     */
    fun getProductType():String{
        return this.productType
    }
}
