/*
 * Gson model of one product entry; every field is nullable and left null when its JSON key is
 * missing, and the class is Serializable like its containers.
 */
package bd.com.robi.myairtellite.model.robi_products

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RobiProduct : Serializable {

    @Expose
    @SerializedName("community")
    var community: String? = null
    @Expose
    @SerializedName("image_path")
    var imagePath: String? = null
    @Expose
    @SerializedName("off_net")
    var offNet: String? = null
    @Expose
    @SerializedName("on_net")
    var onNet: String? = null
    @Expose
    @SerializedName("product_name")
    var productName: String? = null
    @Expose
    @SerializedName("pulse")
    var pulse: String? = null
    /**
     * The only numeric field; the rest, validity and pulse included, stay raw strings for callers
     * to parse.
     */
    @Expose
    @SerializedName("recharge_amount")
    var rechargeAmount: Double? = null
    @Expose
    @SerializedName("recharge_dialer")
    var rechargeDialer: String? = null
    @Expose
    @SerializedName("ups")
    var ups: String? = null
    @Expose
    @SerializedName("validity")
    var validity: String? = null

    companion object {

        private val serialVersionUID = -7764477920471577665L
    }
}
