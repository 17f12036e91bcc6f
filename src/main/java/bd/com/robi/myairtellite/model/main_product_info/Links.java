/*
 * Wraps the self link under MainProduct's _links key; it shares its simple name with Links classes
 * in other packages, so imports must pick this one.
 */
package bd.com.robi.myairtellite.model.main_product_info;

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
