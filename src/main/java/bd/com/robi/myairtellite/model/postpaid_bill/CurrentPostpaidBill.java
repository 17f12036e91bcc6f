/*
 * Maps the top-level postpaid bill reply: the _embedded block with billing references, credit
 * limits and identification, and a _links block typed as Links rather than the twin Links_.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class CurrentPostpaidBill {
  
  @Expose
  @SerializedName("_embedded")
  private Embedded embedded;
  
  @Expose
  @SerializedName("_links")
  private Links links;
  
  public Embedded getEmbedded() {
    return this.embedded;
  }
  
  public Links getLinks() {
    return this.links;
  }
  
  public void setEmbedded(Embedded value) {
    this.embedded = value;
  }
  
  public void setLinks(Links value) {
    this.links = value;
  }
}
