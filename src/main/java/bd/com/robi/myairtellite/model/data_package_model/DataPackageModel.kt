/*
 * Top level of the package list response: count and total sit beside an _embedded object that
 * carries the packages themselves.
 */
package bd.com.robi.myairtellite.model.data_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataPackageModel(

    @SerializedName("count")
    @Expose
    var count: Int? = null,
    @SerializedName("total")
    @Expose
    var total: Int? = null,
    @SerializedName("_embedded")
    @Expose
    var embedded: Embedded? = null

)
