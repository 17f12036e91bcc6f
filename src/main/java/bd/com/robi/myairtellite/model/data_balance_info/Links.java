/*
 * Wraps the _links object of DataPlan; its only key, self, is read into a Self that holds an href
 * string.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Links {

  @SerializedName("self")
  @Expose
  private Self self;

  public final Self getSelf() {
    return self;
  }

  public final void setSelf(Self self) {
    this.self = self;
  }
}
