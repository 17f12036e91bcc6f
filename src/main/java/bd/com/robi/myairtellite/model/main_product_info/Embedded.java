/*
 * Carries the _embedded part of MainProduct: the list of AccountProduct entries plus a product
 * type string; the list is null when account_products is absent.
 */
package bd.com.robi.myairtellite.model.main_product_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public final class Embedded {
  
  @Expose
  @SerializedName("account_products")
  private List<AccountProduct> accountProducts;
  
  /**
   * Starts as an empty string, so it stays non-null until the JSON or a setter gives it another
   * value, null included.
   */
  @Expose
  @SerializedName("product_type")
  private String productType = "";
  
  public List<AccountProduct> getAccountProducts() {
    return this.accountProducts;
  }
  
  public String getProductType() {
    return this.productType;
  }
  
  public void setAccountProducts(List<AccountProduct> value) {
    this.accountProducts = value;
  }
  
  public void setProductType(String value) {
    this.productType = value;
  }
}
