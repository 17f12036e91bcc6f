/*
 * Gson target for the "_links" object of UserDetails, holding a single "self" entry decoded into
 * Self; that entry is null when its key is missing.
 */
package bd.com.robi.myairtellite.model.user_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Links {

    @Expose
    @SerializedName("self")
    private Self self;

    public final Self getSelf() {
        return self;
    }

    public final void setSelf(Self self) {
        this.self = self;
    }
}
