/*
 * Shows one data pack or bundle, passed in as JSON intent extras, and buys it through
 * PurchaseViewModel when the user confirms. The "bundleKeyPurchaseSourceActivity" extra decides
 * which pack is parsed and bound at startup, and which purchase call the confirm button makes. For
 * prepaid numbers the button first fetches the balance. The balance observer then either buys the
 * pack, or works out a rounded recharge amount and opens RechargeActivity with the original extras
 * forwarded. Purchase results come back through LiveData observers, which hide the loader and show
 * either an error toast or a dialog that leads to BalanceActivity.
 */
package bd.com.robi.myairtellite.activity.purchase_confirmation

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import bd.com.robi.myairtellite.activity.balance.BalanceActivity
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.balance_info.BalanceQuery
import bd.com.robi.myairtellite.model.bundle_package_model.Bundles
import bd.com.robi.myairtellite.model.data_package_model.DataPackage
import com.google.gson.Gson
import app.databinding.PurchaseConfirmationBinding
import app.resources3.StringIds
import app.util.AppState
import app.util.AppUtils
import app.util.StringHelper
import java.text.DecimalFormat

/**
 * Screen that confirms a single pack purchase; only one of dataPackage and bundle is filled,
 * chosen by sourceActivity.
 */
class PurchaseConfirmationActivity : BaseActivity() {

    private lateinit var binding: PurchaseConfirmationBinding
    /**
     * Created lazily and scoped to this activity, so observers registered in onCreate see results
     * of calls started from the click listener.
     */
    private val viewModel: PurchaseViewModel by lazy { ViewModelProviders.of(this)[PurchaseViewModel::class.java] }

    private var dataPackage: DataPackage? = null
    private var bundle: Bundles? = null

    /**
     * Stays empty when the extra is missing; then no pack is bound and neither purchase branch in
     * the click listener or balance handler runs.
     */
    private var sourceActivity: String = ""
    /**
     * Filled by calculateRechargeAmount just before navigateToRecharge sends it as
     * "bundleKeyRechargeAmount".
     */
    private var rechargeAmount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchaseConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        title = getString(StringIds.pack_details)

        // The observer properties are initialised during construction, so they already exist when
        // onCreate registers them.
        viewModel.dataPackageLiveData.observe(this, dataPurchaseObserver)
        viewModel.balanceLiveData.observe(this, balanceObserver)
        viewModel.bundleLiveData.observe(this, bundlePurchaseObserver)

        // Must run before any click, because the confirm handler reads sourceActivity, dataPackage
        // and bundle that this sets.
        readSourceActivity()

        binding.confirmButton.setOnClickListener {
            // Prepaid users need enough balance, so the balance is checked first
            if (AppState.selectedMsisdnType.equals("PREPAID", ignoreCase = true)) {
                showLoader()
                viewModel.fetchBalance()
            } else {
                // Non-prepaid numbers buy straight away without a balance check; a missing pack
                // field is sent as an empty string.
                if (sourceActivity == "sourceActivityInternet") {
                    showLoader()
                    viewModel.buyDataPackage(dataPackage?.name?:"", dataPackage?.planId?:"")
                } else if (sourceActivity == "sourceActivityBundle") {
                    showLoader()
                    viewModel.buyBundle(bundle?.bundleId?:"")
                }
            }
        }
    }

    private val dataPurchaseObserver = Observer<LiveDataModel> { responseModel ->
        onDataPurchaseResult(responseModel)
    }

    private val balanceObserver = Observer<LiveDataModel> { responseModel ->
        handleBalanceResult(responseModel)
    }

    private val bundlePurchaseObserver = Observer<LiveDataModel> { responseModel ->
        onBundlePurchaseResult(responseModel)
    }

    /**
     * The positive button opens BalanceActivity, then closes the other tracked activities through
     * AppUtils and finally this one; a null title or message simply leaves that part out.
     */
    private fun showDialog(
        title: String? = null, message: String? = null, buttonText: String? = null
    ) {
        val listener =
            DialogInterface.OnClickListener { _: DialogInterface?, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val intent = Intent(this, BalanceActivity::class.java)
                    startActivity(intent)

                    AppUtils.finishAllActivities()
                    finish()
                }
            }

        AlertDialog.Builder(this).setMessage(message).setPositiveButton(buttonText ?: getString(StringIds.ok), listener)
            .setTitle(title).show()
    }

    private fun onBundlePurchaseResult(responseModel: LiveDataModel) {
        dismissLoader()
        // Only a failure that carries an error message stops here with a toast; any other result
        // falls through to the purchase dialog.
        if (!responseModel.success) {
            responseModel.errorMessage?.let {
                StringHelper.showToast(it)
                return
            }
        }
        showDialog(
            message = getString(StringIds.generic_pack_purchase_message)
        )
    }

    private fun onDataPurchaseResult(responseModel: LiveDataModel) {
        dismissLoader()
        if (!responseModel.success) {
            responseModel.errorMessage?.let {
                StringHelper.showToast(it)
                return
            }
        }
        showDialog(
            message = getString(StringIds.generic_pack_purchase_message)
        )
    }

    // Rounds the required amount up to a whole number, then up to the next multiple of ten
    private fun calculateRechargeAmount(minimumAmountRequired: Float) {
        // Example: 47.5 becomes 47 by truncation, and since 47 ≠ 47.5 it is bumped to 48; a whole
        // value such as 30.0 stays 30.
        var amountToRecharge = minimumAmountRequired.toInt()
        if (amountToRecharge.toFloat() != minimumAmountRequired) {
            ++amountToRecharge
        }

        rechargeAmount = amountToRecharge
        val modulo = rechargeAmount % 10
        if (modulo != 0) {
            // This local shadows the field. Example: 48 / 10 = 4, times 10 = 40, plus 10 = 50; an
            // amount already divisible by ten, such as 30, skips this block.
            var rechargeAmount = amountToRecharge / 10
            rechargeAmount *= 10
            rechargeAmount += 10

            this.rechargeAmount = rechargeAmount
        }
    }

    private fun navigateToRecharge() {
        // Registers this screen in AppState.activityStack before leaving, so it stays listed while
        // the recharge screen is open.
        AppState.activityStack.add(this)
        val intent = Intent(this, RechargeActivity::class.java)
        // The pack extras are forwarded as the raw JSON strings received, so the recharge screen
        // gets the same pack data this screen parsed.
        intent.putExtra(
            "bundleKeyPurchaseSourceActivity",
            getIntent().getStringExtra("bundleKeyPurchaseSourceActivity")
        )
        intent.putExtra(
            "bundleKeyInternetPackData",
            getIntent().getStringExtra("bundleKeyInternetPackData")
        )
        intent.putExtra(
            "bundleKeyComboPackData",
            getIntent().getStringExtra("bundleKeyComboPackData")
        )
        intent.putExtra("bundleKeyRechargeAmount", rechargeAmount)
        startActivity(intent)
    }

    /**
     * The loader stays visible while a purchase is started here; the purchase observer dismisses
     * it later.
     */
    private fun handleBalanceResult(
        responseModel: LiveDataModel
    ) {
        if (responseModel.success) {
            // Assumes fetchBalance placed a BalanceQuery body in the response; a null body or
            // missing nested field ends in the generic error toast below.
            val balanceQuery = responseModel.response as BalanceQuery?
            val balance = balanceQuery?.embedded?.balanceInfo?.balanceAmt?.toFloat()
            if (balance == null) {
                dismissLoader()
                getString(StringIds.common_api_error_message).let { StringHelper.showToast(it) }
                return
            }
            if (sourceActivity == "sourceActivityInternet") {
                // A missing tariff counts as 0, so any positive balance goes on to the purchase.
                val minimumAmountRequired = dataPackage?.tariffWithVat?.toFloat() ?: 0f
                // The balance must be strictly greater than the price. Example: balance 50 with
                // price 50 goes to recharge with amount 50, and price 47.5 gives 50 as well.
                if (balance > minimumAmountRequired) {
                    viewModel.buyDataPackage(dataPackage?.name?:"", dataPackage?.planId?:"")
                } else {
                    dismissLoader()

                    calculateRechargeAmount(minimumAmountRequired)
                    navigateToRecharge()
                }
            } else if (sourceActivity == "sourceActivityBundle") {
                // Same rule as the internet branch, using the bundle price; a missing price counts
                // as 0.
                val minimumAmountRequired = bundle?.price?.toFloat() ?: 0f
                if (balance > minimumAmountRequired) {
                    viewModel.buyBundle(bundle?.bundleId?:"")
                } else {
                    dismissLoader()

                    calculateRechargeAmount(minimumAmountRequired)
                    navigateToRecharge()
                }
            }

        } else {
            dismissLoader()
            // A server-supplied message is preferred, and the generic API error text is used only
            // when it is null.
            responseModel.errorMessage?.let {
                StringHelper.showToast(it)
                return
            }
            getString(StringIds.common_api_error_message).let { StringHelper.showToast(it) }
            return
        }
    }

    private fun readSourceActivity() {
        // Only the exact values "sourceActivityInternet" and "sourceActivityBundle" bind a pack;
        // any other value leaves the screen unfilled.
        sourceActivity = intent.getStringExtra("bundleKeyPurchaseSourceActivity") ?: ""
        if (sourceActivity == "sourceActivityInternet") {
            bindDataPackageDetails()
        } else if (sourceActivity == "sourceActivityBundle") {
            bindBundleDetails()
        }
    }

    private fun bindBundleDetails() {
        val bundleString = intent.getStringExtra("bundleKeyComboPackData")
        val gson = Gson()
        // A bad JSON string makes Gson throw here during onCreate; nothing catches it.
        bundle = gson.fromJson(bundleString, Bundles::class.java)

        binding.titleView.text = getString(StringIds.confirm_bundle_pack_title)
        binding.packNameView.text = getString(StringIds.bundle_name)
        binding.packNameTextView.text = bundle?.bundleName
        binding.volumeView.text = getString(StringIds.details)
        binding.volumeTextView.text = bundle?.description
        binding.validityTextView.text = "${bundle?.validity} ${bundle?.validityUnit}"
        var finalPrice: String?
        finalPrice = "৳" + DecimalFormat("##.##").format(
            bundle?.price?.toDouble()?:0.0
        )
        // In Bengali mode the whole price string, currency sign included, goes through
        // StringHelper.toBengaliDigits.
        if (AppState.languageCode == "bn") {
            finalPrice = StringHelper.toBengaliDigits(finalPrice)
        }

        binding.priceTextView.text = finalPrice

        // The auto-renew row is reused to show usage time for bundles, and it is hidden entirely
        // when the bundle has none.
        val usagesTime = bundle?.usageTime
        if (usagesTime != null) {
            binding.autoRenewableStatusView.text = getString(StringIds.usages_time)
            binding.autoRenewableStatusTextView.text = usagesTime
        } else {
            binding.autoRenewableStatusView.visibility = View.GONE
            binding.autoRenewableStatusTextView.visibility = View.GONE
        }

        // Neither switch applies on this screen, so both are always hidden.
        binding.autoRenewalSwitch.visibility = View.GONE
        binding.earnPointSwitch.visibility = View.GONE
    }

    private fun bindDataPackageDetails() {
        val dataString = intent.getStringExtra("bundleKeyInternetPackData")
        val gson = Gson()
        // The same Gson parsing as for bundles, but it reads the internet pack extra into
        // dataPackage.
        dataPackage = gson.fromJson(dataString, DataPackage::class.java)

        binding.titleView.text = getString(StringIds.confirm_internet_pack_title)
        binding.packNameTextView.text = dataPackage?.displayName
        binding.volumeTextView.text = dataPackage?.dataVolume
        binding.validityTextView.text = dataPackage?.validity
        var finalPrice: String? = null
        finalPrice = "৳" + DecimalFormat("##.##").format(
            dataPackage?.tariffWithVat?.toDouble()?:0.0
        )
        if (AppState.languageCode == "bn") {
            finalPrice = StringHelper.toBengaliDigits(finalPrice)
        }

        binding.priceTextView.text = finalPrice

        // A null autoRenewal is treated the same as false and shows the not-auto-renewable text.
        val autoRenewableResId = if (dataPackage?.autoRenewal != null && dataPackage?.autoRenewal == true) StringIds.auto_renewable else StringIds.not_auto_renewable
        binding.autoRenewableStatusTextView.text = getString(autoRenewableResId)

        binding.autoRenewalSwitch.visibility = View.GONE
        binding.earnPointSwitch.visibility = View.GONE
    }

}
