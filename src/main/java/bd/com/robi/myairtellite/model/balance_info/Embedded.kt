/*
 * Wrapper for the _embedded object, whose balance_info key holds the BalanceInfo.
 */
package bd.com.robi.myairtellite.model.balance_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(
    @Expose
    @SerializedName("balance_info")
    var balanceInfo: BalanceInfo
)
