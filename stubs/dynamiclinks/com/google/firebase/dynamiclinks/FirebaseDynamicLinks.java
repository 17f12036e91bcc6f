// Stand-in for Firebase Dynamic Links' entry point (com.google.firebase.dynamiclinks), which no
// package registry serves. It reads links from the launching intent and builds links locally,
// with no Firebase service behind it.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /**
     * Completes with the deep link of the intent's data: the "link" query parameter when the data
     * is a long dynamic link, else the data itself. With no data the result is still non-null and
     * its getLink() is null.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        Uri link = data;
        if (data != null && data.isHierarchical()) {
            String inner = data.getQueryParameter("link");
            if (inner != null) link = Uri.parse(inner);
        }
        return Tasks.forResult(new PendingDynamicLinkData(link));
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
