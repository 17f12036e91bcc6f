/*
 * Holds the domestic and roaming limits as boxed integers, plus its own _links block with a self
 * href.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class CreditLimits {
  
  /**
   * A fractional JSON value such as 10.5 cannot be read into an Integer, so Gson fails the whole
   * parse; a missing key leaves the field null.
   */
  @Expose
  @SerializedName("domestic")
  private Integer domestic;
  
  @Expose
  @SerializedName("_links")
  private Links links;
  
  @Expose
  @SerializedName("roaming")
  private Integer roaming;
  
  public Integer getDomestic() {
    return this.domestic;
  }
  
  public Links getLinks() {
    return this.links;
  }
  
  public Integer getRoaming() {
    return this.roaming;
  }
  
  public void setDomestic(Integer value) {
    this.domestic = value;
  }
  
  public void setLinks(Links value) {
    this.links = value;
  }
  
  public void setRoaming(Integer value) {
    this.roaming = value;
  }
}
