/*
 * Holds the href reached through Links_ in Example; it has the same JSON shape as Self but is a
 * distinct type.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Self_ {
  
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
