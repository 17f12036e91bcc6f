/*
 * Holds one balance record parsed by Gson, where each @SerializedName key maps a snake_case JSON
 * field onto a camelCase field, and DataPlan_ reaches it through its balance field. Every value,
 * amounts and cost included, is kept as the raw String from the JSON, so callers must parse
 * numbers themselves. A key absent from the response leaves its field null.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Balance {

  /**
   * Renaming the Java field is harmless, but the annotation string must keep matching the server's
   * key exactly.
   */
  @SerializedName("actual_usage")
  @Expose
  private String actualUsage;

  @SerializedName("allowed_usage_amount")
  @Expose
  private String allowedUsageAmount;

  @SerializedName("amount")
  @Expose
  private String amount;

  @SerializedName("available_amount")
  @Expose
  private String availableAmount;

  @SerializedName("cost")
  @Expose
  private String cost;

  @SerializedName("unit")
  @Expose
  private String unit;

  public final String getActualUsage() {
    return actualUsage;
  }

  public final String getAllowedUsageAmount() {
    return allowedUsageAmount;
  }

  public final String getAmount() {
    return amount;
  }

  public final String getAvailableAmount() {
    return availableAmount;
  }

  public final String getCost() {
    return cost;
  }

  public final String getUnit() {
    return unit;
  }

  public final void setActualUsage(String actualUsage) {
    this.actualUsage = actualUsage;
  }

  public final void setAllowedUsageAmount(String allowedUsageAmount) {
    this.allowedUsageAmount = allowedUsageAmount;
  }

  public final void setAmount(String amount) {
    this.amount = amount;
  }

  public final void setAvailableAmount(String availableAmount) {
    this.availableAmount = availableAmount;
  }

  public final void setCost(String cost) {
    this.cost = cost;
  }

  public final void setUnit(String unit) {
    this.unit = unit;
  }
}
