/*
 * Carries the same three string fields as Balance_, but it is the type Gson fills from an SMS
 * plan's balance, reached through SmsPlan.getBalance.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Balance__ {

  @SerializedName("amount")
  @Expose
  private String amount;

  @SerializedName("unit")
  @Expose
  private String unit;

  /**
   * Gson matches this key exactly, and if it were respelled here the validity value would stay
   * null without any error.
   */
  @SerializedName("vaildity")
  @Expose
  private String vaildity;

  public final String getAmount() {
    return amount;
  }

  public final String getUnit() {
    return unit;
  }

  public final String getVaildity() {
    return vaildity;
  }

  public final void setAmount(String amount) {
    this.amount = amount;
  }

  public final void setUnit(String unit) {
    this.unit = unit;
  }

  public final void setVaildity(String vaildity) {
    this.vaildity = vaildity;
  }
}
