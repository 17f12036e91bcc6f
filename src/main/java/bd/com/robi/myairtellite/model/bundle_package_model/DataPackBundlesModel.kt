/*
 * Top-level bundle list response: the bundles sit inside embedded, links carries a Self href, and
 * total and count default to 0 when absent.
 */
package bd.com.robi.myairtellite.model.bundle_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DataPackBundlesModel : Serializable {
    @SerializedName("_embedded")
    @Expose
    var embedded: Embedded? = null

    @SerializedName("_links")
    @Expose
    var links: Links_? = null

    @SerializedName("total")
    @Expose
    var total = 0

    @SerializedName("count")
    @Expose
    var count = 0

    companion object {
        private const val serialVersionUID = -5579281043752214904L
    }
}
