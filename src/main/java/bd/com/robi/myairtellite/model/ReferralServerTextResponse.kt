/*
 * Gson model holding the nullable referral_text string from a server response.
 */
package bd.com.robi.myairtellite.model

import com.google.gson.annotations.SerializedName

data class ReferralServerTextResponse(
    @SerializedName("referral_text")
    val referralText: String?
)
