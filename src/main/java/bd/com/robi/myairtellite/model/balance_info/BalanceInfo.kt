/*
 * Innermost record of the balance query, with amount, measure unit and validity all kept as raw
 * strings from the JSON.
 */
package bd.com.robi.myairtellite.model.balance_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BalanceInfo(
    @Expose
    @SerializedName("balance_amt")
    val balanceAmt: String,
    @Expose
    @SerializedName("measure_unit")
    val measureUnit: String,
    @Expose
    @SerializedName("vaildity")
    val vaildity: String
)
