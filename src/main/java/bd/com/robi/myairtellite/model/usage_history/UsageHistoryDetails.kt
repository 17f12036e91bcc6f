/*
 * Gson model for a usage history response, mapping the _embedded and _links keys onto embedded and
 * links.
 */
package bd.com.robi.myairtellite.model.usage_history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the response leaves its property null.
 */
data class UsageHistoryDetails(@Expose @SerializedName("count") var count: Int? = null,
                               @Expose @SerializedName("total") var total: Int? = null,
                               @Expose @SerializedName("_embedded") var embedded: Embedded? = null,
                               @Expose @SerializedName("_links") var links: Links? = null
)
