/*
 * Robolectric tests of where the splash screen sends the user at start. Each test sets the sign-in
 * state through AppTestSupport and, where needed, a network transport through network and extras
 * or data on the launch intent. It then starts the splash through splash and checks the next
 * screen with StartScreens.nextScreen. The cases cover a known subscriber, a new one, a rejected
 * token on Wi-Fi, cellular and no network, server errors, an invite link resolved through the
 * package manager, and an app-link bundle whose target URL host becomes the page key.
 */
package bd.com.robi.myairtellite.start

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.resources3.ViewIds
import app.util.AppState
import app.util.PrefsStore
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.activity.edit_profile.EditProfileActivity
import bd.com.robi.myairtellite.activity.login.LoginActivity
import bd.com.robi.myairtellite.activity.splash.SplashActivity
import bd.com.robi.myairtellite.start.StartScreens.nextScreen
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** A stored token of an existing subscriber, opened from a notification. */
    @Test
    fun storedTokenOfAnExistingSubscriberOpensTheDashboardWithThePageKey() {
        AppTestSupport.signIn()
        // The pageNavigate extra is expected to reach AppState.deepLinkPage for the dashboard to
        // act on.
        splash(Intent().putExtra("pageNavigate", "balance"))

        nextScreen(DashboardActivity::class.java)
        assertEquals("balance", AppState.deepLinkPage)
        // The splash also stores the subscriber type it read from user info.
        assertEquals("prepaid", PrefsStore.getUserMsisdnType())
    }

    @Test
    fun newSubscriberGoesToSignUp() {
        // A token for a number the server has not seen before.
        AppTestSupport.signIn(AppTestSupport.tokenFor(AppTestSupport.freshNumber()))
        splash()

        // The extra defaults to false here, so a missing extra fails the assertion.
        assertTrue(nextScreen(EditProfileActivity::class.java).getBooleanExtra("bundleKeyIsNewUser", false))
    }

    @Test
    fun rejectedTokenOnWifiGoesToLogin() {
        // A token the server rejects; on Wi-Fi the expected result is the login screen.
        AppTestSupport.signIn("expired-token")
        network(NetworkCapabilities.TRANSPORT_WIFI)
        splash()

        nextScreen(LoginActivity::class.java)
    }

    /** On cellular the server knows the number (its seed says 8801712345678): no login needed. */
    @Test
    fun rejectedTokenOnCellularSignsInByTheNetwork() {
        AppTestSupport.signIn("expired-token")
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        splash()

        nextScreen(DashboardActivity::class.java)
        // The token the splash saved must resolve on the server to the network's number, showing
        // it replaced the rejected token.
        assertEquals("8801712345678", StartScreens.userInfo(PrefsStore.getAuthToken()!!)["msisdn"].asString)
    }

    /** A server error on user info, a rejected token with no network and a failed network token each go to login. */
    @Test
    fun userInfoOrNetworkTokenFailuresGoToLogin() {
        AppTestSupport.signIn()
        // First case: the token is valid, but user info answers 500.
        AppTestSupport.answering("/api/lite/users/info" to MockResponse().setResponseCode(500))
        splash()
        nextScreen(LoginActivity::class.java)

        AppTestSupport.signIn("expired-token")
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Second case: capabilities with no transport stand for having no network at all.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        splash()
        nextScreen(LoginActivity::class.java)

        AppTestSupport.signIn("expired-token")
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Third case: on cellular, the network token call answers 503 and user info answers 401,
        // so neither way can sign in.
        AppTestSupport.answering("/api/v1/tokens" to MockResponse().setResponseCode(503), "/api/lite/users/info" to MockResponse().setResponseCode(401))
        splash()
        nextScreen(LoginActivity::class.java)
    }

    /** The invite link opens the splash as Android resolves it; after sign-up the referral is recorded. */
    @Test
    fun inviteLinkOpensTheSplashWhichStoresTheReferrerForSignUp() {
        // The sender's token is needed only to read the sender's referral list at the end.
        val sender = AppTestSupport.tokenFor("8801812345678")
        val receiver = AppTestSupport.freshNumber()
        AppTestSupport.signIn(AppTestSupport.tokenFor(receiver))
        val invite = Intent(Intent.ACTION_VIEW, Uri.parse("https://referral.example/?invitedby=8801812345678"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The intent is resolved through the package manager instead of naming the splash, so the
        // test also checks that the manifest's filter sends a browsable link of this form to it.
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(invite, 0)!!.activityInfo
        invite.setClassName(found.packageName, found.name)
        Robolectric.buildActivity(Class.forName(found.name).asSubclass(Activity::class.java), invite).setup()

        // The sign-up screen is built from the intent the splash started, so it runs as the app
        // would open it.
        val signUp = Robolectric.buildActivity(EditProfileActivity::class.java, nextScreen(EditProfileActivity::class.java)).setup().get()
        assertEquals("8801812345678", PrefsStore.getReferralNumber())
        signUp.findViewById<EditText>(ViewIds.editTextName).setText("Invited Friend")
        signUp.findViewById<View>(ViewIds.buttonSaveChange).performClick()
        Robolectric.buildActivity(DashboardActivity::class.java, nextScreen(DashboardActivity::class.java)).setup()
        // The stored referral number is expected to be cleared once it has been sent, so an empty
        // value marks the referral as recorded.
        AppTestSupport.waitUntil { PrefsStore.getReferralNumber() == "" }
        // The receiver appearing in the sender's list confirms on the server that the referral was
        // recorded.
        assertTrue(AppTestSupport.getAsSubscriber(sender, "api/v1/referrals?page=1").contains(receiver))
    }

    @Test
    fun facebookAppLinkHostIsThePageKey() {
        AppTestSupport.signIn()
        // The bundle's target_url host, offers, is what the dashboard should get as its page key.
        val appLink = Bundle().apply { putString("target_url", "example-lite://offers") }
        splash(Intent().putExtra("al_applink_data", appLink))

        nextScreen(DashboardActivity::class.java)
        assertEquals("offers", AppState.deepLinkPage)
    }

    private fun splash(intent: Intent = Intent()) {
        // setClass makes the given intent explicit for the splash and keeps any extras the test
        // put on it.
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    private fun network(transport: Int) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The shadow capabilities start with no transport, so only the given one is present.
        shadowOf(capabilities).addTransportType(transport)
        // Applied to the active network, which is the one whose capabilities the app is expected
        // to read.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }
}
