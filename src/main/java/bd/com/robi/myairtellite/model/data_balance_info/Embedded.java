/*
 * Collects the three plan arrays found under the response's _embedded key, giving DataPlan_,
 * SmsPlan or VoicePlan elements, each of which carries its own balance type.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {

  /**
   * Each list stays null rather than empty when its key is absent or null in the JSON, so callers
   * should check before iterating.
   */
  @SerializedName("data_plans")
  @Expose
  private List<DataPlan_> dataPlans;

  @SerializedName("sms_plans")
  @Expose
  private List<SmsPlan> smsPlans;

  @SerializedName("voice_plans")
  @Expose
  private List<VoicePlan> voicePlans;

  public final List<DataPlan_> getDataPlans() {
    return dataPlans;
  }

  public final List<SmsPlan> getSmsPlans() {
    return smsPlans;
  }

  public final List<VoicePlan> getVoicePlans() {
    return voicePlans;
  }

  public final void setDataPlans(List<DataPlan_> dataPlans) {
    this.dataPlans = dataPlans;
  }

  public final void setSmsPlans(List<SmsPlan> smsPlans) {
    this.smsPlans = smsPlans;
  }

  public final void setVoicePlans(List<VoicePlan> voicePlans) {
    this.voicePlans = voicePlans;
  }
}
