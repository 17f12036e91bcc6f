/*
 * Holds the three plan lists found under _embedded; data plans use DataPlan_, while voice and SMS
 * entries both use the Balance_ shape, and a missing list stays null.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(
    @SerializedName("data_plans")
    @Expose
    var dataPlans: List<DataPlan_>? = null,
    @SerializedName("voice_plans")
    @Expose
    var voicePlans: List<VoicePlan>? = null,
    @SerializedName("sms_plans")
    @Expose
    var smsPlans: List<SmsPlan>? = null
)
