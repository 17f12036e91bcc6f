/*
 * Holds the href string read from the self object inside DataPlan's _links; Gson sets it, and the
 * setter allows it to be overridden.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Self {

  @SerializedName("href")
  @Expose
  private String href;

  public final String getHref() {
    return href;
  }

  public final void setHref(String href) {
    this.href = href;
  }
}
