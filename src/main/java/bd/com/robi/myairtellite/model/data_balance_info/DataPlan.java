/*
 * Forms the root object of the balance response. Gson fills count and total from top-level
 * numbers, reads _embedded into Embedded, which holds the plan lists, and reads _links into Links,
 * which wraps the self href.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DataPlan {

  /**
   * This is a boxed Integer rather than an int, so a missing count stays null and unboxing it
   * would throw NullPointerException.
   */
  @SerializedName("count")
  @Expose
  private Integer count;

  @SerializedName("_embedded")
  @Expose
  private Embedded embedded;

  @SerializedName("_links")
  @Expose
  private Links links;

  @SerializedName("total")
  @Expose
  private Integer total;

  public final Integer getCount() {
    return count;
  }

  public final Embedded getEmbedded() {
    return embedded;
  }

  public final Links getLinks() {
    return links;
  }

  public final Integer getTotal() {
    return total;
  }

  public final void setCount(Integer count) {
    this.count = count;
  }

  public final void setEmbedded(Embedded embedded) {
    this.embedded = embedded;
  }

  public final void setLinks(Links links) {
    this.links = links;
  }

  public final void setTotal(Integer total) {
    this.total = total;
  }
}
