/*
 * Top-level Gson model of the usage response: the count and total numbers, an _embedded block with
 * the plan lists, and a _links block holding the self link.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataPlan(
    @SerializedName("count")
    @Expose
    var count: Int? = null,
    @SerializedName("total")
    @Expose
    var total: Int? = null,
    @SerializedName("_embedded")
    @Expose
    var embedded: Embedded? = null,
    @SerializedName("_links")
    @Expose
    var links: Links? = null
)
