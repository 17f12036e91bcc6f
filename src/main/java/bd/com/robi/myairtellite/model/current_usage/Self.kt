/*
 * Holds the href string of the self link inside _links.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("href")
    @Expose
    var href: String? = null
)
