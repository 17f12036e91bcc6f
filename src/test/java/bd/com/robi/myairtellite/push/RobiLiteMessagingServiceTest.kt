/*
 * Checks how the messaging service turns an incoming message into a notification. message() builds
 * a RemoteMessage from string pairs in a Bundle. Keys with the gcm.n. prefix form the notification
 * payload, and the other keys are data. Each posted notification is read from the shadow
 * NotificationManager: its channel, title, text and the splash intent it opens.
 */
package bd.com.robi.myairtellite.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import bd.com.robi.myairtellite.activity.splash.SplashActivity
import bd.com.robi.myairtellite.utils.firebase.RobiLiteMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RobiLiteMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own service.
     */
    private val service = Robolectric.setupService(RobiLiteMessagingService::class.java)

    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })

    @Test
    fun notificationPayloadIsPostedOnGeneralAndOpensTheSplashWithItsPage() {
        // The permission is granted first because the service checks it before posting, as the
        // last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        service.onMessageReceived(message(
            "gcm.n.e" to "1", "gcm.n.title" to "New offer", "gcm.n.body" to "1 GB at 29 Tk", "pageNavigate" to "offer"))

        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("General", posted.channelId)
        assertEquals("New offer", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("1 GB at 29 Tk", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The saved intent behind the content PendingIntent shows that the tap opens the splash
        // with pageNavigate carried over.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals("offer", opens.getStringExtra("pageNavigate"))
    }

    @Test
    fun dataTitleAndBodyAreUsedWhenThereIsNoNotificationPayload() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        service.onMessageReceived(message("title" to "Bill", "body" to "Your bill is ready"))

        assertEquals("Bill", shadowOf(notifications).allNotifications.single().extras.getString(NotificationCompat.EXTRA_TITLE))
    }

    @Test
    fun messageWithoutBodyOrWithoutPermissionPostsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Two messages, each missing one thing: the first has no body, and the second arrives
        // after the permission is denied.
        service.onMessageReceived(message("title" to "Only a title"))
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message("title" to "Bill", "body" to "Your bill is ready"))

        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
