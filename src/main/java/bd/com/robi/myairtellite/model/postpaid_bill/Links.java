/*
 * Wraps the self link used by CurrentPostpaidBill and CreditLimits; it has the same shape as
 * Links_ but is a separate type holding Self.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Links {
  
  @Expose
  @SerializedName("self")
  private Self self;
  
  public Self getSelf() {
    return this.self;
  }
  
  public void setSelf(Self value) {
    this.self = value;
  }
}
