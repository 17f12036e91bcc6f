/*
 * Maps a status reply read by Gson: a numeric status, a boolean success, three text fields and an
 * untyped type value. Status and success are boxed, so either can be null when its key is absent,
 * and unboxing then throws NullPointerException.
 */
package bd.com.robi.myairtellite.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RobiNetwork {

  @SerializedName("additional_status")
  @Expose
  private String additionalStatus;

  @SerializedName("detail")
  @Expose
  private String detail;

  @SerializedName("reason")
  @Expose
  private String reason;

  @SerializedName("status")
  @Expose
  private Integer status;

  @SerializedName("success")
  @Expose
  private Boolean success;

  /**
   * Declared as Object, so Gson picks the runtime type from the JSON: a string becomes a String, a
   * number a Double, an object a map and an array a list. Callers must check the type with
   * instanceof.
   */
  @SerializedName("type")
  @Expose
  private Object type;

  public final String getAdditionalStatus() {
    return additionalStatus;
  }

  public final String getDetail() {
    return detail;
  }

  public final String getReason() {
    return reason;
  }

  public final Integer getStatus() {
    return status;
  }

  public final Boolean getSuccess() {
    return success;
  }

  public final Object getType() {
    return type;
  }

  public final void setAdditionalStatus(String additionalStatus) {
    this.additionalStatus = additionalStatus;
  }

  public final void setDetail(String detail) {
    this.detail = detail;
  }

  public final void setReason(String reason) {
    this.reason = reason;
  }

  public final void setStatus(Integer status) {
    this.status = status;
  }

  public final void setSuccess(Boolean success) {
    this.success = success;
  }

  public final void setType(Object type) {
    this.type = type;
  }
}
