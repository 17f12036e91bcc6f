/*
 * Holds the data_packages array found under the response's _embedded key; it stays null when that
 * key is missing.
 */
package bd.com.robi.myairtellite.model.data_package_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(

    @SerializedName("data_packages")
    @Expose
    var dataPackages: List<DataPackage>? = null
)
