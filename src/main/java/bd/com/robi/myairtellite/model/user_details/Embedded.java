package bd.com.robi.myairtellite.model.user_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "_embedded" block of the user details response.
 */
public final class Embedded {

    @Expose
    @SerializedName("customer")
    private Customer customer;

    public final Customer getCustomer() {
        return customer;
    }
}
