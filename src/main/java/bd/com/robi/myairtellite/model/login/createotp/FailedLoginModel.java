/*
 * Holds the fields of a failed login reply, each mapped from its JSON key through SerializedName,
 * with a plain getter and setter for each. Unlike the other login models here, it implements
 * Serializable, so an instance can go through Java serialization.
 */
package bd.com.robi.myairtellite.model.login.createotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class FailedLoginModel implements Serializable {
  
  @Expose
  @SerializedName("additional_status")
  private String additionalStatus;
  
  @Expose
  @SerializedName("detail")
  private String detail;
  
  @Expose
  @SerializedName("reason")
  private String reason;
  
  /**
   * Boxed Integer, so it is null when the key is missing; unboxing it to int without a check
   * throws.
   */
  @Expose
  @SerializedName("status")
  private Integer status;
  
  @Expose
  @SerializedName("success")
  private Boolean success;
  
  /**
   * Declared as Object, so Gson picks the value's class from the JSON token, for example a String
   * for text or a Map for an object.
   */
  @Expose
  @SerializedName("type")
  private Object type;
  
  public String getAdditionalStatus() {
    return this.additionalStatus;
  }
  
  public String getDetail() {
    return this.detail;
  }
  
  public String getReason() {
    return this.reason;
  }
  
  public Integer getStatus() {
    return this.status;
  }
  
  public Boolean getSuccess() {
    return this.success;
  }
  
  public Object getType() {
    return this.type;
  }
  
  public void setAdditionalStatus(String value) {
    this.additionalStatus = value;
  }
  
  public void setDetail(String value) {
    this.detail = value;
  }
  
  public void setReason(String value) {
    this.reason = value;
  }
  
  public void setStatus(Integer value) {
    this.status = value;
  }
  
  public void setSuccess(Boolean value) {
    this.success = value;
  }
  
  public void setType(Object value) {
    this.type = value;
  }
}
