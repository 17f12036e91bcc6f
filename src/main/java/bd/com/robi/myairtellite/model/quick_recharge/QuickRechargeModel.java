/*
 * Gson maps a JSON object with "count", "total" and "_embedded" keys onto this class. The nested
 * object is decoded into this package's Embedded, which holds the quick-recharge integer list.
 */
package bd.com.robi.myairtellite.model.quick_recharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class QuickRechargeModel {
    /**
     * Boxed Integer so that a missing key stays null; unboxing count or total to int without a
     * null check throws NullPointerException.
     */
    @Expose
    @SerializedName("count")
    private Integer count;

    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    @Expose
    @SerializedName("total")
    private Integer total;

    public final Integer getCount() {
        return count;
    }

    public final Embedded getEmbedded() {
        return embedded;
    }

    public final Integer getTotal() {
        return total;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }
}
