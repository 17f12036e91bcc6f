/*
 * Holds the service id from the postpaid bill's _embedded block as a string, null when the
 * identification object lacks service_id.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class Identification {
  
  @Expose
  @SerializedName("service_id")
  private String serviceId;
  
  public String getServiceId() {
    return this.serviceId;
  }
  
  public void setServiceId(String value) {
    this.serviceId = value;
  }
}
