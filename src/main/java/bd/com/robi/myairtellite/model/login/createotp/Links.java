/*
 * Wraps the self link object found under the _links key that SuccessLoginModel maps; self is null
 * when the JSON omits it.
 */
package bd.com.robi.myairtellite.model.login.createotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Links {
  
  @Expose
  @SerializedName("self")
  private Self self;
  
  public Self getSelf() {
    return this.self;
  }
  
  public void setSelf(Self value) {
    this.self = value;
  }
}
