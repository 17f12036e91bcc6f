/*
 * Top-level Gson model of the referral list reply: links, paging, the referrals and a total, all
 * nullable.
 */
package bd.com.robi.myairtellite.model.referral_list

import com.google.gson.annotations.SerializedName

data class ReferralListResponse(
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("_page")
    val page: Page?,
    @SerializedName("referrals")
    val referrals: List<Referral>?,
    @SerializedName("total")
    val total: Int?
)
