/*
 * Gson model of the response's _links object, holding the self link.
 */
package bd.com.robi.myairtellite.model.referral_list

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    val self: Self?
)
