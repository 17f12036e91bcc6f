package app.analytics

import bd.com.robi.myairtellite.application.RobiApp
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Puts the device on the push topic of its account type (prepaid or postpaid) and takes it off
 * again at logout. Without a configured Firebase app (no google-services values) there is no
 * messaging service to join, and both calls do nothing.
 */
object AnalyticsLogger {
    fun subscribe(topic: String) {
        messaging()?.subscribeToTopic(topic)
    }

    fun unsubscribe(topic: String) {
        messaging()?.unsubscribeFromTopic(topic)
    }

    private fun messaging(): FirebaseMessaging? =
        if (FirebaseApp.getApps(RobiApp.getInstance()).isEmpty()) null else FirebaseMessaging.getInstance()
}
