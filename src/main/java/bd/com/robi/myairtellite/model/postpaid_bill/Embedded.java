/*
 * Groups the _embedded part of a postpaid bill reply. It shares its simple name with the Embedded
 * in main_product_info, so imports must name this package.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public final class Embedded {
  
  /**
   * Mapped to a list even though the key is singular. A JSON object in place of an array makes
   * Gson fail, and an absent key leaves null rather than an empty list.
   */
  @Expose
  @SerializedName("billing_reference")
  private List<BillingReference> billingReference;
  
  @Expose
  @SerializedName("credit_limits")
  private CreditLimits creditLimits;
  
  @Expose
  @SerializedName("identification")
  private Identification identification;
  
  public List<BillingReference> getBillingReference() {
    return this.billingReference;
  }
  
  public CreditLimits getCreditLimits() {
    return this.creditLimits;
  }
  
  public Identification getIdentification() {
    return this.identification;
  }
  
  public void setBillingReference(List<BillingReference> value) {
    this.billingReference = value;
  }
  
  public void setCreditLimits(CreditLimits value) {
    this.creditLimits = value;
  }
  
  public void setIdentification(Identification value) {
    this.identification = value;
  }
}
