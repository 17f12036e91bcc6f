/*
 * One sms_plans entry with an account and a Balance_; it has no Product, unlike data plan entries.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SmsPlan(
    @SerializedName("account")
    @Expose
    var account: Account_? = null,
    @SerializedName("balance")
    @Expose
    var balance: Balance_? = null
)
