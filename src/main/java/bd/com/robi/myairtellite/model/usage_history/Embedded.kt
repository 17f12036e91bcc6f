/*
 * Groups usage-history records into four lists by JSON key; a key missing from the response leaves
 * its list null rather than empty.
 */
package bd.com.robi.myairtellite.model.usage_history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(
    @Expose
    @SerializedName("voice")
    var voice: List<Voice>? = null,
    @Expose
    @SerializedName("sms")
    var sms: List<Sms>? = null,
    @Expose
    @SerializedName("data")
    var data: List<Data>? = null,
    @Expose
    @SerializedName("others")
    var others: List<Other>? = null
)
