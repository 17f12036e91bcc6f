/*
 * Base for the app's screens: it attaches a localized context, keeps AppState.currentActivity
 * pointed at the screen in front, and offers a loader dialog, Up-button setup and two alert
 * dialogs. AppState.currentActivity is set when the context attaches and on each resume, and
 * cleared on destroy only while it still points here. postAuthErrorAlert and
 * showAuthErrorAlertDialog drive logout: pressing OK resets the API client, the token and the
 * selected-number state, then opens LoginActivity in a fresh task.
 */
package bd.com.robi.myairtellite.activity.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.api.ApiManager
import app.resources3.StringIds
import app.util.AppState
import app.util.PrefsStore
import bd.com.robi.myairtellite.activity.login.LoginActivity
import bd.com.robi.myairtellite.application.RobiApp
import secondaryaccount.LoaderDialogFragment

abstract class BaseActivity : AppCompatActivity() {

    private var loaderDialog: LoaderDialogFragment? = null

    /**
     * Simple name of the runtime subclass, for example "ComboPackActivity", worked out once on
     * first read.
     */
    val activityName: String by lazy {
        this::class.java.simpleName
    }

    /**
     * Open so a screen can replace this reaction. runOnUiThread lets callers on a background
     * thread use it, because dialogs must be shown on the main thread.
     */
    open fun postAuthErrorAlert() {
        runOnUiThread {
            showAuthErrorAlertDialog()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The locale manager wraps the incoming context before it is attached, so resources this
        // screen looks up come out in the app's chosen language.
        super.attachBaseContext(RobiApp.getLocaleManager().getLocalizedContext(newBase!!))
        AppState.currentActivity = this
    }

    override fun onResume() {
        super.onResume()
        // A screen shown again after the one above it closed takes the 401 alert back.
        AppState.currentActivity = this
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Cleared so AppState does not keep pointing at a destroyed activity. The next screen
        // has already set itself when the one that opened it finishes, so only its own entry goes.
        if (AppState.currentActivity == this) AppState.currentActivity = null
        super.onDestroy()
    }

    fun dismissLoader() {
        loaderDialog?.dismiss()
    }

    /**
     * Each call creates and shows a new LoaderDialogFragment and passes isSplash to it.
     * dismissLoader reaches the one from the latest call.
     */
    fun showLoader(isSplash: Boolean = false) {
        val fm: FragmentManager = supportFragmentManager

        loaderDialog = LoaderDialogFragment()
        loaderDialog?.setSplash(isSplash)
        loaderDialog?.show(fm, "loaderDialogFragment")
    }

    fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    //********************AUTH ALERT DIALOG**********************************************************
    fun showAuthErrorAlertDialog(authMsg: String? = null) {

        val title = getString(StringIds.auth_error)

        // Only the positive button is handled. The dialog is not cancelable, so OK is the only way
        // out and it always logs out.
        val logoutClick = DialogInterface.OnClickListener { dialog, which ->

            when (which) {

                DialogInterface.BUTTON_POSITIVE -> {

                    //reinitialize ApiManager
                    ApiManager.reinitialize()

                    // Clear stored auth token
                    PrefsStore.setAuthToken("")

                    // Clear Status
                    AppState.isBitDevice = false
                    AppState.secondaryMsisdn = ""
                    AppState.selectedMsisdnType = ""
                    AppState.selectedMsisdn = ""

                    // NEW_TASK combined with CLEAR_TASK removes every screen in the task, so Back
                    // from login cannot return to a signed-in screen.
                    startActivity(
                        Intent(this, LoginActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    )
                }
            }
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            .setMessage(authMsg)
            .setPositiveButton(getString(StringIds.ok), logoutClick)
            .setTitle(title)
            .setCancelable(false)

        builder.show()
    }

    //********************ERROR DIALOG***************************************************************
    fun showErrorDialog(title: String?, errorMsg: String?, buttonTitle: String?) {

        val errorDialogButtonClick = DialogInterface.OnClickListener { _, _ -> }

        // A null buttonTitle falls back to the localized OK text. The empty listener above means
        // the button only closes the dialog.
        val errBtnVal = if (buttonTitle != null) {
            buttonTitle
        } else {
            getString(StringIds.ok)
        }

        AlertDialog.Builder(this)
            .setMessage(errorMsg)
            .setPositiveButton(errBtnVal, errorDialogButtonClick)
            .setTitle(title)
            .show()
    }
    //********************END OF ERROR DIALOG********************************************************
}
