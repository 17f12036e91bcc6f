package bd.com.robi.myairtellite.dashboard

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the dashboard tests share: reaching the dashboard from the splash, the header and its dropdown, and linking numbers. */
object DashboardScreens {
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
        AppTestSupport.postAsSubscriber(token, "api/v1/secondary_accounts/send_request", "secondary_msisdn" to number)
        val otp = AppTestSupport.server.issuedOtp(number)
        AppTestSupport.postAsSubscriber(token, "api/v1/secondary_accounts", "secondary_msisdn" to number, "otp" to otp)
    }
}
