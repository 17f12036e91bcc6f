/*
 * Top level of the balance response: _embedded holds the balance record, and _links is optional.
 */
package bd.com.robi.myairtellite.model.balance_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BalanceQuery(
    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded,
    @Expose
    @SerializedName("_links")
    var links: Links? = null
)
