/*
 * Holds the href string read from the link object under Links.
 */
package bd.com.robi.myairtellite.model.usage_history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Self(
    @Expose
    @SerializedName("href")
    var href: String? = null
)
