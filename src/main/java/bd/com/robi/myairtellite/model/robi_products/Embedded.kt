/*
 * Holds the product list read from the JSON key airtel_products; MigrateProduct nests it under its
 * _embedded key.
 */
package bd.com.robi.myairtellite.model.robi_products

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Embedded : Serializable {

    @Expose
    @SerializedName("airtel_products")
    var robiProducts: List<RobiProduct>? = null

    companion object {

        private val serialVersionUID = 2599187329878651901L
    }
}
