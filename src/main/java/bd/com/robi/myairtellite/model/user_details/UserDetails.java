/*
 * Top-level Gson model: its "_embedded" object decodes into this package's Embedded, and its
 * "_links" object decodes into Links and then Self, which gives the response's self href.
 */
package bd.com.robi.myairtellite.model.user_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserDetails {

    /**
     * Either nested object is null when its key is absent, so callers must check each step before
     * walking to getLinks().getSelf().getHref().
     */
    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    @Expose
    @SerializedName("_links")
    private Links links;

    public final Embedded getEmbedded() {
        return embedded;
    }

    public final Links getLinks() {
        return links;
    }

    public final void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }

    public final void setLinks(Links links) {
        this.links = links;
    }
}
