/*
 * Wraps the self link; Self carries its href string.
 */
package bd.com.robi.myairtellite.model.usage_history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Links(
    @Expose
    @SerializedName("self")
    var self: Self? = null
)
