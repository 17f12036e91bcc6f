/*
 * Holds one bundle offer as Gson fills it from JSON, matching each property to the snake_case key
 * in its @SerializedName. It implements Serializable, which requires its nested Links to be
 * Serializable too.
 */
package bd.com.robi.myairtellite.model.bundle_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Bundles : Serializable {
    @SerializedName("bundle_id")
    @Expose
    var bundleId: String? = null

    @SerializedName("bundle_name")
    @Expose
    var bundleName: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("ussd")
    @Expose
    var ussd: String? = null

    @SerializedName("bundle_type")
    @Expose
    var bundleType: String? = null

    /**
     * price and data are kept as text, so any arithmetic on them needs parsing first.
     */
    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("hot_deal")
    @Expose
    var isHotDeal = false

    @SerializedName("auto_renew")
    @Expose
    var isAutoRenew = false

    @SerializedName("data")
    @Expose
    var data: String? = null

    /**
     * minutes, sms and mms default to 0, so a missing JSON key reads as zero, while validity and
     * earnPoint stay null when absent.
     */
    @SerializedName("minutes")
    @Expose
    var minutes = 0

    @SerializedName("sms")
    @Expose
    var sms = 0

    @SerializedName("mms")
    @Expose
    var mms = 0

    @SerializedName("validity")
    @Expose
    var validity: Int? = null

    @SerializedName("validity_unit")
    @Expose
    var validityUnit: String? = null

    @SerializedName("earn_point")
    @Expose
    var earnPoint: Int? = null

    @SerializedName("usage_time")
    @Expose
    var usageTime: String? = null

    @SerializedName("details")
    @Expose
    var details: String? = null

    @SerializedName("_links")
    @Expose
    var links: Links? = null

    /**
     * Changing serialVersionUID makes previously serialized instances fail to deserialize.
     */
    companion object {
        private const val serialVersionUID = 1678789326423462555L
    }
}
