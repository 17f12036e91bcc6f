/*
 * Describes the product behind a data plan; dates, auto_renew and precedence are kept as raw JSON
 * strings, so any parsing, ordering or date comparison has to happen after deserialization, and an
 * absent key leaves its property null.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("start_date")
    @Expose
    var startDate: String? = null,
    @SerializedName("auto_renew")
    @Expose
    var autoRenew: String? = null,
    @SerializedName("precedence")
    @Expose
    var precedence: String? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("expiry_date")
    @Expose
    var expiryDate: String? = null,
    @SerializedName("act_mode")
    @Expose
    var actMode: String? = null
)
