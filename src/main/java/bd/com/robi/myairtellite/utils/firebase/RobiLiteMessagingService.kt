/*
 * Turns incoming push messages into system notifications that open the splash screen when tapped.
 * onMessageReceived takes the title and body from the notification payload, falling back to the
 * data map, and passes them with an optional pageNavigate value to showNotification.
 * showNotification checks the notification permission on newer Android and builds a one-shot tap
 * intent through createPendingIntent. It then makes sure the "General" channel exists and posts
 * the notification. Exceptions in either path are printed rather than thrown.
 */
package bd.com.robi.myairtellite.utils.firebase

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.resources3.ColorRes
import app.resources3.MipmapIds
import app.util.PermissionUtil
import app.util.StringHelper.logDebug
import app.util.StringHelper.logWarning
import bd.com.robi.myairtellite.activity.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class RobiLiteMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            logDebug("onMessageReceived() called with: remoteMessage = $remoteMessage", "ExampleAppMessaging")

            // Each field prefers the notification payload and falls back to the data map key of
            // the same name. A value missing from both ends up as an empty string.
            var title = remoteMessage.notification?.title
            if (remoteMessage.notification == null || title == null) {
                title = remoteMessage.data["title"]
            }
            title = title ?: ""

            var body = remoteMessage.notification?.body
            if (remoteMessage.notification == null || body == null) {
                body = remoteMessage.data["body"]
            }
            body = body ?: ""

            var pageNavigate = remoteMessage.data["pageNavigate"]
            pageNavigate = pageNavigate ?: ""

            // If either the title or the body is still empty after the fallback, nothing is
            // posted.
            if (title.isNotEmpty() && body.isNotEmpty()) {
                showNotification(title, body, pageNavigate)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        // The token itself is not logged, it identifies this device at the push service
        logWarning("onNewToken() called", "ExampleAppMessaging")
    }

    /**
     * From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
     * there. FLAG_ONE_SHOT lets the intent fire only once. The id is the request code, so
     * different ids keep separate PendingIntents for the same activity.
     */
    fun createPendingIntent(context: Context, id: Int, intent: Intent): PendingIntent {
        return if (SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT)
        }
    }

    fun showNotification(title: String, body: String, pageNavigate: String) {
        try {
            // On Android 13 and later, posting needs the POST_NOTIFICATIONS runtime grant, so
            // without it the call returns silently.
            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionUtil.isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    return
                }
            }

            val channelId = "General"

            // Keeps the low 32 bits of the epoch milliseconds, so notifications posted at
            // different moments get different ids and stack rather than replace each other. The
            // value can be negative.
            val notificationId = System.currentTimeMillis().toInt()

            val intent = Intent(this, SplashActivity::class.java)
            // The launched activity sees the pageNavigate key only when the message carried a
            // non-empty target.
            if (pageNavigate.isNotEmpty()) {
                intent.putExtra("pageNavigate", pageNavigate)
            }

            val pendingIntent = createPendingIntent(this, System.currentTimeMillis().toInt(), intent)

            val notificationBuilder =
                NotificationCompat.Builder(this, channelId).apply {
                    setSmallIcon(MipmapIds.ic_app_notification_icon)
                    setWhen(System.currentTimeMillis())
                    setContentTitle(title)
                    setContentText(body)
                    setColor(ContextCompat.getColor(this@RobiLiteMessagingService, ColorRes.colorPrimary))
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                }


            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // From Android 8, a notification posted to a channel that doesn't exist is not shown,
            // so the channel is created before notify. Creating it again with the same id does not
            // reset settings the user has changed.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = "General Notifications"
                val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.description = "Example App General Notifications"
                notificationManager.createNotificationChannel(notificationChannel)
            }

            notificationManager.notify(notificationId, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
