/*
 * Drives the two-step login screen, where one field and one button first take the phone number,
 * which requests an OTP, and then take the OTP. The button's tag marks the step, "0" for the
 * number and "1" for the OTP, and tests wait on it because the step changes only after the server
 * answers. Before each test AppTestSupport.reset runs and a fresh LoginActivity is built. submit
 * types and clicks after the button's debounce. One test checks StringHelper.normalizePhone
 * directly.
 */
package bd.com.robi.myairtellite.login

import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import app.resources3.ViewIds
import app.util.PrefsStore
import app.util.StringHelper
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.AppTestSupport.waitUntil
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.activity.login.LoginActivity
import bd.com.robi.myairtellite.start.StartScreens
import bd.com.robi.myairtellite.start.StartScreens.nextScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import okhttp3.mockwebserver.MockResponse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var login: LoginActivity
    /**
     * Getters, so they always read from the current login instance.
     */
    private val field get() = login.findViewById<EditText>(ViewIds.editText)
    private val button get() = login.findViewById<Button>(ViewIds.buttonLogin)

    @Before
    fun openLogin() {
        // Reset comes first, so the activity is built on clean state.
        AppTestSupport.reset()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /** Number, OTP, stored token, then the dashboard for an existing subscriber. */
    @Test
    fun numberAndOtpSignInAndOpenTheDashboard() {
        // Spaces, the country code and a dash are accepted in the number step.
        submit("+880 1712-345678")
        waitUntil { button.tag == "1" }
        assertEquals(login.getString(R.string.enter_otp), field.hint)

        submit("123456")
        nextScreen(DashboardActivity::class.java)
        // The stored token maps on the server to the number in country-code form, whatever form
        // was typed.
        assertEquals("8801712345678", StartScreens.userInfo(PrefsStore.getAuthToken()!!)["msisdn"].asString)
    }

    @Test
    fun numberFormsAreNormalized() {
        for (form in listOf("01712345678", "+880 1712-345678", "8801712345678", "017-1234-5678")) {
            // The form is passed as the assertion message, so a failure names the input that
            // broke.
            assertEquals(form, "01712345678", StringHelper.normalizePhone(form))
        }
        // Rejected forms: too short, the 011 prefix with and without the country code, and empty;
        // all give null rather than an exception.
        for (form in listOf("12345", "01112345678", "+880 1112-345678", "")) {
            assertNull(form, StringHelper.normalizePhone(form))
        }
    }

    @Test
    fun wrongOtpShowsTheServersReason() {
        submit("01912345678")
        waitUntil { button.tag == "1" }
        submit("000000")

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error: The OTP is wrong or has expired", ShadowToast.getTextOfLatestToast())
        // A failed OTP stores no token; the signed-out value is an empty string.
        assertEquals("", PrefsStore.getAuthToken())
    }

    @Test
    fun invalidNumberEmptyOtpAndBackShowTheirSteps() {
        submit("12345")
        assertEquals(login.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast())

        submit("01812345678")
        waitUntil { button.tag == "1" }
        submit("")
        assertEquals(login.getString(R.string.empty_otp), ShadowToast.getTextOfLatestToast())

        // Back on the OTP step returns to the number step, with hint and button text reset.
        login.onBackPressed()
        assertEquals("0", button.tag)
        assertEquals(login.getString(R.string.mobile_number), field.hint)
        assertEquals(login.getString(R.string.send_otp), button.text.toString())
    }

    /** A server error on the number step, and a page instead of a reason on the OTP step, keep the step. */
    @Test
    fun serverErrorsWithoutAReasonKeepTheStepAndCloseTheLoader() {
        // The two create_opt entries are meant for the first and second number submissions in
        // turn: a 503 first, then success. The OTP request then gets an error page instead of JSON
        // with a reason.
        AppTestSupport.answering(
            "/api/v1/tokens/create_opt" to MockResponse().setResponseCode(503),
            "/api/v1/tokens/create_opt" to MockResponse().setBody("""{"content":"sent"}"""),
            "/api/v1/tokens/token_from_opt" to AppTestSupport.page(400),
        )
        submitAndAwaitTheLoadersEnd("01712345678")
        // After the 503 the screen stays on the number step.
        assertEquals("0", button.tag)

        submit("01712345678")
        waitUntil { button.tag == "1" }
        submitAndAwaitTheLoadersEnd("123456")
        // The unparseable error keeps the OTP step and stores no token.
        assertEquals("1", button.tag)
        assertEquals("", PrefsStore.getAuthToken())
    }

    private fun submitAndAwaitTheLoadersEnd(text: String) {
        submit(text)
        // Runs pending transactions so the loader fragment is added before the wait; otherwise the
        // null check could pass before the loader ever appeared.
        login.supportFragmentManager.executePendingTransactions()
        waitUntil { login.supportFragmentManager.findFragmentByTag("loaderDialogFragment") == null }
    }

    @Test
    fun noNetworkShowsItsMessage() {
        val cm = login.getSystemService(ConnectivityManager::class.java)
        // A null active network makes the app see no connection, so it shows its message and stays
        // on the number step.
        shadowOf(cm).setActiveNetworkInfo(null)
        submit("01712345678")

        assertEquals(login.getString(R.string.internet_connection_error), ShadowToast.getTextOfLatestToast())
        assertEquals("0", button.tag)
    }

    /** Types [text] and taps the button, after the half second (wall clock) its debounce asks for. */
    private fun submit(text: String) {
        field.setText(text)
        // 510 ms is just past the 500 ms debounce; a real sleep is needed because the debounce
        // uses wall-clock time, which Robolectric's looper does not advance.
        Thread.sleep(510)
        button.performClick()
    }
}
