/*
 * Receives an invoice reply from Gson, made up of a payment URL, a reason text and a numeric
 * status.
 */
package bd.com.robi.myairtellite.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Invoice {

  @SerializedName("payment_url")
  @Expose
  private String payment_url;

  @SerializedName("reason")
  @Expose
  private String reason;

  /**
   * This is a boxed Integer, so it is null when absent from the JSON, and callers should compare
   * it with equals, not ==.
   */
  @SerializedName("status")
  @Expose
  private Integer status;

  public final String getPayment_url() {
    return payment_url;
  }

  public final String getReason() {
    return reason;
  }

  public final Integer getStatus() {
    return status;
  }

  public final void setPayment_url(String payment_url) {
    this.payment_url = payment_url;
  }

  public final void setReason(String reason) {
    this.reason = reason;
  }

  public final void setStatus(Integer status) {
    this.status = status;
  }
}
