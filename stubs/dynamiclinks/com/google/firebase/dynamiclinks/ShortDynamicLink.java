// Stand-in for Firebase Dynamic Links' ShortDynamicLink, which no package registry serves. There
// is no link-shortening service here, so the "short" link is the long link itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class ShortDynamicLink {

    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }
}
