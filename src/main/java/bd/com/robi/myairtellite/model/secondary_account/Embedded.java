/*
 * Gson target for the "_embedded" object of SecondaryAccountDetails. It pairs one primary User
 * with a list of User entries, and both are decoded with the same User mapping.
 */
package bd.com.robi.myairtellite.model.secondary_account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {

    @Expose
    @SerializedName("primary_user")
    private User primaryUser;

    /**
     * The getter and setter pass this list by reference, so edits made through getUsers change
     * this object's list.
     */
    @Expose
    @SerializedName("users")
    private List<User> users;

    public final User getPrimaryUser() {
        return primaryUser;
    }

    public final List<User> getUsers() {
        return users;
    }

    public final void setPrimaryUser(User primaryUser) {
        this.primaryUser = primaryUser;
    }

    public final void setUsers(List<User> users) {
        this.users = users;
    }
}
