/*
 * Two-step screen for adding a secondary account: the user enters a mobile number to request an
 * OTP, then enters that OTP to add the account. The view model makes both network calls and
 * reports back through two LiveData streams, which the activity observes from onCreate. The
 * button's tag and the otpSent flag track which step is shown, and back from the OTP step returns
 * to number entry instead of closing. The requested number is kept in the view model, so the
 * second call reuses it.
 */
package bd.com.robi.myairtellite.activity.add_secondary_account

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding.SecondaryAccountAddBinding
import app.resources3.StringIds
import app.util.AppState
import app.util.StringHelper
import bd.com.robi.myairtellite.activity.base.BaseActivity

class SecondaryAccountAddActivity : BaseActivity(), View.OnClickListener {
    /**
     * True while the OTP field is shown, and decides whether back returns to number entry or
     * closes the screen.
     */
    var otpSent = false
    lateinit private var binding: SecondaryAccountAddBinding
    private val viewModel by lazy {
        ViewModelProviders.of(this)[SecondaryAccountViewModel::class.java]
    }

    private val otpResultObserver = Observer<String?> {
        onOtpObserved(it)
    }
    private fun onOtpObserved(result: String?) {
        dismissLoader()
        showOtpResult(result)
    }

    private val addAccountObserver = Observer<String?> {
        onAddAccountObserved(it)
    }
    private fun onAddAccountObserved(result: String?) {
        showAddAccountResult(result)
    }

    /**
     * A result containing "Error" is shown as it is. Any other non-null result means the account
     * was added, so the secondaryAccountAdded state is set and the screen closes. Null shows nothing.
     */
    private fun showAddAccountResult(result: String?) {
        dismissLoader()
        result?.let {
            if (it.contains("Error")) {
                StringHelper.showToast(it)
            } else {
                val message = getString(StringIds.account_add_successful)
                StringHelper.showToast(message)
                AppState.secondaryAccountAdded = true
                finish()
            }
        }
    }

    private fun showOtpResult(result: String?) {
        result?.let {
            // An empty string means the OTP was sent, so the screen switches to OTP entry; any
            // other text is a server reason shown as a toast, and null shows nothing.
            if (it.isEmpty()) {
                binding.editTextMobileNumber.visibility = View.GONE
                binding.editTextOtp.visibility = View.VISIBLE
                // Tag "1" makes the next click in onClick submit the OTP.
                binding.buttonOtpLogin.tag = "1"
                binding.buttonOtpLogin.text = getString(StringIds.add_account)
                otpSent = true
            } else {
                StringHelper.showToast(it)
            }
        }
    }

    override fun onBackPressed() {
        if (otpSent) {
            binding.editTextMobileNumber.hint = getString(StringIds.mobile_number)
            binding.editTextMobileNumber.visibility = View.VISIBLE
            binding.editTextOtp.visibility = View.GONE
            binding.buttonOtpLogin.text = getString(StringIds.send_otp)
            // Restoring tag "0" makes the next click request an OTP again.
            binding.buttonOtpLogin.tag = "0"
            otpSent = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        // Tag "0": the number is entered and an OTP is requested; otherwise the OTP is submitted
        if (v.tag.equals("0")) {
            val number = StringHelper.normalizePhone(binding.editTextMobileNumber.text.toString())
            if (number == null) {
                StringHelper.showToast(getString(StringIds.invalid_number))
                return
            }
            // The normalized number gets an "88" prefix, and this same full number is sent again
            // together with the OTP.
            fullMobileNumber = "88" + number
            showLoader()
            viewModel.requestSecondaryAccountOtp(fullMobileNumber)
        } else {
            val otp = binding.editTextOtp.text.toString()
            if (otp.isEmpty()) {
                StringHelper.showToast(getString(StringIds.empty_otp))
                return
            }
            showLoader()
            viewModel.addSecondaryAccount(fullMobileNumber, otp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecondaryAccountAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        binding.buttonOtpLogin.setOnClickListener(this)

        // With this activity as owner, results arrive only while it is started, and observation
        // stops when it is destroyed.
        viewModel.otpLiveData.observe(this, otpResultObserver)
        viewModel.addAccountLiveData.observe(this, addAccountObserver)
    }

    /**
     * Kept in the view model, so a recreated screen submits the OTP for the number it was sent to.
     */
    var fullMobileNumber: String
        get() = viewModel.mobileNumber
        set(value) { viewModel.mobileNumber = value }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A first back press, not a key repeat, goes to onBackPressed so the OTP step can be
        // undone; the SDK string is parsed to compare with ECLAIR.
        if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
