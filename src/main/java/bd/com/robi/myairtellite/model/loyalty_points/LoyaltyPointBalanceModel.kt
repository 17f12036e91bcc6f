/*
 * Gson maps a loyalty-point balance response onto this data class, and every field stays null when
 * its JSON key is absent.
 */
package bd.com.robi.myairtellite.model.loyalty_points

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoyaltyPointBalanceModel(
    @Expose
    @SerializedName("status_message")
    var statusMessage: String? = null,

    @Expose
    @SerializedName("points")
    var loyaltyPoints: List<LoyaltyPoints>? = null,

    @Expose
    @SerializedName("category")
    var category: String? = null
)
