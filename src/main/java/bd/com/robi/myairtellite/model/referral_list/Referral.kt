/*
 * Gson model of one referrals entry, pairing a Sender and a Receiver with platform, operator, pack
 * name and date. createdDate stays an unparsed string, and only sender is a var.
 */
package bd.com.robi.myairtellite.model.referral_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Referral(
    @Expose
    @SerializedName("sender")
    var sender: Sender?,
    @Expose
    @SerializedName("receiver")
    val receiver: Receiver?,
    @Expose
    @SerializedName("platform")
    val platform: String?,
    @Expose
    @SerializedName("operator")
    val operator: String?,
    @Expose
    @SerializedName("created_date")
    val createdDate: String?,
    @Expose
    @SerializedName("pack_name")
    val packName: String?
)
