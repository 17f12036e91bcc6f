/*
 * Holds one data package as Gson reads it from JSON, with each key taken from the property's
 * SerializedName. Prices, validity, volume and dates stay raw strings and are not parsed here.
 */
package bd.com.robi.myairtellite.model.data_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives a no-arg constructor; a key missing from the JSON
 * leaves null, except isHotDeal, which stays false and comes from key hot_dil.
 */
data class DataPackage(

    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("plan_id")
    @Expose
    var planId: String? = null,
    @SerializedName("validity")
    @Expose
    var validity: String? = null,
    @SerializedName("data_volume")
    @Expose
    var dataVolume: String? = null,
    @SerializedName("tariff")
    @Expose
    var tariff: String? = null,
    @SerializedName("tariff_with_vat")
    @Expose
    var tariffWithVat: String? = null,
    @SerializedName("product_commence_date")
    @Expose
    var productCommenceDate: String? = null,
    @SerializedName("product_expire_date")
    @Expose
    var productExpireDate: String? = null,
    @SerializedName("auto_renewal")
    @Expose
    var autoRenewal: Boolean? = null,
    @SerializedName("hot_dil")
    @Expose
    var isHotDeal: Boolean = false,
    @SerializedName("display_name")
    @Expose
    var displayName: String? = null,
    @SerializedName("earn_point")
    @Expose
    var earnPoint: Int? = null,
    @SerializedName("redeem_point")
    @Expose
    var redeemPoint: Int? = null,
    @SerializedName("loyalty_description")
    @Expose
    var loyaltyDescription: String? = null,
    @SerializedName("product_type")
    @Expose
    var productType: String? = null

)
