/*
 * Gson target for an "_embedded" object that carries two lists: plain strings under
 * "features_with_feedback", and social accounts decoded into SocialNetworkAccount.
 */
package bd.com.robi.myairtellite.model.user_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {

    /**
     * The Java name differs from the JSON key, and only the annotation value decides which key is
     * read.
     */
    @Expose
    @SerializedName("features_with_feedback")
    private List<String> featuresWithFeedbacks;

    @Expose
    @SerializedName("social_network_accounts")
    private List<SocialNetworkAccount> socialNetworkAccounts;

    /**
     * The getters return the stored lists themselves, not copies, so a caller that modifies one
     * changes this object; either list is null if its key was absent.
     */
    public final List<String> getFeaturesWithFeedbacks() {
        return featuresWithFeedbacks;
    }

    public final List<SocialNetworkAccount> getSocialNetworkAccounts() {
        return socialNetworkAccounts;
    }

    public final void setFeaturesWithFeedbacks(List<String> featuresWithFeedbacks) {
        this.featuresWithFeedbacks = featuresWithFeedbacks;
    }

    public final void setSocialNetworkAccounts(List<SocialNetworkAccount> socialNetworkAccounts) {
        this.socialNetworkAccounts = socialNetworkAccounts;
    }
}
