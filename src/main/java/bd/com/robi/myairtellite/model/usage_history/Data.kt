/*
 * Gson model of one record in the data list of the usage-history Embedded; absent keys leave
 * properties null.
 */
package bd.com.robi.myairtellite.model.usage_history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals and hashCode cover all seven properties, so changing any var changes
 * its hash.
 */
data class Data(
    @Expose
    @SerializedName("event_type")
    var eventType: String? = null,
    @Expose
    @SerializedName("call_time")
    var callTime: String? = null,
    @Expose
    @SerializedName("quantity")
    var quantity: String? = null,
    @Expose
    @SerializedName("linked_msisdn")
    var linkedMsisdn: String? = null,
    @Expose
    @SerializedName("amount_charged")
    var amountCharged: String? = null,
    @Expose
    @SerializedName("discount")
    var discount: String? = null,
    @Expose
    @SerializedName("call_time_formatted")
    var callTimeFormatted: String? = null
)
