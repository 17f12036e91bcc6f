/*
 * Describes one entry in the account_products list of this package's Embedded. Each snake_case
 * JSON key maps onto a camelCase field with a plain getter and setter.
 */
package bd.com.robi.myairtellite.model.main_product_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class AccountProduct {
  
  @Expose
  @SerializedName("product_display_name")
  private String productDisplayName;
  
  /**
   * Both dates are kept as the raw JSON strings, and nothing here parses or checks their format,
   * so callers that compare or show them must parse them first.
   */
  @Expose
  @SerializedName("product_effective_date")
  private String productEffectiveDate;
  
  @Expose
  @SerializedName("product_expiry_date")
  private String productExpiryDate;
  
  /**
   * productId is a String, so an id sent as a JSON number is read by Gson as its text form, while
   * a quoted id keeps any leading zeros.
   */
  @Expose
  @SerializedName("product_id")
  private String productId;
  
  @Expose
  @SerializedName("product_name")
  private String productName;
  
  @Expose
  @SerializedName("product_type")
  private String productType;
  
  public String getProductDisplayName() {
    return this.productDisplayName;
  }
  
  public String getProductEffectiveDate() {
    return this.productEffectiveDate;
  }
  
  public String getProductExpiryDate() {
    return this.productExpiryDate;
  }
  
  public String getProductId() {
    return this.productId;
  }
  
  public String getProductName() {
    return this.productName;
  }
  
  public String getProductType() {
    return this.productType;
  }
  
  public void setProductDisplayName(String value) {
    this.productDisplayName = value;
  }
  
  public void setProductEffectiveDate(String value) {
    this.productEffectiveDate = value;
  }
  
  public void setProductExpiryDate(String value) {
    this.productExpiryDate = value;
  }
  
  public void setProductId(String value) {
    this.productId = value;
  }
  
  public void setProductName(String value) {
    this.productName = value;
  }
  
  public void setProductType(String value) {
    this.productType = value;
  }
}
