/*
 * Shows the result of a payment and, once it counts as paid, places the purchase the user was
 * making. For bKash, the outcome flag from the payment screen is used directly; otherwise the
 * invoice id is checked through PortWalletViewModel.verifyInvoice. A passed check or a bKash
 * success runs startPurchase, which picks a data-pack or bundle request from the purchase source
 * extra, and the matching observer shows the final message. paymentSuccessful is set along the way
 * and decides where the continue button leads.
 */
package bd.com.robi.myairtellite.activity.portwallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding.PortWalletSuccessBinding
import app.resources3.StringIds
import app.util.AppUtils
import app.util.StringHelper
import bd.com.robi.myairtellite.activity.balance.BalanceActivity
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.bundle_package_model.Bundles
import bd.com.robi.myairtellite.model.data_package_model.DataPackage
import bd.com.robi.myairtellite.model.invoice.SuccessPortwalet
import com.google.gson.Gson

class PortWalletSuccessActivity : BaseActivity() {
    /**
     * Obtained through ViewModelProviders, so the same PortWalletViewModel outlives a
     * configuration change and its LiveData keep their last value.
     */
    val viewModel: PortWalletViewModel by lazy {
        ViewModelProviders.of(this).get(PortWalletViewModel::class.java)
    }

    private lateinit var binding: PortWalletSuccessBinding
    private var fromBkash: Boolean = false
    /**
     * Starts true, so until some path sets it false, a tap on the button leads to the balance
     * screen.
     */
    private var paymentSuccessful: Boolean = true

    private val invoiceObserver = Observer<LiveDataModel> {
        handleInvoiceResult(it)
    }

    /**
     * Three outcomes are possible. A transport failure shows the error toast. An HTTP 200 whose
     * body status equals "success", ignoring case, goes on to the purchase. Anything else,
     * including another code or a null body, shows the invoice error. Only the purchase path keeps
     * the loader showing, because the later purchase handlers dismiss it.
     */
    private fun handleInvoiceResult(liveDataModel: LiveDataModel) {
        if (!liveDataModel.success) {
            dismissLoader()
            liveDataModel.errorMessage?.also {
                StringHelper.showToast(it)
            }
            paymentSuccessful = false
        } else {
            val verifierResponse = liveDataModel.response as? SuccessPortwalet
            if (liveDataModel.responseCode == 200 && verifierResponse?.status.equals("success", true)) {
                binding.messageText.text = getString(StringIds.payment_successful)
                paymentSuccessful = true
                startPurchase()
            } else {
                dismissLoader()
                binding.messageText.text = getString(StringIds.invoice_error)
                paymentSuccessful = false
            }
        }
    }

    private val dataPackageObserver = Observer<LiveDataModel> {
        handleDataPackageResult(it)
    }

    /**
     * success is true for any HTTP response whatever its code, so only network failures reach the
     * toast. If such a failure carries no error message, the return is skipped and the purchase
     * message is shown.
     */
    fun handleDataPackageResult(model: LiveDataModel) {
        dismissLoader()
        if (!model.success)
            model.errorMessage?.also {
                StringHelper.showToast(it)
                return
            }
        binding.messageText.text = getString(StringIds.generic_pack_purchase_message)
    }

    private val bundleObserver = Observer<LiveDataModel> {
        handleBundleResult(it)
    }

    /**
     * Same handling as handleDataPackageResult, for the bundle request.
     */
    fun handleBundleResult(model: LiveDataModel) {
        dismissLoader()
        if (!model.success)
            model.errorMessage?.also {
                StringHelper.showToast(it)
                return
            }
        binding.messageText.text = getString(StringIds.generic_pack_purchase_message)
    }

    /**
     * When paymentSuccessful is false, only this screen closes; the payment page has already
     * finished, so the user lands on the screen before it.
     */
    private fun onContinueClicked(view: View) {
        when {
            paymentSuccessful -> {
                startActivity(Intent(this, BalanceActivity::class.java))
                AppUtils.finishAllActivities()
                finish()
            }
            else -> finish()
        }
    }


    /**
     * Internet and bundle sources send a request whose observer later shows the message and hides
     * the loader. Voice and offer sources need no request and finish at once. An unknown or
     * missing source keeps the message already shown.
     */
    fun startPurchase() {
        when (intent.getStringExtra("bundleKeyPurchaseSourceActivity")) {
            "sourceActivityInternet" -> {
                // Gson returns null for a missing extra, so the name and plan id fall back to "".
                val dataPackage = Gson().fromJson(
                    intent.getStringExtra("bundleKeyInternetPackData"),
                    DataPackage::class.java
                )
                viewModel.buyDataPackage(dataPackage?.name ?: "", dataPackage?.planId ?: "")
            }
            "sourceActivityBundle" -> {
                val bundles =
                    Gson().fromJson(
                        intent.getStringExtra("bundleKeyComboPackData"),
                        Bundles::class.java
                    )
                viewModel.buyBundle(bundles?.bundleId ?: "")
            }
            "sourceActivityVoice" -> {
                binding.messageText.text = getString(StringIds.generic_pack_purchase_message)
                paymentSuccessful = true
                dismissLoader()
            }
            "sourceActivityOffer" -> {
                binding.messageText.text = getString(StringIds.offer_success)
                paymentSuccessful = true
                dismissLoader()
            }
            else -> {
                paymentSuccessful = true
                dismissLoader()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PortWalletSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        title = getString(StringIds.payment)
        // Observers are bound to this activity's lifecycle, so a result that arrives while it is
        // stopped is delivered when it starts again.
        viewModel.invoiceResult.observe(this, invoiceObserver)
        viewModel.dataPackageResult.observe(this, dataPackageObserver)
        viewModel.bundleResult.observe(this, bundleObserver)
        fromBkash = intent.getBooleanExtra("bundleKeyIsFromBkash", false)
        when {
            fromBkash -> {
                // This flag comes from the callback status that PortWalletActivity read; no server
                // check is made in the bKash flow.
                if (intent.getBooleanExtra("bundleKeyIsPaymentSuccess", false)) {
                    binding.messageText.text = getString(StringIds.payment_successful)
                    paymentSuccessful = true
                    showLoader()
                    startPurchase()
                } else {
                    binding.messageText.text = getString(StringIds.payment_failed)
                    paymentSuccessful = false
                }
            }
            else -> {
                showLoader()
                // A missing invoice id is sent as "".
                viewModel.verifyInvoice(
                    intent.getStringExtra("bundleKeyPortWalletInvoiceId").orEmpty()
                )
            }
        }

        binding.okButton.setOnClickListener(::onContinueClicked)
    }


}
