/*
 * Describes one entry of the data_plans list, pairing an account, the Balance with usage figures
 * and the Product details; Gson creates one instance per array element.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import android.accounts.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DataPlan_ {

  /**
   * Typed as the platform android.accounts.Account, whereas SmsPlan and VoicePlan use Account_.
   */
  @SerializedName("account")
  @Expose
  private Account account;

  @SerializedName("balance")
  @Expose
  private Balance balance;

  @SerializedName("product")
  @Expose
  private Product product;

  public final Account getAccount() {
    return account;
  }

  public final Balance getBalance() {
    return balance;
  }

  public final Product getProduct() {
    return product;
  }

  public final void setAccount(Account account) {
    this.account = account;
  }

  public final void setBalance(Balance balance) {
    this.balance = balance;
  }

  public final void setProduct(Product product) {
    this.product = product;
  }
}
