/*
 * Exercises the profile name screen for sign-up and for editing. A new subscriber routed from the
 * splash saves a name and reaches the dashboard, and an existing one renames itself. A name of
 * spaces is refused by the server, and an empty name is stopped on the screen. save() types into
 * the name field and presses save, and editIntent() prefills the current name. Results are read
 * from the toast, ApiManager.userInfo, the server's user record and the view model's updateResult.
 */
package bd.com.robi.myairtellite.profile

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.api.ApiManager
import app.resources3.ViewIds
import bd.com.robi.myairtellite.AppTestSupport
import bd.com.robi.myairtellite.AppTestSupport.waitUntil
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.activity.edit_profile.EditProfileActivity
import bd.com.robi.myairtellite.activity.edit_profile.EditProfileViewModel
import bd.com.robi.myairtellite.activity.splash.SplashActivity
import bd.com.robi.myairtellite.start.StartScreens
import bd.com.robi.myairtellite.start.StartScreens.nextScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

    /** A new subscriber comes from the splash to sign-up, names itself, reaches the dashboard. */
    @Test
    fun newSubscriberSignsUpAndReachesTheDashboard() {
        // A fresh number gives a subscriber never seen before. nextScreen is given the screen the
        // splash is expected to open, and its result becomes the sign-up intent.
        val token = AppTestSupport.tokenFor(AppTestSupport.freshNumber())
        AppTestSupport.signIn(token)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val signUp = Robolectric.buildActivity(EditProfileActivity::class.java, nextScreen(EditProfileActivity::class.java)).setup().get()

        save(signUp, "Shirin Akter")

        nextScreen(DashboardActivity::class.java)
        assertEquals(signUp.getString(R.string.sign_up_successfully), ShadowToast.getTextOfLatestToast())
        // The name is checked on the app's cached user info, and the new-user flag must be cleared
        // once sign-up is done.
        assertEquals("Shirin Akter", ApiManager.userInfo!!.name)
        assertFalse(ApiManager.userInfo!!.isNewUser)
    }

    @Test
    fun existingSubscriberEditsTheName() {
        val token = AppTestSupport.namedSubscriber(name = "Old Name")
        AppTestSupport.signIn(token)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, editIntent("Old Name")).setup().get()
        assertEquals("Old Name", edit.findViewById<EditText>(ViewIds.editTextName).text.toString())

        save(edit, "New Name")

        // The update completes asynchronously, so the test waits for any toast before checking its
        // text.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(edit.getString(R.string.profile_updated_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals("New Name", ApiManager.userInfo!!.nickname)
        // Both the app's copy and the server's record must carry the new nickname.
        assertEquals("New Name", StartScreens.userInfo(token)["nickname"].asString)
    }

    /** A name of spaces passes the screen's check but the server refuses it: nothing is said to be saved. */
    @Test
    fun refusedNameIsNotReportedAsSaved() {
        AppTestSupport.signIn(AppTestSupport.namedSubscriber(name = "Old Name"))
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, editIntent("Old Name")).setup().get()
        // ViewModelProvider on the same activity returns the view model the activity already
        // holds, so this observes the real update result.
        val update = ViewModelProvider(edit)[EditProfileViewModel::class.java].updateResult

        save(edit, "   ")
        waitUntil { update.value != null }
        assertFalse(update.value!!.success)
        // Idling the main looper runs anything posted after the result, so a late toast or loader
        // would appear before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(edit.supportFragmentManager.findFragmentByTag("loaderDialogFragment"))
    }

    @Test
    fun emptyNameShowsItsToastAndSendsNothing() {
        AppTestSupport.signIn()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, editIntent("Rahim")).setup().get()

        save(edit, "")

        // The empty-name toast shows synchronously and no loader dialog is added, which is how the
        // test sees that no request was sent.
        assertEquals(edit.getString(R.string.enter_valid_name), ShadowToast.getTextOfLatestToast())
        assertNull(edit.supportFragmentManager.findFragmentByTag("loaderDialogFragment"))
    }

    private fun editIntent(name: String) =
        Intent(RuntimeEnvironment.getApplication(), EditProfileActivity::class.java).putExtra("bundleKeyUserName", name)

    private fun save(screen: EditProfileActivity, name: String) {
        screen.findViewById<EditText>(ViewIds.editTextName).setText(name)
        screen.findViewById<Button>(ViewIds.buttonSaveChange).performClick()
    }
}
