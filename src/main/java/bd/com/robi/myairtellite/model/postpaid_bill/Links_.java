/*
 * Has the same JSON shape as Links in this package but holds a Self_; Example uses it for its
 * _links field.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Links_ {
  
  @Expose
  @SerializedName("self")
  private Self_ self;
  
  public Self_ getSelf() {
    return this.self;
  }
  
  public void setSelf(Self_ value) {
    this.self = value;
  }
}
