/*
 * Holds a msg and a status read by Gson. Status is a String, so a numeric JSON status such as 200
 * arrives as "200" and must be compared as text.
 */
package bd.com.robi.myairtellite.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SuccessPortwalet {

  @SerializedName("msg")
  @Expose
  private String msg;

  @SerializedName("status")
  @Expose
  private String status;

  public final String getMsg() {
    return msg;
  }

  public final String getStatus() {
    return status;
  }

  public final void setMsg(String msg) {
    this.msg = msg;
  }

  public final void setStatus(String status) {
    this.status = status;
  }
}
