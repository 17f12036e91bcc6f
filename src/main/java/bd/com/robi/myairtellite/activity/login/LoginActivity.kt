/*
 * Drives a two-step phone login in which the user first enters a number to request an OTP, and the
 * same text field and button are then reused to enter that code. onCreate registers three
 * observers on the view model's results. They arrive in order: the send-OTP outcome, then the
 * login token, then the user info. The button tag and otpSent together record which step is on
 * screen, and mobileNumber carries the number from the first step into the second. A successful
 * login ends in the profile editor for new users or the dashboard for others, and this activity
 * finishes in both cases.
 */
package bd.com.robi.myairtellite.activity.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import bd.com.robi.myairtellite.R
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.activity.edit_profile.EditProfileActivity
import bd.com.robi.myairtellite.model.user_info.UserInfo
import app.databinding.LoginBinding
import app.util.AppUtils
import app.util.PrefsStore
import app.util.StringHelper.normalizePhone
import app.util.StringHelper.showToast

class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the click listener and observers are registered, so every
     * handler can rely on it.
     */
    lateinit var binding: LoginBinding

    private val viewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    /**
     * True only while the OTP step is shown: set by handleSendOtpResult and cleared by
     * onBackPressed, always together with the button tag.
     */
    var otpSent = false

    val sendOtpObserver = Observer<String?> { handleSendOtpResult(it) }
    val loginTokenObserver = Observer<String?> { handleLoginTokenResult(it) }
    val userInfoObserver = Observer<Pair<Boolean, UserInfo?>> { handleUserInfoResult(it) }
    /**
     * Set in the number step and reused by verifyOtp, so the code is checked against the same
     * number the OTP was requested for.
     */
    private var mobileNumber = ""

    private fun openEditProfile() {
        val intent = Intent(this, EditProfileActivity::class.java)
        // This path is taken only when the user info reports a new user.
        intent.putExtra("bundleKeyIsNewUser", true)
        startActivity(intent)
        finish()
    }

    /**
     * Debounced taps and a network type of 0 are rejected before any input is read, so neither
     * step starts a request in those cases.
     */
    private fun onSubmitClicked(view: View) {
        if (AppUtils.isDebounced())
            return;

        if (AppUtils.getNetworkType() == 0) {
            showToast(
                getString(R.string.internet_connection_error)
            )
            return
        }
        // Button tag "0": phone number step, "1": OTP step
        if (view.tag.equals("0")) {
            val phoneNumber = normalizePhone(binding.editText.text.toString())
            if (phoneNumber != null) {
                // The prefix is prepended to whatever normalizePhone returns, so a normalized "X"
                // is sent as "88X"; a null result means the input was rejected.
                mobileNumber = "88" + phoneNumber
                showLoader()
                viewModel.requestOtp(mobileNumber)
            } else {
                showToast(getString(R.string.invalid_number))
            }
        } else {
            // The code is sent exactly as typed; only an empty field is caught here.
            val otp: String = binding.editText.text.toString()
            if (otp.isEmpty()) {
                showToast(getString(R.string.empty_otp))
            } else {
                showLoader()
                viewModel.verifyOtp(mobileNumber, otp)
            }
        }
    }

    /**
     * An empty string means the OTP was sent and switches the screen to the OTP step. Non-empty
     * text is an error to show. Null only dismisses the loader.
     */
    private fun handleSendOtpResult(result: String?) {
        dismissLoader()
        result?.apply {
            if (isEmpty()) {
                binding.editText.hint = getString(R.string.enter_otp)
                binding.loginButton.setText(getString(R.string.verify))
                binding.loginButton.tag = "1"
                binding.editText.setText("")
                otpSent = true
            } else {
                showToast(this)
            }
        }
    }

    /**
     * Text starting with "Error" is an error message, and any other non-null text is stored as the
     * auth token. On success the loader stays up until the user info result dismisses it. Null
     * only dismisses the loader.
     */
    private fun handleLoginTokenResult(result: String?) {
        if (result == null) dismissLoader()
        result?.apply {
            if (startsWith("Error")) {
                dismissLoader()
                showToast(this)
            } else {
                PrefsStore.setAuthToken(this)
                viewModel.fetchUserInfo()
            }
        }
    }

    /**
     * A failed result or null user info only dismisses the loader, leaving the OTP step on screen
     * with no message.
     */
    private fun handleUserInfoResult(result: Pair<Boolean, UserInfo?>) {
        dismissLoader()
        val isSuccess = result.first
        if (isSuccess) {
            val userInfo = result.second
            userInfo?.apply {
                if (isNewUser) {
                    openEditProfile()
                } else {
                    // The msisdn type is saved only for returning users; new users go to the
                    // profile editor without it.
                    PrefsStore.setUserMsisdnType(msisdnType)
                    val intent = Intent(this@LoginActivity, DashboardActivity::class.java)
                    // Clearing the task means back from the dashboard cannot return to this login
                    // screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * In the OTP step, back undoes what handleSendOtpResult changed and returns to the number step
     * instead of leaving; mobileNumber is kept until the next send overwrites it.
     */
    override fun onBackPressed() {
        if (otpSent) {
            binding.editText.hint = getString(R.string.mobile_number)
            binding.loginButton.setText(getString(R.string.send_otp))
            binding.loginButton.tag = "0"
            binding.editText.setText("")
            otpSent = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        supportActionBar?.hide()

        // With the activity as lifecycle owner, each observer gets values only while the activity
        // is started and is removed when it is destroyed.
        viewModel.sendOtpResult.observe(this, sendOtpObserver)
        viewModel.loginTokenResult.observe(this, loginTokenObserver)
        viewModel.userInfoResult.observe(this, userInfoObserver)

        binding.loginButton.setOnClickListener(::onSubmitClicked)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var result: Boolean
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only the first back event (repeatCount 0) goes to onBackPressed and is consumed;
                // a held key's repeats fall through to the default handling.
                if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR
                    && keyCode == KeyEvent.KEYCODE_BACK
                    && event.repeatCount == 0
                ) {
                    onBackPressed()
                    result = true
                    return result
                }
                result = super.onKeyDown(keyCode, event)
            }
            else -> result = super.onKeyDown(keyCode, event)
        }
        return result
    }

}
