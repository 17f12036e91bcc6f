package bd.com.robi.myairtellite

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import app.api.ApiManager
import app.util.AppState
import app.util.PrefsStore
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * What the tests share: one stand-in API server for the whole test run, the app pointed at it,
 * and a way to let the main looper run until the app has done its work. Robolectric keeps the
 * app's Kotlin objects (AppState, ApiManager, PrefsStore) between tests, so reset() clears what a
 * previous test left in them.
 */
object AppTestSupport {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("api.server", it.baseUrl()) }
    }

    /** Seeded prepaid subscriber with a stored token. */
    const val PREPAID_TOKEN = "seed-token-rahim"

    /** Starts the stand-in (once) and clears the state a previous test left in the app. */
    fun reset() {
        server
        // A device has an ANDROID_ID, which every request sends; Robolectric has none.
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device"
        )
        // On a device the merged manifest starts Picasso's provider, which Picasso.get() needs.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        PrefsStore.clear()
        AppState.isLoading = false
        AppState.isRegistered = false
        AppState.currentUrl = ""
        AppState.userPhone = ""
        AppState.languageCode = "en"
        AppState.activityStack.clear()
        AppState.currentActivity = null
        ApiManager.reinitialize()
        ApiManager.userInfoLoading = false
        ApiManager.tokenLoading = false
        ApiManager.postpaidBillLoading = false
        ApiManager.balanceLoading = false
        ApiManager.productDetailsLoading = false
        ApiManager.dataPackLoading = false
        ApiManager.migrateLoading = false
        ApiManager.bundlesLoading = false
        ApiManager.secondaryAccountsLoading = false
    }

    /** reset(), then signs in with a stored token as the splash would find it. */
    fun signIn(token: String = PREPAID_TOKEN) {
        reset()
        PrefsStore.setAuthToken(token)
    }

    /** Signs a number in through the server's OTP flow and returns its token. */
    fun tokenFor(msisdn: String): String {
        val http = okhttp3.OkHttpClient()
        fun post(path: String, form: okhttp3.FormBody) = http.newCall(
            okhttp3.Request.Builder().url(server.baseUrl() + path).post(form).build()
        ).execute().use { it.body!!.string() }
        post("api/v1/tokens/create_opt", okhttp3.FormBody.Builder().add("msisdn", msisdn).build())
        val otp = server.issuedOtp(msisdn)
        val body = post(
            "api/v1/tokens/token_from_opt",
            okhttp3.FormBody.Builder().add("msisdn", msisdn).add("otp", otp).build()
        )
        return com.google.gson.JsonParser.parseString(body).asJsonObject["content"].asString
    }

    /**
     * Lets the main looper run, with the clock moving on, until the condition holds; fails after
     * ten seconds of real time. Server replies arrive on the main looper, as on a device.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    fun nextStartedActivity(): Intent {
        var next: Intent? = null
        waitUntil {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null
        }
        return next!!
    }
}
