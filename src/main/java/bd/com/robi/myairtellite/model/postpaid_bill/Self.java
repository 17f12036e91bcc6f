/*
 * Holds the href of the self link reached through Links, as used by CurrentPostpaidBill and
 * CreditLimits.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Self {
  
  @Expose
  @SerializedName("href")
  private String href;
  
  public String getHref() {
    return this.href;
  }
  
  public void setHref(String value) {
    this.href = value;
  }
}
