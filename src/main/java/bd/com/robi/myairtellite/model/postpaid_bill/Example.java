/*
 * Maps another top-level shape of the postpaid bill reply: the same Embedded as
 * CurrentPostpaidBill, links typed as Links_ with Self_, and an update time.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Example {
  
  @Expose
  @SerializedName("_embedded")
  private Embedded embedded;
  
  @Expose
  @SerializedName("_links")
  private Links_ links;
  
  /**
   * Boxed Integer stored as sent; a value outside the int range makes Gson fail the parse.
   */
  @Expose
  @SerializedName("update_time")
  private Integer updateTime;
  
  public Embedded getEmbedded() {
    return this.embedded;
  }
  
  public Links_ getLinks() {
    return this.links;
  }
  
  public Integer getUpdateTime() {
    return this.updateTime;
  }
  
  public void setEmbedded(Embedded value) {
    this.embedded = value;
  }
  
  public void setLinks(Links_ value) {
    this.links = value;
  }
  
  public void setUpdateTime(Integer value) {
    this.updateTime = value;
  }
}
