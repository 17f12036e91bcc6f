/*
 * Describes the product of one data plan entry, read by Gson from the product object of DataPlan_.
 * All seven values, including the start date, the expiry date and precedence, arrive as plain
 * Strings with no parsing or validation here, so their formats are whatever the server sends.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Product {

  @SerializedName("act_mode")
  @Expose
  private String actMode;

  @SerializedName("auto_renew")
  @Expose
  private String autoRenew;

  /**
   * Dates are not converted to date types, so any comparison needs parsing in a format the caller
   * knows.
   */
  @SerializedName("expiry_date")
  @Expose
  private String expiryDate;

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("name")
  @Expose
  private String name;

  /**
   * Kept as a String, so sorting plans by it compares text: "10" sorts before "9" unless the
   * caller converts it to a number first.
   */
  @SerializedName("precedence")
  @Expose
  private String precedence;

  @SerializedName("start_date")
  @Expose
  private String startDate;

  public final String getActMode() {
    return actMode;
  }

  public final String getAutoRenew() {
    return autoRenew;
  }

  public final String getExpiryDate() {
    return expiryDate;
  }

  public final String getId() {
    return id;
  }

  public final String getName() {
    return name;
  }

  public final String getPrecedence() {
    return precedence;
  }

  public final String getStartDate() {
    return startDate;
  }

  public final void setActMode(String actMode) {
    this.actMode = actMode;
  }

  public final void setAutoRenew(String autoRenew) {
    this.autoRenew = autoRenew;
  }

  public final void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setPrecedence(String precedence) {
    this.precedence = precedence;
  }

  public final void setStartDate(String startDate) {
    this.startDate = startDate;
  }
}
