/*
 * Wraps the JSON "bundles" array; bundles stays null, not empty, when the key is missing, so
 * callers must null-check it.
 */
package bd.com.robi.myairtellite.model.bundle_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Embedded : Serializable {
    @SerializedName("bundles")
    @Expose
    var bundles: List<Bundles>? = null

    companion object {
        private const val serialVersionUID = -2694959135598144503L
    }
}
