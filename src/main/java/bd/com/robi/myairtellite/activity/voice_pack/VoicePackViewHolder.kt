/*
 * Fills one voice pack row from a RobiProduct and makes a tap report the position it was bound at.
 * Every binding view is reached through ?., so a view missing from the layout is skipped. A YOLO
 * product shows its community in the validity slot and hides the amount and price. Other products
 * show validity, plus the price and amount only when rechargeAmount is set. Those two are
 * formatted with at most two decimals and converted with StringHelper.toBengaliDigits when
 * AppState.languageCode is bn.
 */
package bd.com.robi.myairtellite.activity.voice_pack

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.databinding.VoicePackItemBinding
import app.resources3.MipmapIds
import app.resources3.StringIds
import app.util.AppState
import app.util.StringHelper
import androidx.recyclerview.widget.RecyclerView
import bd.com.robi.myairtellite.model.robi_products.RobiProduct
import com.squareup.picasso.Picasso
import java.text.DecimalFormat

internal class VoicePackViewHolder(private val binding: VoicePackItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(robiProduct: RobiProduct, position: Int, onPackClick: (Int) -> Unit) {
        // Holders are reused, so each bind replaces the listener along with the position it
        // captures.
        binding.itemContainer?.setOnClickListener {
            onPackClick.invoke(position)
        }
        binding.pulseText?.text = robiProduct.pulse
        binding.onNetText?.text = robiProduct.onNet
        binding.offNetText?.text = robiProduct.offNet
        binding.packIcon?.let { imageView ->
            Picasso.get().load("https://portal.example" + robiProduct.imagePath).placeholder(MipmapIds.ic_launcher)
                .error(MipmapIds.ic_launcher).into(imageView)
        }
        binding.packName?.text = robiProduct.productName

        // This is Kotlin's nullable String equals, so a null productName is false here and takes
        // the non-YOLO branch.
        if (robiProduct.productName.equals("YOLO", ignoreCase = true)) {
            binding.upsText?.text = robiProduct.ups
            binding.amountText?.visibility = View.GONE
            binding.priceDivider?.visibility = View.GONE
            binding.validityLabel?.let { validityLabel ->
                validityLabel.text = validityLabel.context?.getString(StringIds.community)
            }
            binding.validityText?.text = robiProduct.community
            // Clears the price, because a recycled row may still show the previous pack's price.
            binding.priceText?.text = ""
        } else {
            binding.validityLabel?.let { validityLabel ->
                validityLabel.text = validityLabel.context?.getString(StringIds.validity)
            }
            binding.validityText?.text = robiProduct.validity
            binding.upsText?.text = robiProduct.ups + " (" + robiProduct.validity + ")"

            if (robiProduct.rechargeAmount != null) {
                // Visibility is set on every path, because a recycled holder may come from a YOLO
                // row or a row without a price where these views were GONE.
                binding.amountText?.visibility = View.VISIBLE
                binding.priceDivider?.visibility = View.VISIBLE
                // The ##.## pattern drops trailing zeros: 50.0 gives (৳50) and 49.5 gives (৳49.5).
                val price: String = StringBuilder().append("(৳")
                    .append(DecimalFormat("##.##").format(robiProduct.rechargeAmount ?: 0.0)).append(')').toString()
                binding.priceText?.text = when (AppState.languageCode) {
                    "bn" -> StringHelper.toBengaliDigits(price)
                    else -> price
                }

                var amount: String = StringBuilder().append('৳')
                    .append(DecimalFormat("##.##").format(robiProduct.rechargeAmount ?: 0.0))
                    .toString()

                when (AppState.languageCode) {
                    "bn" -> amount = StringHelper.toBengaliDigits(amount)
                }

                // The SPANNABLE buffer type is needed so that the cast to Spannable below
                // succeeds. The span covers index 0 to 1, the ৳ that was appended first.
                binding.amountText?.setText(amount, TextView.BufferType.SPANNABLE)
                // Dim the currency sign
                binding.amountText?.let { amountText ->
                    (amountText.text as Spannable).setSpan(
                        ForegroundColorSpan(0xFF5B5D69.toInt()),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                binding.priceText?.text = ""
                binding.amountText?.visibility = View.GONE
                binding.priceDivider?.visibility = View.GONE
            }
        }
    }
}
