/*
 * Carries the "_links" object of a single bundle, whose self entry holds an href; self is null
 * when absent.
 */
package bd.com.robi.myairtellite.model.bundle_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Links : Serializable {
    @SerializedName("self")
    @Expose
    var self: Self? = null

    companion object {
        private const val serialVersionUID = 4078092515265077292L
    }
}
