/*
 * One entry of the data_plans list, pairing an account with a Balance and a Product; any key
 * absent from the JSON leaves its property null.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataPlan_(
    @SerializedName("account")
    @Expose
    var account: Account_? = null,
    @SerializedName("balance")
    @Expose
    var balance: Balance? = null,
    @SerializedName("product")
    @Expose
    var product: Product? = null
)
