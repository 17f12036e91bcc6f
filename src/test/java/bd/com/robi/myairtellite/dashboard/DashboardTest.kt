/*
 * Drives the dashboard screen under Robolectric against the shared test server. It checks that the
 * header and avatar load, that the update dialogs appear, that each tile opens its screen, and it
 * covers pull-to-refresh, a notification deep link, the language switch and logout. Each test
 * signs in through AppTestSupport, opens the activity with DashboardScreens.openDashboard, and
 * then reads views or the queue of started activities. AppState and the JVM default Locale are
 * global, so setup clears the update-dialog flag and teardown puts back the locale captured when
 * the test instance was built.
 */
package bd.com.robi.myairtellite.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources3.ViewIds
import app.util.AppState
import app.util.PrefsStore
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.AppTestSupport.freshNumber
import bd.com.robi.myairtellite.AppTestSupport.nextStartedActivity
import bd.com.robi.myairtellite.AppTestSupport.waitUntil
import bd.com.robi.myairtellite.activity.balance.BalanceActivity
import bd.com.robi.myairtellite.activity.combo_pack.ComboPackActivity
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.activity.internet_pack.InternetPackActivity
import bd.com.robi.myairtellite.activity.login.LoginActivity
import bd.com.robi.myairtellite.activity.more.MoreActivity
import bd.com.robi.myairtellite.activity.offer.OfferActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import bd.com.robi.myairtellite.activity.referral.ReferralActivity
import bd.com.robi.myairtellite.activity.usage_history.UsageHistoryActivity
import bd.com.robi.myairtellite.activity.voice_pack.VoicePackActivity
import bd.com.robi.myairtellite.application.RobiApp
import bd.com.robi.myairtellite.dashboard.DashboardScreens.headerName
import bd.com.robi.myairtellite.dashboard.DashboardScreens.headerNumber
import bd.com.robi.myairtellite.dashboard.DashboardScreens.openDashboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * Captured when the test instance is created, before any test switches the app to Bengali, so
     * restoreLocale has the original to put back.
     */
    private val locale = Locale.getDefault()

    @Before
    fun clearUpdateDialogFlag() {
        // AppState is static and outlives each test; resetting the flag makes every test open the
        // dashboard as a fresh launch would, which the update-dialog test depends on.
        AppState.updateDialogShown = false
    }

    @After
    fun restoreLocale() {
        // The language test may change the JVM default locale; restoring it keeps later tests
        // reading English strings and Latin digits.
        Locale.setDefault(locale)
    }

    /** Header and avatar from the server, no update dialog for the current version, and the nine tiles. */
    @Test
    fun dashboardShowsTheAccountAndEachTileOpensItsScreen() {
        AppTestSupport.signIn()
        val dashboard = openDashboard().get()
        // The header is filled only after the account data arrives, so the test waits on the
        // number before reading the name.
        waitUntil { headerNumber(dashboard) == "+8801712345678" }
        assertEquals("Rahim", headerName(dashboard))
        // Item 0 of secondaryAccountItems is the signed-in account; building the expected URL from
        // the server's baseUrl keeps the check independent of the port the test server runs on.
        assertEquals(AppTestSupport.server.baseUrl() + "avatars/8801712345678.png", dashboard.secondaryAccountItems[0].avatar)
        // Picasso shows its own drawable only for a picture it loaded; placeholder and error are plain ones.
        val avatar = dashboard.supportActionBar!!.customView.findViewById<ImageView>(ViewIds.profile_image)
        // Matching by simple class name avoids importing the library's internal drawable class;
        // waiting for it shows the image really loaded rather than falling back to the placeholder
        // or error image.
        waitUntil { avatar.drawable?.javaClass?.simpleName == "PicassoDrawable" }
        // Waits for the version answer first, so the null dialog check means "no dialog needed"
        // and not "check not finished yet".
        waitUntil { dashboard.viewModel.appVersionLiveData.value != null }
        assertNull(ShadowDialog.getLatestDialog())

        val grid = dashboard.findViewById<RecyclerView>(ViewIds.recyclerview_dashboard)
        // Listed in adapter order, so index i is the screen tile i must open.
        val screens = listOf(
            BalanceActivity::class.java, InternetPackActivity::class.java, RechargeActivity::class.java,
            ComboPackActivity::class.java, UsageHistoryActivity::class.java, VoicePackActivity::class.java,
            OfferActivity::class.java, ReferralActivity::class.java, MoreActivity::class.java
        )
        // Equal counts rule out a missing or extra tile.
        assertEquals(screens.size, grid.adapter!!.itemCount)
        screens.forEachIndexed { position, screen ->
            val tile = grid.findViewHolderForAdapterPosition(position)!!.itemView
            assertTrue(tile.findViewById<TextView>(ViewIds.textViewTitle).text.isNotBlank())
            assertNotNull(tile.findViewById<ImageView>(ViewIds.imageViewIcon).drawable)
            tile.performClick()
            // Started intents are taken one at a time, so each iteration sees only the intent its
            // own click produced.
            assertEquals(screen.name, nextStartedActivity().component!!.className)
        }
    }

    /** Versions above the app's show the forced dialog (no close icon), then the optional one. */
    @Test
    fun raisedVersionsShowTheForcedThenTheOptionalUpdateDialog() {
        AppTestSupport.signIn()
        // Reads the server's current versions so the finally block can restore them for the other
        // tests that share the server.
        val seeded = AppTestSupport.getJsonAsSubscriber(AppTestSupport.PREPAID_TOKEN, "api/lite/app_settings/app_versions")
        try {
            // Arguments are (latest, forced), matching the restore call below; with the forced
            // version above the app's, the forced dialog shows and hides its close icon.
            AppTestSupport.server.setAppVersions(3, 2)
            val dashboard = openDashboard().get()
            waitUntil { ShadowDialog.getLatestDialog() != null }
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // The hidden cross is what marks the dialog as forced.
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.cross).visibility)

            // A later start, with only the latest version above the app's.
            AppState.updateDialogShown = false
            // Forced drops to 1, which the doc comment places at or below the app's version, while
            // latest 3 stays above it, so only the optional dialog qualifies.
            AppTestSupport.server.setAppVersions(3, 1)
            // Calls the check directly instead of restarting the activity.
            dashboard.viewModel.checkAppVersion()
            // The visible cross tells the new optional dialog apart from the forced one, which is
            // still the latest dialog until the new one appears.
            waitUntil { ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.cross).visibility == View.VISIBLE }
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            // Runs even if an assertion fails, so a raised forced version never leaks into later
            // tests.
            AppTestSupport.server.setAppVersions(seeded["latest"].asInt, seeded["forced"].asInt)
        }
    }

    /** Pulling down fetches the account list again. */
    @Test
    fun pullToRefreshReloadsTheAccounts() {
        // A fresh subscriber keeps the number linked below out of the other tests' account lists.
        val token = AppTestSupport.namedSubscriber()
        AppTestSupport.signIn(token)
        val dashboard = openDashboard().get()
        // Waiting for the first load means the linked number can only show up through the refresh.
        waitUntil { dashboard.secondaryAccountItems.isNotEmpty() }
        val linked = freshNumber()
        // The number is linked on the server after the dashboard has loaded, so it is absent from
        // the list until the next fetch.
        DashboardScreens.link(token, linked)

        // Assumes the grid's direct parent is the SwipeRefreshLayout.
        val refresh = dashboard.findViewById<View>(ViewIds.recyclerview_dashboard).parent as SwipeRefreshLayout
        // mListener is private; calling it through reflection runs the same callback a pull
        // gesture would, without simulating touch events.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        // The list shows numbers with a "+" prefix, while freshNumber returns them without one.
        waitUntil { dashboard.secondaryAccountItems.any { it.msisdn == "+$linked" } }
    }

    /** A notification's page key opens its screen once. */
    @Test
    fun aPageKeyFromANotificationOpensItsScreen() {
        AppTestSupport.signIn()
        // The controller is not kept; only the activities it starts matter here.
        openDashboard { putExtra("pageNavigate", "my_offer") }

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every started activity until nextStartedActivity returns null; other screens may
        // start as well, so the test checks membership rather than order.
        val started = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(OfferActivity::class.java.name in started)
        // The page key is cleared to an empty string after use, so a later dashboard start does
        // not open the offers again.
        assertEquals("", AppState.deepLinkPage)
    }

    /** The language menu restarts the dashboard in Bengali (texts and header digits), and back in English. */
    @Test
    fun languageMenuRestartsTheDashboardInBengali() {
        AppTestSupport.signIn()
        val dashboard = openDashboard().get()

        shadowOf(dashboard).clickMenuItem(ViewIds.action_language)

        // The switch restarts by starting a new DashboardActivity intent; Robolectric does not
        // launch it, so it is built by hand below.
        val restart = nextStartedActivity()
        assertEquals(DashboardActivity::class.java.name, restart.component!!.className)
        assertEquals("bn", RobiApp.getLocaleManager().language)
        val again = Robolectric.buildActivity(DashboardActivity::class.java, restart).setup().get()
        // After the switch even the header digits of the number are rendered in Bengali numerals.
        waitUntil { headerNumber(again) == "+৮৮০১৭১২৩৪৫৬৭৮" }
        assertEquals("ব্যালেন্স ও বিল", firstTileTitle(again))

        // A second click toggles the language back to English.
        shadowOf(again).clickMenuItem(ViewIds.action_language)
        val english = Robolectric.buildActivity(DashboardActivity::class.java, nextStartedActivity()).setup().get()
        assertEquals("en", RobiApp.getLocaleManager().language)
        assertEquals("Balance and bill", firstTileTitle(english))
    }

    /**
     * Position 0 is the balance tile, per the order checked in the first test.
     */
    private fun firstTileTitle(dashboard: DashboardActivity) =
        dashboard.findViewById<RecyclerView>(ViewIds.recyclerview_dashboard).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<TextView>(ViewIds.textViewTitle).text.toString()

    /** Logout ends the session, a chosen secondary number included. */
    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        AppTestSupport.signIn()
        val dashboard = openDashboard().get()
        // Sets a secondary-account state directly, so the test can prove that logout clears it
        // too.
        AppState.isSecondaryAccount = true
        AppState.secondaryMsisdn = "8801812345678"

        shadowOf(dashboard).clickMenuItem(ViewIds.action_logout)

        assertEquals(LoginActivity::class.java.name, nextStartedActivity().component!!.className)
        // The signed-out token is an empty string, not null.
        assertEquals("", PrefsStore.getAuthToken())
        assertFalse(AppState.isSecondaryAccount)
        assertEquals("", AppState.secondaryMsisdn)
    }
}
