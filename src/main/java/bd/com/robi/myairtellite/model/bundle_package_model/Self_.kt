/*
 * Holds an href string from a JSON link object like Self, but is a distinct Serializable type with
 * its own serialVersionUID.
 */
package bd.com.robi.myairtellite.model.bundle_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Self_ : Serializable {
    @SerializedName("href")
    @Expose
    var href: String? = null

    companion object {
        private const val serialVersionUID = -5644602576613103088L
    }
}
