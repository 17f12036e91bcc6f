package bd.com.robi.myairtellite.dashboard

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.activity.splash.SplashActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.atomic.AtomicInteger

/** What the dashboard tests share: reaching the dashboard from the splash, and the header. */
object DashboardScreens {
    private val next = AtomicInteger((System.nanoTime() % 10_000).toInt())
    private val http = OkHttpClient()

    /** A number no other test has used in this run (a new subscriber once it signs in). */
    fun freshNumber(): String = "880137%07d".format(next.incrementAndGet())

    /** The token of a fresh subscriber who has finished sign-up (has a name). */
    fun subscriber(number: String = freshNumber()): String {
        val token = AppTestSupport.tokenFor(number)
        call(token, Request.Builder().url(AppTestSupport.server.baseUrl() + "api/v1/user")
            .put(FormBody.Builder().add("nickname", "Test $number").build()))
        return token
    }

    /** The splash, launched with [extras], followed to the dashboard it opens. */
    fun openDashboard(extras: Intent.() -> Unit = {}): ActivityController<DashboardActivity> {
        val start = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).apply(extras)
        Robolectric.buildActivity(SplashActivity::class.java, start).setup()
        val intent = AppTestSupport.nextStartedActivity()
        assertEquals(DashboardActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()
    }

    fun headerNumber(dashboard: DashboardActivity): String =
        dashboard.supportActionBar!!.customView.findViewById<TextView>(ViewIds.textViewMsisdn).text.toString()

    fun headerName(dashboard: DashboardActivity): String =
        dashboard.supportActionBar!!.customView.findViewById<TextView>(ViewIds.textViewProfileName).text.toString()

    /** Taps the header number and returns the rows of the dropdown it opens, laid out. */
    fun openDropdown(dashboard: DashboardActivity): List<View> {
        dashboard.supportActionBar!!.customView.findViewById<View>(ViewIds.textViewMsisdn).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(ViewIds.recycler_view_accounts)
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, 2000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Links [number] to the subscriber of [token] through the server's OTP steps. */
    fun link(token: String, number: String) {
        post(token, "api/v1/secondary_accounts/send_request", FormBody.Builder().add("secondary_msisdn", number).build())
        val otp = AppTestSupport.server.issuedOtp(number)
        post(token, "api/v1/secondary_accounts", FormBody.Builder().add("secondary_msisdn", number).add("otp", otp).build())
    }

    /** The server's reply to GET [path] for the subscriber of [token]. */
    fun get(token: String, path: String): String = call(token, Request.Builder().url(AppTestSupport.server.baseUrl() + path))

    private fun post(token: String, path: String, form: FormBody) =
        call(token, Request.Builder().url(AppTestSupport.server.baseUrl() + path).post(form))

    private fun call(token: String, request: Request.Builder): String =
        http.newCall(request.header("token", token).build()).execute().use { it.body!!.string() }
}
