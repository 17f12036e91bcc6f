/*
 * Same shape as Links but typed for the response-level "_links" in DataPackBundlesModel, with its
 * own serialVersionUID.
 */
package bd.com.robi.myairtellite.model.bundle_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Links_ : Serializable {
    @SerializedName("self")
    @Expose
    var self: Self? = null

    companion object {
        private const val serialVersionUID = -2900198688751103130L
    }
}
