/*
 * Holds the "href" string from a "self" link object inside Links, stored as raw text with no URL
 * parsing.
 */
package bd.com.robi.myairtellite.model.user_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Self {

    @Expose
    @SerializedName("href")
    private String href;

    public final String getHref() {
        return href;
    }

    public final void setHref(String href) {
        this.href = href;
    }
}
