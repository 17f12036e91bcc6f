/*
 * Screen listing data-pack bundles that the user can pick to buy. It observes
 * BundlePackViewModel's LiveData, loads once on the first resume behind a loader, and loads again
 * on swipe-to-refresh. Every result lands in showBundles, which hides both progress indicators and
 * refreshes the adapter. The index of a tapped row selects the bundle, which is turned into JSON
 * and passed to PurchaseConfirmationActivity.
 */
package bd.com.robi.myairtellite.activity.combo_pack

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiManager
import app.databinding.ActivityComboPackBinding
import app.resources3.StringIds
import app.util.AppState
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.activity.purchase_confirmation.PurchaseConfirmationActivity
import bd.com.robi.myairtellite.model.bundle_package_model.Bundles
import bd.com.robi.myairtellite.model.bundle_package_model.DataPackBundlesModel
import com.google.gson.Gson

class ComboPackActivity : BaseActivity() {

    private val viewModel: BundlePackViewModel by lazy {
        ViewModelProviders.of(this).get(BundlePackViewModel::class.java)
    }

    private val bundlesObserver = Observer<DataPackBundlesModel> { model ->
        showBundles(model)
    }

    lateinit var binding: ActivityComboPackBinding
    private var packAdapter: PackAdapter? = null
    private var bundles: ArrayList<Bundles> = ArrayList()
    /**
     * Guards the first load, so coming back from the purchase screen does not fetch again.
     */
    private var isDataCalled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComboPackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(StringIds.bundle_pack)

        setupActionBar()

        // With this activity as owner, results are delivered only while it is at least started,
        // and delivery stops after destroy.
        viewModel.getBundleLiveData().observe(this, bundlesObserver)

        // The adapter gets the same list object as bundles, and showBundles keeps the two shared.
        // The index a click reports therefore points into the list on screen.
        packAdapter = PackAdapter(bundles) {
            onComboPackClick(it)
        }

        binding.recyclerViewComboPack.apply {
            layoutManager = LinearLayoutManager(this@ComboPackActivity)
            adapter = packAdapter
        }

        binding.rootView.setOnRefreshListener {
            // The bundles held in ApiManager are cleared before asking again. The reply returns
            // through bundlesObserver, which also stops the spinner.
            ApiManager.dataPackBundles = null
            viewModel.fetchBundlePacks()
        }
    }

    private fun onComboPackClick(index: Int) {

        startPurchase(index)
    }

    fun startPurchase(index: Int) {
        val dataPackBundle: Bundles = bundles[index]
        val dataPackBundleStr = Gson().toJson(dataPackBundle)

        // The shared stack is reset to hold only this screen.
        AppState.activityStack.clear()
        AppState.activityStack.add(this)

        val intent = Intent(this, PurchaseConfirmationActivity::class.java)
        intent.putExtra(
            "bundleKeyPurchaseSourceActivity",
            "sourceActivityBundle"
        )
        intent.putExtra("bundleKeyComboPackData", dataPackBundleStr)

        startActivity(intent)
    }

    fun showBundles(dataPackBundles: DataPackBundlesModel?) {
        dismissLoader()
        binding.rootView.isRefreshing = false
        // A null model or missing bundles leave the old list in place. The loader and the spinner
        // are hidden either way.
        dataPackBundles?.embedded?.bundles?.let {
            bundles = ArrayList(it)
            packAdapter?.updateItems(bundles)
            packAdapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isDataCalled) {
            isDataCalled = true
            showLoader()
            viewModel.fetchBundlePacks()
        }
    }
}
