/*
 * Gson model of a checkout reply with two nullable URLs; @Keep stops code shrinking from breaking
 * its reflective parsing.
 */
package bd.com.robi.myairtellite.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BkashCheckoutResponseModel(
    @Expose
    @SerializedName("payment_url")
    val paymentUrl: String? = null,
    @Expose
    @SerializedName("redirect_url")
    val redirectUrl: String? = null
)
