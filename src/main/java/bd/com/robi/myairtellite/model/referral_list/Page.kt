/*
 * Gson model of the _page paging block; absent JSON keys leave fields null.
 */
package bd.com.robi.myairtellite.model.referral_list

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("current")
    val current: Int?,
    @SerializedName("next")
    val next: Int?,
    @SerializedName("total")
    val total: Int?
)
