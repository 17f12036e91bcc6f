/*
 * Top-level Gson model of a product response, with the product list one level down in embedded
 * beside count and total.
 */
package bd.com.robi.myairtellite.model.robi_products

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MigrateProduct : Serializable {

    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded? = null
    /**
     * Stays 0 when the key is absent, as does total.
     */
    @Expose
    @SerializedName("count")
    var count: Int = 0
    @Expose
    @SerializedName("total")
    var total: Int = 0

    companion object {

        private val serialVersionUID = -1436906761583795305L
    }
}
