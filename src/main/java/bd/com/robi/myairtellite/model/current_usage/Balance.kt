/*
 * Balance figures as Gson reads them: every amount, including cost and usage, is a nullable
 * String, so numeric work needs parsing and null checks. The defaults give Gson a no-argument
 * constructor.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Balance(
    @SerializedName("amount")
    @Expose
    var amount: String? = null,
    @SerializedName("available_amount")
    @Expose
    var availableAmount: String? = null,
    @SerializedName("unit")
    @Expose
    var unit: String? = null,
    @SerializedName("allowed_usage_amount")
    @Expose
    var allowedUsageAmount: String? = null,
    @SerializedName("actual_usage")
    @Expose
    var actualUsage: String? = null,
    @SerializedName("cost")
    @Expose
    var cost: String? = null
)
