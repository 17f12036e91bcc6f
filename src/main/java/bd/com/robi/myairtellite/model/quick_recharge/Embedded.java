/*
 * Gson-mapped holder for the "quick_recharges" JSON array, read as a list of integers and reached
 * through the "_embedded" field of QuickRechargeModel.
 */
package bd.com.robi.myairtellite.model.quick_recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {

    /**
     * The field stays null when the key is absent, and an empty JSON array gives an empty list;
     * the getter returns this same list, not a copy.
     */
    @Expose
    @SerializedName("quick_recharges")
    private List<Integer> quickRecharges;

    public final List<Integer> getQuickRecharges() {
        return quickRecharges;
    }

    public final void setQuickRecharges(List<Integer> quickRecharges) {
        this.quickRecharges = quickRecharges;
    }
}
