/*
 * Holds the href of the self link reached through this package's Links, null when the JSON omits
 * the key.
 */
package bd.com.robi.myairtellite.model.main_product_info;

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
