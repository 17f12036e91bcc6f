/*
 * Maps one element of the billing_reference list in Embedded: the account type, the nested
 * BalanceSummary, and the last and next bill dates.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class BillingReference {
  
  @Expose
  @SerializedName("acct_type")
  private String acctType;
  
  /**
   * Null when the reply has no balance_summary object, so callers must check it before reading its
   * amounts.
   */
  @Expose
  @SerializedName("balance_summary")
  private BalanceSummary balanceSummary;
  
  /**
   * Bill dates stay as raw strings in whatever format the JSON sends.
   */
  @Expose
  @SerializedName("last_bill_date")
  private String lastBillDate;
  
  @Expose
  @SerializedName("next_bill_date")
  private String nextBillDate;
  
  public String getAcctType() {
    return this.acctType;
  }
  
  public BalanceSummary getBalanceSummary() {
    return this.balanceSummary;
  }
  
  public String getLastBillDate() {
    return this.lastBillDate;
  }
  
  public String getNextBillDate() {
    return this.nextBillDate;
  }
  
  public void setAcctType(String value) {
    this.acctType = value;
  }
  
  public void setBalanceSummary(BalanceSummary value) {
    this.balanceSummary = value;
  }
  
  public void setLastBillDate(String value) {
    this.lastBillDate = value;
  }
  
  public void setNextBillDate(String value) {
    this.nextBillDate = value;
  }
}
