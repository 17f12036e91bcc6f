/*
 * Exercises numbers linked to a subscriber from the dashboard: the account dropdown, acting for a
 * linked number, deleting one by long press, falling back to the primary, and linking a new one
 * through the OTP screen and its errors. Each test builds its own subscriber, usually through
 * primaryWith, so linked numbers never leak between tests. Rows come from
 * DashboardScreens.openDropdown: the primary first, then the linked numbers, then the "add" entry
 * last, which secondaryAccountItems also counts. Server-side effects are checked with
 * AppTestSupport's requests made as the subscriber.
 */
package bd.com.robi.myairtellite.dashboard

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.ApiManager
import app.resources3.StringIds
import app.resources3.ViewIds
import app.util.AppState
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.AppTestSupport.freshNumber
import bd.com.robi.myairtellite.AppTestSupport.nextStartedActivity
import bd.com.robi.myairtellite.AppTestSupport.waitUntil
import bd.com.robi.myairtellite.activity.add_secondary_account.SecondaryAccountAddActivity
import bd.com.robi.myairtellite.dashboard.DashboardScreens.headerNumber
import bd.com.robi.myairtellite.dashboard.DashboardScreens.openDashboard
import bd.com.robi.myairtellite.dashboard.DashboardScreens.openDropdown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SecondaryAccountTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A new subscriber with [linked] numbers linked to it, signed in; returns its token. */
    private fun primaryWith(vararg linked: String): String {
        val token = AppTestSupport.namedSubscriber()
        // Links are made on the server before sign-in, so the dashboard's first load already
        // includes them.
        linked.forEach { DashboardScreens.link(token, it) }
        AppTestSupport.signIn(token)
        return token
    }

    /**
     * A non-alert latest dialog throws ClassCastException and fails the test.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The dropdown lists primary, linked number and "add"; choosing the number acts for it. */
    @Test
    fun choosingALinkedNumberMakesRequestsActForIt() {
        val linked = freshNumber()
        primaryWith(linked)
        val dashboard = openDashboard().get()
        // 3 = primary + one linked number + the add entry.
        waitUntil { dashboard.secondaryAccountItems.size == 3 }

        val rows = openDropdown(dashboard)
        assertEquals(3, rows.size)
        // The linked number has no name, so it is listed by its number.
        assertEquals(linked, rows[1].findViewById<TextView>(ViewIds.tv_item_time).text.toString())
        // Row 2 is the add entry, marked by its visible add layout.
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(ViewIds.account_add_val_ll).visibility)
        rows[1].performClick()

        assertEquals("+$linked", headerNumber(dashboard))
        // AppState stores the bare number, while the header shows it with a "+".
        assertEquals(linked, AppState.secondaryMsisdn)
        // The user info the app fetches next comes back for the linked number.
        waitUntil { ApiManager.userInfo?.msisdn == linked }
    }

    /** Long press, confirm, the number is unlinked on the server and the list reloads. */
    @Test
    fun longPressDeletesALinkedNumberAfterConfirmation() {
        val linked = freshNumber()
        val token = primaryWith(linked)
        val dashboard = openDashboard().get()
        waitUntil { dashboard.secondaryAccountItems.size == 3 }

        // Row 1 is the linked number.
        openDropdown(dashboard)[1].performLongClick()
        val confirm = latestAlert()
        assertEquals(app.getString(StringIds.account_delete_confirmation_title),
            confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The list reloads after the delete; the toast and server check follow once it no longer
        // holds the number.
        waitUntil { dashboard.secondaryAccountItems.none { it.msisdn == "+$linked" } }
        assertEquals(app.getString(StringIds.delete_secondary_account), ShadowToast.getTextOfLatestToast())
        // Confirms the unlink reached the server, not just the local list.
        assertFalse(AppTestSupport.getAsSubscriber(token, "api/lite/users/secondary_accounts").contains(linked))
    }

    /** Deleting the number being acted for returns the header and requests to the primary. */
    @Test
    fun deletingTheChosenNumberFallsBackToThePrimary() {
        val primary = freshNumber()
        val linked = freshNumber()
        // The primary number is chosen here so the header fallback can be compared against it.
        val token = AppTestSupport.namedSubscriber(primary)
        DashboardScreens.link(token, linked)
        AppTestSupport.signIn(token)
        val dashboard = openDashboard().get()
        waitUntil { dashboard.secondaryAccountItems.size == 3 }
        openDropdown(dashboard)[1].performClick()
        // The switch to the linked number must be confirmed before deleting it, or the fallback
        // would be tested from the primary.
        waitUntil { ApiManager.userInfo?.msisdn == linked }

        openDropdown(dashboard)[1].performLongClick()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // 2 = primary + add entry.
        waitUntil { dashboard.secondaryAccountItems.size == 2 }
        assertEquals("+$primary", headerNumber(dashboard))
        assertFalse(AppState.isSecondaryAccount)
        // Both secondary fields are reset, not just the header.
        assertEquals("", AppState.secondaryMsisdn)
    }

    /** The primary number can't be deleted; a long press only warns. */
    @Test
    fun longPressOnThePrimaryOnlyWarns() {
        val linked = freshNumber()
        val token = primaryWith(linked)
        val dashboard = openDashboard().get()
        waitUntil { dashboard.secondaryAccountItems.size == 3 }

        // Row 0 is always the primary.
        openDropdown(dashboard)[0].performLongClick()

        assertEquals(app.getString(StringIds.primary_account_delete_warning),
            latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The warning deleted nothing on the server: the linked number is still there.
        assertTrue(AppTestSupport.getAsSubscriber(token, "api/lite/users/secondary_accounts").contains(linked))
    }

    /** From the dropdown's "add" entry, a number and its OTP link it; the dashboard lists it. */
    @Test
    fun addingANumberWithItsOtpLinksIt() {
        // No linked numbers, so the dropdown is primary plus add, and row 1 is the add entry.
        primaryWith()
        // The controller is kept so the dashboard can be paused and resumed after the number is
        // added.
        val controller = openDashboard()
        val dashboard = controller.get()
        waitUntil { dashboard.secondaryAccountItems.size == 2 }
        openDropdown(dashboard)[1].performClick()
        val intent = nextStartedActivity()
        assertEquals(SecondaryAccountAddActivity::class.java.name, intent.component!!.className)
        // The add screen is built from the captured intent, since Robolectric does not launch it.
        val addController = Robolectric.buildActivity(SecondaryAccountAddActivity::class.java, intent).setup()
        val number = freshNumber()

        // Turns the number into local form: its first three characters are dropped and a 0 is
        // prefixed, so a 13-character number becomes 11 characters.
        addController.get().findViewById<EditText>(ViewIds.editTextMobileNumber).setText("0" + number.substring(3))
        addController.get().findViewById<View>(ViewIds.buttonOtpLogin).performClick()
        // The OTP field appears once the OTP request has succeeded.
        waitUntil { addController.get().findViewById<View>(ViewIds.editTextOtp).visibility == View.VISIBLE }
        // The phone is turned before the OTP is typed: the new screen sends it for the same number.
        val add = addController.recreate().get()
        val otpInput = add.findViewById<EditText>(ViewIds.editTextOtp)
        // The recreated screen must come back on the OTP step.
        waitUntil { otpInput.visibility == View.VISIBLE }
        // Reads the code the test server issued for this number.
        otpInput.setText(AppTestSupport.server.issuedOtp(number))
        add.findViewById<View>(ViewIds.buttonOtpLogin).performClick()

        // The screen finishes itself on a successful link.
        waitUntil { add.isFinishing }
        assertEquals(app.getString(StringIds.account_add_successful), ShadowToast.getTextOfLatestToast())
        // The pause and resume are what make the dashboard load its list again, which brings in
        // the new number.
        controller.pause().resume()
        waitUntil { dashboard.secondaryAccountItems.any { it.msisdn == "+$number" } }
    }

    /** An invalid number, an empty OTP and a wrong OTP each show their text. */
    @Test
    fun addScreenShowsItsErrorTexts() {
        primaryWith()
        val add = Robolectric.buildActivity(SecondaryAccountAddActivity::class.java).setup().get()
        val numberInput = add.findViewById<EditText>(ViewIds.editTextMobileNumber)
        val otpInput = add.findViewById<EditText>(ViewIds.editTextOtp)
        val button = add.findViewById<View>(ViewIds.buttonOtpLogin)

        // Too short to be a valid number; the check fails without a request, so the toast is read
        // at once.
        numberInput.setText("0123")
        button.performClick()
        assertEquals(app.getString(StringIds.invalid_number), ShadowToast.getTextOfLatestToast())

        numberInput.setText(freshNumber())
        button.performClick()
        waitUntil { otpInput.visibility == View.VISIBLE }
        // A second click, with the OTP field still empty.
        button.performClick()
        assertEquals(app.getString(StringIds.empty_otp), ShadowToast.getTextOfLatestToast())

        // A wrong code: the server's reason is shown with an "Error: " prefix, and the screen
        // stays open.
        otpInput.setText("000000")
        button.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error: The OTP is wrong or has expired" }
        assertFalse(add.isFinishing)
    }
}
