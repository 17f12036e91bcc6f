/*
 * Wraps the "_embedded" part of an offer response, where Gson may fill an "offers" list, a
 * "promotions" list, both or neither, all as Promotion items.
 */
package bd.com.robi.myairtellite.model.offer_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Embedded : Serializable {
    @Expose
    @SerializedName("offers")
    var offers: List<Promotion>? = null
    @Expose
    @SerializedName("promotions")
    var promotions: List<Promotion>? = null

    companion object {
        /**
         * A fixed serial id keeps Java-serialized instances readable across builds while the field
         * layout stays compatible.
         */
        private const val serialVersionUID = -6884104955283688660L
    }
}
