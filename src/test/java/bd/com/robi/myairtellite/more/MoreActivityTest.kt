/*
 * Checks the More screen's banner and its download button for a separate app. When that app is
 * missing, the button opens its store page; when a launcher activity for its package is
 * registered, the button starts that activity instead. The shadow package manager stands in for
 * what is installed.
 */
package bd.com.robi.myairtellite.more

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.more.MoreActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {

    @Test
    fun bannerIsShownAndDownloadOpensTheStorePageWhenTheAppIsMissing() {
        AppTestSupport.signIn()
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()

        // The banner is the download text, a space and three newlines, then the note on supported
        // Android versions.
        assertEquals(
            more.getString(R.string.airtel_app_download_text) + " \n\n\n" +
                more.getString(R.string.my_airtel_is_only_applicable_for_android_five_and_above),
            more.findViewById<TextView>(R.id.tvMessage).text.toString()
        )
        more.findViewById<TextView>(R.id.btnDownloadApp).performClick()

        val store = shadowOf(more).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // A market-scheme VIEW intent for the package, which the platform resolves to the store.
        assertEquals("market://details?id=net.omobio.airtelsc", store.dataString)
    }

    @Test
    fun downloadStartsTheAppWhenItIsInstalled() {
        AppTestSupport.signIn()
        val main = ComponentName("net.omobio.airtelsc", "net.omobio.airtelsc.Main")
        val packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        // Adds an activity with a MAIN/LAUNCHER filter, so the package looks installed and a
        // launch intent for it can resolve.
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The screen is built after the package is registered, so it sees the app as installed.
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()

        more.findViewById<TextView>(R.id.btnDownloadApp).performClick()

        // The started component must be exactly the registered launcher activity.
        assertEquals(main, shadowOf(more).nextStartedActivity.component)
    }
}
