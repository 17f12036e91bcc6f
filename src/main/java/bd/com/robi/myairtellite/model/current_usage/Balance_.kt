/*
 * Amount, unit and validity as strings; the validity property reads the JSON key exactly as
 * spelled "vaildity", so changing that annotation changes what gets parsed.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Balance_(
    @SerializedName("amount")
    @Expose
    var amount: String? = null,
    @SerializedName("unit")
    @Expose
    var unit: String? = null,
    @SerializedName("vaildity")
    @Expose
    var vailidity: String? = null
)
