/*
 * Holds one bucket from the balance response's "points" array; Gson fills it by the capitalised
 * JSON keys and leaves absent keys null.
 */
package bd.com.robi.myairtellite.model.loyalty_points

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoyaltyPoints(

    @Expose
    @SerializedName("BucketName")
    var bucketName: String? = null,

    @Expose
    @SerializedName("PointBalance")
    var pointBalance: Int? = null,

    @Expose
    @SerializedName("ExpireDate")
    var expireDate: String? = null
)
