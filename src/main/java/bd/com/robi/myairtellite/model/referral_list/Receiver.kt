/*
 * Gson model of a referral's receiver, with the same keys as Sender. @Expose keeps every field
 * when Gson requires it; only msisdn is mutable.
 */
package bd.com.robi.myairtellite.model.referral_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Receiver(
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
