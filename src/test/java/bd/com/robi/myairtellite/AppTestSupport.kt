package bd.com.robi.myairtellite

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import app.api.ApiManager
import app.util.AppState
import app.util.PrefsStore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the tests share: one stand-in API server for the whole test run, the app pointed at it,
 * subscribers set up and looked up on it directly, and a way to let the main looper run until the
 * app has done its work. Robolectric keeps the
 * app's Kotlin objects (AppState, ApiManager, PrefsStore) between tests, so reset() clears what a
 * previous test left in them.
 */
object AppTestSupport {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("api.server", it.baseUrl()) }
    }

    /** Seeded prepaid subscriber with a stored token. */
    const val PREPAID_TOKEN = "seed-token-rahim"

    /** The server of the replies the stand-in never gives, while a test uses it. */
    private var errors: MockWebServer? = null

    /** Starts the stand-in (once), points the app at it and clears the state a previous test left in the app. */
    fun reset() {
        errors?.shutdown()
        errors = null
        // A device has an ANDROID_ID, which every request sends; Robolectric has none.
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device"
        )
        // On a device the merged manifest starts Picasso's provider, which Picasso.get() needs.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        PrefsStore.clear()
        AppState.isSecondaryAccount = false
        AppState.rebuildRetrofit = false
        AppState.secondaryMsisdn = ""
        AppState.deepLinkPage = ""
        AppState.mainProductType = ""
        AppState.languageCode = "en"
        AppState.activityStack.clear()
        AppState.currentActivity = null
        pointAt(server.baseUrl())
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

    /** Rebuilds the app's clients for [baseUrl]: the shared one is rebuilt while rebuildRetrofit is set. */
    private fun pointAt(baseUrl: String) {
        System.setProperty("api.server", baseUrl)
        AppState.rebuildRetrofit = true
        ApiManager.reinitialize()
        AppState.rebuildRetrofit = false
    }

    /**
     * Points the app, until the next reset(), at a server that answers what the stand-in never
     * does (server errors, bodies that are not JSON): each request takes the first of [replies]
     * whose path starts with the request's, once; any other request is answered 404.
     */
    fun answering(vararg replies: Pair<String, MockResponse>): MockWebServer {
        val left = replies.toMutableList()
        return MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = synchronized(left) {
                    val reply = left.firstOrNull { request.path!!.startsWith(it.first) } ?: return MockResponse().setResponseCode(404)
                    left.remove(reply)
                    reply.second
                }
            }
            start()
            pointAt(url("/").toString())
            errors = this
        }
    }

    /** A reply of [status] whose body is a page, not JSON. */
    fun page(status: Int) = MockResponse().setResponseCode(status).setBody("<html><body>Bad gateway</body></html>")

    /** reset(), then signs in with a stored token as the splash would find it. */
    fun signIn(token: String = PREPAID_TOKEN) {
        reset()
        PrefsStore.setAuthToken(token)
    }

    /** The one HTTP client the tests call the stand-in server with directly. */
    private val http = OkHttpClient()

    /** The last number freshNumber() handed out; one count for the whole run. */
    private val lastFreshNumber = AtomicInteger()

    /**
     * A number no test has used in this run (a new subscriber once it signs in): "880150" and a
     * count of seven digits. normalizePhone takes it (13 digits, "88015"), and no seeded number
     * starts with "880150".
     */
    fun freshNumber(): String = "880150%07d".format(lastFreshNumber.incrementAndGet())

    /** Signs a number in through the server's OTP flow and returns its token. */
    fun tokenFor(msisdn: String): String {
        send("api/v1/tokens/create_opt", null, "POST", arrayOf("msisdn" to msisdn))
        val otp = server.issuedOtp(msisdn)
        val reply = send("api/v1/tokens/token_from_opt", null, "POST", arrayOf("msisdn" to msisdn, "otp" to otp))
        return JsonParser.parseString(reply).asJsonObject["content"].asString
    }

    /** The token of [number] after it has named itself [name] at sign-up, so it is no longer new. */
    fun namedSubscriber(number: String = freshNumber(), name: String = "Test $number"): String {
        val token = tokenFor(number)
        putAsSubscriber(token, "api/v1/user", "nickname" to name)
        return token
    }

    /** Signs [msisdn] in and puts [balance] on it through a paid invoice; returns its token. */
    fun subscriberWithBalance(msisdn: String, balance: Int): String {
        val token = tokenFor(msisdn)
        postAsSubscriber(token, "api/v1/payments/generate_invoice_url", "msisdn" to msisdn, "amount" to "$balance")
        server.invoices().last { it.msisdn == msisdn }.status = "success"
        return token
    }

    /** The prepaid balance the server holds for the subscriber of [token]. */
    fun prepaidBalance(token: String): Double =
        getJsonAsSubscriber(token, "api/v1/dashboard/prepaid_balance")["_embedded"].asJsonObject["balance_info"]
            .asJsonObject["balance_amt"].asDouble

    /** The server's reply to GET [path] for the subscriber of [token]. */
    fun getAsSubscriber(token: String, path: String): String = send(path, token, "GET", emptyArray())

    /** getAsSubscriber(), read as a JSON object. */
    fun getJsonAsSubscriber(token: String, path: String): JsonObject =
        JsonParser.parseString(getAsSubscriber(token, path)).asJsonObject

    /** The server's reply to POST [path] with the [form] fields, for the subscriber of [token]. */
    fun postAsSubscriber(token: String, path: String, vararg form: Pair<String, String>): String =
        send(path, token, "POST", form)

    /** The server's reply to PUT [path] with the [form] fields, for the subscriber of [token]. */
    fun putAsSubscriber(token: String, path: String, vararg form: Pair<String, String>): String =
        send(path, token, "PUT", form)

    /** Sends [method] [path] to the server, with the [token] header if there is one, and returns the reply's body. */
    private fun send(path: String, token: String?, method: String, form: Array<out Pair<String, String>>): String {
        val request = Request.Builder().url(server.baseUrl() + path)
        if (token != null) request.header("token", token)
        if (method != "GET") {
            request.method(method, FormBody.Builder().apply { form.forEach { (key, value) -> add(key, value) } }.build())
        }
        return http.newCall(request.build()).execute().use { it.body!!.string() }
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
