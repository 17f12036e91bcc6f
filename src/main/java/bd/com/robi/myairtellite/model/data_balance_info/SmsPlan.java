/*
 * Represents one entry of the sms_plans list. It holds an Account_ imported from the current_usage
 * package and a Balance__ with amount, unit and validity strings, both filled by Gson from the
 * account and balance keys.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import bd.com.robi.myairtellite.model.current_usage.Account_;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SmsPlan {

  @SerializedName("account")
  @Expose
  private Account_ account;

  @SerializedName("balance")
  @Expose
  private Balance__ balance;

  public final Account_ getAccount() {
    return account;
  }

  public final Balance__ getBalance() {
    return balance;
  }

  public final void setAccount(Account_ account) {
    this.account = account;
  }

  public final void setBalance(Balance__ balance) {
    this.balance = balance;
  }
}
