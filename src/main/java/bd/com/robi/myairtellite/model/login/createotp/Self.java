/*
 * Holds the href string of the self link inside this package's Links; href stays null if the JSON
 * omits the key.
 */
package bd.com.robi.myairtellite.model.login.createotp;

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
