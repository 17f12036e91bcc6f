/*
 * Holds the href string from a "self" link object; both Links and Links_ reference this class
 * rather than Self_.
 */
package bd.com.robi.myairtellite.model.bundle_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Self : Serializable {
    @SerializedName("href")
    @Expose
    var href: String? = null

    companion object {
        private const val serialVersionUID = -3792809972714227037L
    }
}
