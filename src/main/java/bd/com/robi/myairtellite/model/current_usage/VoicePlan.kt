/*
 * One voice_plans entry with an account and a Balance_, the same shape as SmsPlan, with no Product
 * attached.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoicePlan(
    @SerializedName("account")
    @Expose
    var account: Account_? = null,
    @SerializedName("balance")
    @Expose
    var balance: Balance_? = null
)
