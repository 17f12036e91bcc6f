/*
 * Maps the payment details: the credit score and its type, the last payment amount and date, the
 * otc_money value and the total credit limit, with every field kept as a JSON string.
 */
package bd.com.robi.myairtellite.model.postpaid_bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class PaymentReference {
  
  /**
   * The score is a String, so comparing two scores as text would order "9" after "10"; parse them
   * before comparing.
   */
  @Expose
  @SerializedName("credit_score")
  private String creditScore;
  
  @Expose
  @SerializedName("credit_score_type")
  private String creditScoreType;
  
  /**
   * Amount and date both stay unparsed. A missing key gives null, and a JSON number is accepted
   * and stored as its text.
   */
  @Expose
  @SerializedName("last_payment_amt")
  private String lastPaymentAmt;
  
  @Expose
  @SerializedName("last_payment_date")
  private String lastPaymentDate;
  
  @Expose
  @SerializedName("otc_money")
  private String otcMoney;
  
  @Expose
  @SerializedName("total_credit_limit")
  private String totalCreditLimit;
  
  public String getCreditScore() {
    return this.creditScore;
  }
  
  public String getCreditScoreType() {
    return this.creditScoreType;
  }
  
  public String getLastPaymentAmt() {
    return this.lastPaymentAmt;
  }
  
  public String getLastPaymentDate() {
    return this.lastPaymentDate;
  }
  
  public String getOtcMoney() {
    return this.otcMoney;
  }
  
  public String getTotalCreditLimit() {
    return this.totalCreditLimit;
  }
  
  public void setCreditScore(String value) {
    this.creditScore = value;
  }
  
  public void setCreditScoreType(String value) {
    this.creditScoreType = value;
  }
  
  public void setLastPaymentAmt(String value) {
    this.lastPaymentAmt = value;
  }
  
  public void setLastPaymentDate(String value) {
    this.lastPaymentDate = value;
  }
  
  public void setOtcMoney(String value) {
    this.otcMoney = value;
  }
  
  public void setTotalCreditLimit(String value) {
    this.totalCreditLimit = value;
  }
}
