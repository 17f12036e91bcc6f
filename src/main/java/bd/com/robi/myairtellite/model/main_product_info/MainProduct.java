/*
 * Maps the top-level product reply: the count and total numbers, the _embedded block holding the
 * AccountProduct list, and _links with the self href.
 */
package bd.com.robi.myairtellite.model.main_product_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class MainProduct {
  
  /**
   * count and total are both boxed and stored as given; nothing here checks that count matches the
   * size of the embedded list or stays within total.
   */
  @Expose
  @SerializedName("count")
  private Integer count;
  
  @Expose
  @SerializedName("_embedded")
  private Embedded embedded;
  
  @Expose
  @SerializedName("_links")
  private Links links;
  
  @Expose
  @SerializedName("total")
  private Integer total;
  
  public Integer getCount() {
    return this.count;
  }
  
  public Embedded getEmbedded() {
    return this.embedded;
  }
  
  public Links getLinks() {
    return this.links;
  }
  
  public Integer getTotal() {
    return this.total;
  }
  
  public void setCount(Integer value) {
    this.count = value;
  }
  
  public void setEmbedded(Embedded value) {
    this.embedded = value;
  }
  
  public void setLinks(Links value) {
    this.links = value;
  }
  
  public void setTotal(Integer value) {
    this.total = value;
  }
}
