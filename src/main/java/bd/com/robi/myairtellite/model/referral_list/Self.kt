/*
 * Gson model of the self link, holding its href string.
 */
package bd.com.robi.myairtellite.model.referral_list

import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("href")
    val href: String?
)
