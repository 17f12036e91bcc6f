// Stand-in for Firebase Dynamic Links' DynamicLink and its builders, which no package registry
// serves. Links are built locally from their parts; nothing is sent to a Firebase service.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    /** The long link: domain prefix + "/?link=" + encoded deep link + "&apn=" + package + "&amv=" + version. */
    public Uri getUri() {
        return uri;
    }

    public static final class Builder {

        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private Uri longLink;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /** Needs setLink and setDomainUriPrefix. */
        public DynamicLink buildDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                throw new IllegalStateException("setLink and setDomainUriPrefix are required");
            }
            String prefix = domainUriPrefix.endsWith("/")
                    ? domainUriPrefix.substring(0, domainUriPrefix.length() - 1) : domainUriPrefix;
            StringBuilder uri = new StringBuilder(prefix).append("/?link=").append(Uri.encode(link.toString()));
            if (androidParameters != null) {
                uri.append("&apn=").append(Uri.encode(androidParameters.packageName));
                if (androidParameters.minimumVersion != null) {
                    uri.append("&amv=").append(androidParameters.minimumVersion);
                }
            }
            return new DynamicLink(Uri.parse(uri.toString()));
        }

        /**
         * Completes at once with the long link (set by setLongLink, else built from the parts) as
         * the short link, since no shortening service is reachable. Fails when neither is given.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri uri = longLink != null ? longLink : buildDynamicLink().getUri();
                return Tasks.forResult(new ShortDynamicLink(uri));
            } catch (IllegalStateException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters {

        final String packageName;
        final Integer minimumVersion;

        private AndroidParameters(String packageName, Integer minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {

            private final String packageName;
            private Integer minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }
}
