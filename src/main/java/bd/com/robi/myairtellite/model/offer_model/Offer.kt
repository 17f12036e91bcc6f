/*
 * Top-level offer response: Gson reads the two counts and nests Embedded for the offer and
 * promotion lists and Links for the self href.
 */
package bd.com.robi.myairtellite.model.offer_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Offer : Serializable {
    /**
     * Both numeric fields default to 0, so a response that lacks "count" or "total" can't be told
     * apart from a real zero.
     */
    @Expose
    @SerializedName("count")
    var count = 0
    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded? = null
    @Expose
    @SerializedName("_links")
    var links: Links? = null
    @Expose
    @SerializedName("total")
    var total = 0

    companion object {
        private const val serialVersionUID = 6641024851597761299L
    }
}
