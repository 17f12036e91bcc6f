/*
 * Gson model of a referral's sender, with the same JSON keys as Receiver; every field has @Expose,
 * and only msisdn is a var.
 */
package bd.com.robi.myairtellite.model.referral_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Sender(
    @Expose
    @SerializedName("msisdn")
    var msisdn: String?,
    @Expose
    @SerializedName("nickname")
    val nickname: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("profile_picture_url")
    val profilePictureUrl: String?
)
