/*
 * Carries the "_links" object of an offer response, whose "self" entry Gson reads into a Self
 * holding one href string.
 */
package bd.com.robi.myairtellite.model.offer_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Links : Serializable {
    @Expose
    @SerializedName("self")
    var self: Self? = null

    companion object {
        private const val serialVersionUID = -3494457755776508777L
    }
}
