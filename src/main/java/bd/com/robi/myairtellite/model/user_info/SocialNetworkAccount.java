/*
 * One element of the "social_network_accounts" list in this package's Embedded, pairing a
 * "provider" string with a "uid" string, both kept as received.
 */
package bd.com.robi.myairtellite.model.user_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SocialNetworkAccount {

    @Expose
    @SerializedName("provider")
    private String provider;

    /**
     * Both values stay null when their keys are missing, and the class does no comparison or
     * validation on them.
     */
    @Expose
    @SerializedName("uid")
    private String uid;

    public final String getProvider() {
        return provider;
    }

    public final String getUid() {
        return uid;
    }

    public final void setProvider(String provider) {
        this.provider = provider;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

}
