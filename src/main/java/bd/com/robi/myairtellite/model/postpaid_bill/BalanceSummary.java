/*
 * Holds the amounts of one billing reference's balance summary, keeping each amount as the JSON
 * string rather than as a number.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class BalanceSummary {
  
  /**
   * Because the amounts are Strings, a JSON number such as 120.5 arrives as the text "120.5".
   * Callers must parse it before doing arithmetic and must expect null if a key is absent.
   */
  @Expose
  @SerializedName("current_balance")
  private String currentBalance;
  
  @Expose
  @SerializedName("total_outstanding_amt")
  private String totalOutstandingAmt;
  
  @Expose
  @SerializedName("unbilled_amt")
  private String unbilledAmt;
  
  public String getCurrentBalance() {
    return this.currentBalance;
  }
  
  public String getTotalOutstandingAmt() {
    return this.totalOutstandingAmt;
  }
  
  public String getUnbilledAmt() {
    return this.unbilledAmt;
  }
  
  public void setCurrentBalance(String value) {
    this.currentBalance = value;
  }
  
  public void setTotalOutstandingAmt(String value) {
    this.totalOutstandingAmt = value;
  }
  
  public void setUnbilledAmt(String value) {
    this.unbilledAmt = value;
  }
}
