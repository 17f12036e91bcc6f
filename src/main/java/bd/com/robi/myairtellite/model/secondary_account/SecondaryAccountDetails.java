/*
 * Top-level Gson model for a secondary-account response. The "count" and "total" keys sit beside
 * an "_embedded" object, which Gson decodes into this package's Embedded and from there into User
 * objects.
 */
package bd.com.robi.myairtellite.model.secondary_account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SecondaryAccountDetails {

    /**
     * Nothing checks count or total against the size of the embedded users list, and each stays
     * null when its key is missing.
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
