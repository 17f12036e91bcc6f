/*
 * Shows the voice packs fetched through VoicePackViewModel and acts on the one the user taps.
 * onCreate registers the LiveData observer, builds the adapter over the still-empty packs list and
 * hooks up swipe-to-refresh. onResume starts the first fetch. The view model posts the response,
 * and showProducts clears the loader and refresh spinner, then gives a new list to both this
 * activity and the adapter. A tap sends back a row position that indexes into packs, and then
 * either opens the dialer with a USSD code or opens RechargeActivity with the pack's price rounded
 * up.
 */
package bd.com.robi.myairtellite.activity.voice_pack

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiManager
import app.databinding.VoicePackBinding
import app.resources3.StringIds
import app.util.AppUtils
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.activity.recharge.RechargeActivity
import bd.com.robi.myairtellite.model.robi_products.MigrateProduct
import bd.com.robi.myairtellite.model.robi_products.RobiProduct
import kotlin.math.ceil

class VoicePackActivity : BaseActivity() {
    private lateinit var binding: VoicePackBinding
    private val viewModel: VoicePackViewModel by lazy { ViewModelProvider(this).get(VoicePackViewModel::class.java) }
    /**
     * Set on the first onResume, so coming back to this screen does not fetch again or show the
     * loader again; it lasts only as long as this activity instance.
     */
    private var dataRequested = false
    private val productObserver = Observer<MigrateProduct?> { responseBody -> showProducts(responseBody) }
    private var packAdapter: VoicePackAdapter? = null
    /**
     * The click handler indexes into this list by adapter position. showProducts replaces it with
     * the same list it hands to the adapter, so those positions stay in step.
     */
    private var packs: ArrayList<RobiProduct> = ArrayList()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoicePackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(StringIds.voice_pack)
        setupActionBar()

        // The observer is registered before onResume starts the fetch. Because it is tied to this
        // lifecycle, responses arrive only while the activity is started, and it is removed on
        // destroy.
        viewModel.productsLiveData.observe(this, productObserver)

        // The adapter starts with the empty list and stays empty until the first response reaches
        // showProducts.
        packAdapter = VoicePackAdapter(packs) { onVoicePackClick(it) }
        binding.recyclerViewVoicePack.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewVoicePack.adapter = packAdapter
        binding.refreshLayout.setOnRefreshListener { refreshPacks() }
    }

    override fun onResume() {
        super.onResume()
        // Guards against repeat fetches on later resumes. A refresh after that comes only from the
        // swipe gesture.
        if (!dataRequested) {
            dataRequested = true
            showLoader()
            viewModel.fetchPacks()
        }
    }

    /**
     * Sets the shared ApiManager.migrateProduct to null before asking for the packs again. The
     * swipe spinner is stopped in showProducts when the answer arrives.
     */
    private fun refreshPacks() {
        ApiManager.migrateProduct = null
        viewModel.fetchPacks()
    }

    private fun dialNumber(ussdNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = AppUtils.buildUssdUri(ussdNumber)
        startActivity(intent)
    }

    private fun startRecharge(amount: Int) {
        val intent = Intent(this@VoicePackActivity, RechargeActivity::class.java)

        intent.putExtra("bundleKeyPurchaseSourceActivity", "sourceActivityVoice")
        intent.putExtra("bundleKeyRechargeAmount", amount)
        startActivity(intent)
    }

    private fun onVoicePackClick(position: Int) {
        val robiProduct = packs[position]
        val productName = robiProduct.productName

        // A product with a null name does nothing on tap. So does a non-YOLO product with a null
        // rechargeAmount.
        if (productName != null) {
            // YOLO packs are bought by USSD, the others through a recharge
            if (productName.equals("YOLO", ignoreCase = true)) {
                dialNumber("*121*016#")
            } else {
                val amount = robiProduct.rechargeAmount
                if (amount != null) {
                    // Rounds a fractional price up to whole units, for example 49.5 becomes 50,
                    // while 49.0 stays 49.
                    startRecharge(ceil(amount.toDouble()).toInt())
                }
            }
        }
    }

    private fun showProducts(migrateProduct: MigrateProduct?) {
        dismissLoader()
        binding.refreshLayout.isRefreshing = false

        // Any null along the chain leaves products null.
        val products = migrateProduct?.embedded?.robiProducts

        // On a null body or list the old packs stay shown, but the loader and spinner have already
        // been dismissed above.
        if (products != null) {
            packs = ArrayList(products)
            packAdapter?.setPacks(packs)
            packAdapter?.notifyDataSetChanged()
        }
    }
}
