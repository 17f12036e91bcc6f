/*
 * Lists promotions loaded through OfferViewModel and lets the user act on one. The first onResume
 * starts a fetch and pull-to-refresh starts later ones. Results arrive through offerData in
 * handleOffersResult, which either fills the adapter or shows the empty text. A tapped row with a
 * price opens RechargeActivity with the rounded amount. A row with only a USSD code asks for
 * confirmation and then posts a purchase, whose result comes back through purchaseData and ends in
 * a dialog that leads to BalanceActivity.
 */
package bd.com.robi.myairtellite.activity.offer

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import bd.com.robi.myairtellite.activity.balance.BalanceActivity
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.SuccessResponse
import bd.com.robi.myairtellite.model.offer_model.Offer
import bd.com.robi.myairtellite.model.offer_model.Promotion
import app.databinding.OfferBinding
import kotlin.math.roundToInt
import app.resources3.StringIds
import app.util.StringHelper

class OfferActivity : BaseActivity() {
    private var adapter: PromotionAdapter? = null
    /**
     * Keeps the fetch to the first onResume, so coming back from Recharge or Balance does not
     * reload the list.
     */
    private var hasLoaded = false

    private lateinit var binding: OfferBinding
    private val viewModel: OfferViewModel by lazy {
        ViewModelProviders.of(this).get(OfferViewModel::class.java)
    }

    private val offerObserver = Observer<LiveDataModel> { handleOffersResult(it) }
    private val purchaseObserver = Observer<LiveDataModel> { handlePurchaseResult(it) }

    private var promotions = ArrayList<Promotion>()
    /**
     * Holds the code picked in onOfferClick until the confirm dialog's positive button uses it.
     */
    private var pendingUssd: String = ""

    private fun handleOffersResult(model: LiveDataModel) {
        dismissLoader()
        binding.refreshLayout.isRefreshing = false

        // On failure, errorMessage comes from AppUtils.getErrorMessage in the view model; when
        // that is null, a generic text is shown.
        if (!model.success) {
            dismissLoader()
            if (model.errorMessage != null) {
                StringHelper.showToast(model.errorMessage!!)
            } else {
                StringHelper.showToast(getString(StringIds.common_api_error_message))
            }
            return
        }

        // The response is null when the HTTP body was empty. A null anywhere in the chain falls to
        // the run block, so a missing list and an empty list show the same text.
        val serviceModel = model.response as Offer?
        serviceModel?.embedded?.promotions?.let { promotions ->
            if (promotions.isEmpty()) {
                binding.emptyOfferText?.visibility = View.VISIBLE
                binding.emptyOfferText?.text = getString(StringIds.no_offer_text)
                return
            }
            binding.emptyOfferText?.visibility = View.GONE

            // The adapter and onOfferClick then share this one list, so a row index maps straight
            // to its promotion.
            this.promotions = ArrayList(promotions)
            adapter?.setOffers(this.promotions)
            adapter?.notifyDataSetChanged()
        } ?: run {
            binding.emptyOfferText?.visibility = View.VISIBLE
            binding.emptyOfferText?.text = getString(StringIds.no_offer_text)
        }
    }

    private fun onOfferClick(position: Int) {
        val promotion = promotions[position]
        promotion.price?.let {
            try {
                // The price is a string, for example "49.5" becomes 49.5f and rounds to 50. A
                // price that fails to parse is caught, and nothing opens.
                openRecharge(it.toFloat().roundToInt())
            } catch (e: Exception) {
            }
        } ?: run {
            // A price takes priority over a USSD code. A promotion with neither does nothing,
            // which matches its hidden button.
            if (promotion.ussd != null) {
                pendingUssd = promotion.ussd!!
                showPurchaseConfirm()
            }
        }
    }

    private fun showPurchaseConfirm() {
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Drop the first and last character of the stored USSD code
                    var ussd = pendingUssd.substring(1)
                    ussd = ussd.substring(0, ussd.length - 1)

                    showLoader()
                    viewModel.purchaseOffer(ussd)
                }
            }
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            .setMessage(getString(StringIds.offer_purchase_title))
            .setPositiveButton(getString(StringIds.yes), dialogClickListener)
            .setNegativeButton(getString(StringIds.no), dialogClickListener)
            .setTitle(title)
        builder.show()
    }

    /**
     * Only the message is passed at its single call site, so the title is null and the button
     * falls back to the ok string. There is no negative button: confirming opens BalanceActivity
     * and closes this screen.
     */
    private fun showOfferDialog(
        title: String? = null,
        message: String? = null,
        buttonText: String? = null
    ) {
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    startActivity(Intent(this, BalanceActivity::class.java))
                    finish()
                }
            }
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(buttonText ?: getString(StringIds.ok), dialogClickListener)
            .setTitle(title)
        builder.show()
    }

    private fun handlePurchaseResult(model: LiveDataModel) {
        dismissLoader()

        if (!model.success) {
            dismissLoader()
            if (model.errorMessage != null) {
                StringHelper.showToast(model.errorMessage!!)
            } else {
                StringHelper.showToast(getString(StringIds.common_api_error_message))
            }
            return
        }

        // Only checks that success is non-null, not its value. A null body shows the error toast.
        val serviceModel = model.response as SuccessResponse?
        val success = serviceModel?.success

        if (success != null) {
            showOfferDialog(message = getString(StringIds.offer_success))
        } else {
            StringHelper.showToast(getString(StringIds.common_api_error_message))
        }
    }

    private fun openRecharge(price: Int) {
        val intent = Intent(this@OfferActivity, RechargeActivity::class.java)
        intent.putExtra(
            "bundleKeyPurchaseSourceActivity",
            "sourceActivityOffer"
        )
        // The amount is sent as an Int, already rounded in onOfferClick.
        intent.putExtra("bundleKeyRechargeAmount", price)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OfferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        title = getString(StringIds.tong_offer)

        // Observers are tied to this activity's lifecycle, so LiveData delivers results only while
        // it is started.
        viewModel.offerData.observe(this, offerObserver)
        viewModel.purchaseData.observe(this, purchaseObserver)

        // Starts on the empty list. handleOffersResult swaps in the loaded list later.
        adapter = PromotionAdapter(promotions, ::onOfferClick)
        binding.myOfferRecycler.layoutManager =
            LinearLayoutManager(this)
        binding.myOfferRecycler.adapter = adapter

        // No loader here; the refresh spinner is cleared in handleOffersResult.
        binding.refreshLayout.setOnRefreshListener { viewModel.fetchOffers() }
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            showLoader()
            viewModel.fetchOffers()
        }
    }
}
