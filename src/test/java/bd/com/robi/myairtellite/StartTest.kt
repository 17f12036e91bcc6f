package bd.com.robi.myairtellite

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.activity.login.LoginActivity
import bd.com.robi.myairtellite.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The app's start: SplashActivity launched as the launcher does, against the stand-in server,
 * following each screen it opens until none follows, then printing the screen and its visible
 * texts. With -Dstart.token=<token> a stored token is there at the start (see the README).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startRoutesToTheScreenForTheStoredToken() {
        val token = System.getProperty("start.token")
        if (token == null) AppTestSupport.reset() else AppTestSupport.signIn(token)

        val screen = start()

        println("Screen: ${screen.javaClass.simpleName}")
        visibleTexts(screen.window.decorView).forEach { println("  $it") }
        if (token == null) {
            assertEquals(LoginActivity::class.java, screen.javaClass)
            assertTrue(visibleTexts(screen.window.decorView).isNotEmpty())
        } else if (token == AppTestSupport.PREPAID_TOKEN) {
            assertEquals(DashboardActivity::class.java, screen.javaClass)
        }
    }

    private fun start(): Activity {
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var next = app.nextStartedActivity
            val end = System.currentTimeMillis() + 4_000
            // A permission request is started as an intent with no component: not a screen.
            while (next?.component == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
                next = app.nextStartedActivity
            }
            if (next?.component == null) return screen
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(type, next).setup().get()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
