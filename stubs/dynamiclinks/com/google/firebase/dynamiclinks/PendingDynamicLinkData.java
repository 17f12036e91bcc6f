// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData, which no package registry serves:
// the deep link FirebaseDynamicLinks.getDynamicLink found in an intent.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    /** The deep link, or null when the intent carried none. */
    public Uri getLink() {
        return link;
    }
}
