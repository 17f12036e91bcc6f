/*
 * Represents one entry of the voice_plans list, with the same account and balance keys as SmsPlan.
 * Here the balance is read into Balance_ rather than Balance__, so the two plan types remain
 * separate Java types even though their fields are equal.
 */
package bd.com.robi.myairtellite.model.data_balance_info;

import bd.com.robi.myairtellite.model.current_usage.Account_;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VoicePlan {

    @SerializedName("account")
    @Expose
    private Account_ account;

    @SerializedName("balance")
    @Expose
    private Balance_ balance;

    public final Account_ getAccount() {
        return account;
    }

    public final Balance_ getBalance() {
        return balance;
    }

    public final void setAccount(Account_ account) {
        this.account = account;
    }

    public final void setBalance(Balance_ balance) {
        this.balance = balance;
    }
}
