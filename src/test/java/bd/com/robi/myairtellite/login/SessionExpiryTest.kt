/*
 * Checks the 401 handling while signed in. Saving the edit profile screen sends a request, the
 * server rejects the unknown token, and an auth alert opens on the current activity; its OK clears
 * the token and starts login on a cleared task. The second test checks that when an earlier screen
 * is destroyed after opening a new one, AppState.currentActivity still points at the live screen
 * that shows the alert.
 */
package bd.com.robi.myairtellite.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.resources3.ViewIds
import app.util.AppState
import app.util.PrefsStore
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.AppTestSupport.waitUntil
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.edit_profile.EditProfileActivity
import bd.com.robi.myairtellite.activity.login.LoginActivity
import bd.com.robi.myairtellite.start.StartScreens.nextScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    /** A token the server no longer knows: every request answers 401. */
    @Before
    fun expiredSession() {
        AppTestSupport.signIn("expired-token")
    }

    /** A 401 while signed in shows the auth alert; its OK clears the token and opens login. */
    @Test
    fun unauthorizedReplyShowsTheAuthAlertWhoseOkLogsOut() {
        // false marks an existing user editing a profile rather than signing up.
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, intent(false)).setup().get()
        save(edit)

        val alert = authAlert()
        // The alert's title, not its message, carries the auth error text.
        assertEquals(edit.getString(R.string.auth_error), alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the OK click before its results are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", PrefsStore.getAuthToken())
        // FLAG_ACTIVITY_CLEAR_TASK empties the task, so back cannot return to a signed-in screen.
        assertTrue(nextScreen(LoginActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** Login opens sign-up and finishes: its end must not take the alert from sign-up. */
    @Test
    fun screenOpenedByAFinishedOneKeepsTheAlert() {
        // The controller is kept so login can be destroyed after sign-up has started.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val signUp = Robolectric.buildActivity(EditProfileActivity::class.java, intent(true)).setup().get()
        // Login is destroyed after sign-up starts, as when login opens sign-up and finishes.
        login.pause().stop().destroy()
        save(signUp)

        authAlert()
        // Same instance, not just the same class: the alert must belong to the live sign-up
        // screen.
        assertSame(signUp, AppState.currentActivity)
    }

    /**
     * EditProfileActivity reads these two extras.
     */
    private fun intent(newUser: Boolean) = Intent(RuntimeEnvironment.getApplication(), EditProfileActivity::class.java)
        .putExtra("bundleKeyIsNewUser", newUser).putExtra("bundleKeyUserName", "Rahim")

    private fun save(screen: EditProfileActivity) {
        screen.findViewById<EditText>(ViewIds.editTextName).setText("Rahim Ahmed")
        screen.findViewById<Button>(ViewIds.buttonSaveChange).performClick()
    }

    private fun authAlert(): AlertDialog {
        // as? keeps waiting through a non-alert dialog instead of throwing.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
