/*
 * Shows a list of data packs for the product type named by the launching intent. From a pack, the
 * user goes on to purchase confirmation; on the campus-3 list, the user can instead migrate.
 * onCreate reads the type, subscribes to the view model's pack-list and migration-response
 * LiveData, and then builds the adapter with that type. The first onResume starts the load, and a
 * pull-to-refresh loads again. Results come back through showPackList or handleResponse, which
 * hide the loader. showPackList passes each new list to both dataPackages and the adapter, so a
 * clicked position indexes the same data in purchasePack.
 */
package bd.com.robi.myairtellite.activity.internet_pack

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.api.ApiManager
import app.databinding.InternetPackBinding
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.resources3.ViewIds
import app.util.AppState
import app.util.ProductTypes
import app.util.StringHelper
import bd.com.robi.myairtellite.activity.base.BaseActivity
import bd.com.robi.myairtellite.activity.purchase_confirmation.PurchaseConfirmationActivity
import bd.com.robi.myairtellite.model.SuccessResponse
import bd.com.robi.myairtellite.model.data_package_model.DataPackage
import bd.com.robi.myairtellite.model.data_package_model.DataPackageModel
import bd.com.robi.myairtellite.network_utils.APIInterface
import com.google.gson.Gson

class InternetPackActivity : BaseActivity() {
    private lateinit var binding: InternetPackBinding
    private val viewModel: InternetPackViewModel by lazy {
        ViewModelProviders.of(this).get(InternetPackViewModel::class.java)
    }
    private val apiInterface: APIInterface by lazy {
        ApiClient.instance.getRetrofit().create(APIInterface::class.java);
    }

    /**
     * Backing list indexed by purchasePack; showPackList replaces it and hands the same instance
     * to the adapter.
     */
    private var dataPackages: ArrayList<DataPackage> = ArrayList()
    private var packAdapter: InternetPackAdapter? = null

    /**
     * Value of the "arg_special_bundle" extra, or empty when absent, which sends loadPacks to its
     * untyped branch.
     */
    private var productType: String = ""
    /**
     * Limits the automatic load to the first resume, so coming back from purchase confirmation
     * does not fetch again.
     */
    private var resumedOnce: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InternetPackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(StringIds.internet_pack))
        setupActionBar()
        // Must run before setupViews, because the adapter and the campus-3 views read productType.
        readIntentArgs()

        viewModel.internetPackListLiveData.observe(this, packListObserver)
        viewModel.responseLiveData.observe(this, responseObserver)

        setupViews()
    }

    override fun onResume() {
        super.onResume()

        if (!resumedOnce) {
            resumedOnce = true

            showLoader()
            loadPacks()
        }
    }

    private fun readIntentArgs() {
        if (intent.hasExtra("arg_special_bundle")) {
            productType =
                intent.getStringExtra("arg_special_bundle") ?: ""
        }
    }

    private fun setupViews() {
        // The adapter gets a function reference and only reports a position, which
        // onInternetPackClick turns into a purchase.
        packAdapter = InternetPackAdapter(dataPackages, ::onInternetPackClick, productType)

        binding.internetPackRecycler.layoutManager = LinearLayoutManager(this)
        binding.internetPackRecycler.adapter = packAdapter

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // Only the campus-3 list makes the campus messages and the migrate button visible.
        if (productType == ProductTypes.productCampus3)
            binding.run{
                campusMessage.visibility = View.VISIBLE
                campusMessage2.visibility = View.VISIBLE
                migrateButton.visibility = View.VISIBLE
            }
        binding.migrateButton.setOnClickListener { onMigrateClick(it) }
    }

    private fun showMigrationDialog() {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(LayoutIds.dialog_migration, null)

        // The dialog is created before the listeners are set, so the yes and no handlers can
        // dismiss this instance.
        val alert = AlertDialog.Builder(this).create().apply {
            setView(view)
        }

        view.findViewById<TextView>(ViewIds.text1)
            .setText(getString(StringIds.text_joing_yolo_for_free))
        view.findViewById<TextView>(ViewIds.no).setOnClickListener { dismissDialog(alert,it) }
        view.findViewById<TextView>(ViewIds.yes).setOnClickListener {confirmMigration(alert,it) }

        alert.show()
    }

    private fun onRefresh() {
        //refresh data pack and load
        ApiManager.dataPack = null
        ApiManager.dataPackWithType = null
        loadPacks()
    }

    private fun onInternetPackClick(position: Int) {
        purchasePack(position)
    }
    private fun onMigrateClick(view: View) {
        showMigrationDialog()
    }

    private val packListObserver = Observer<DataPackageModel?> { model ->
        showPackList(model)
    }
    private val responseObserver = Observer<SuccessResponse?> {
        handleResponse(it)
    }

    private fun loadPacks() {
        // productCampus, productInternet and productCampus3 all load by type; any other value,
        // including the empty default, loads the general list.
        when(productType){
            ProductTypes.productCampus ->{
                viewModel.loadPacksByType(productType)
            }
            ProductTypes.productInternet ->{
                viewModel.loadPacksByType(productType)
            }
            ProductTypes.productCampus3 ->{
                viewModel.loadPacksByType(productType)
            }
            else ->{
                viewModel.loadInternetPacks()
            }
        }
    }
    private fun confirmMigration(dialog: AlertDialog,view: View) {
        // The button is hidden while the request runs so it cannot be sent twice; handleResponse
        // shows it again on failure.
        dialog.dismiss()
        showLoader()
        binding.run {
            migrateButton.visibility = View.GONE
        }
        viewModel.migrateToCampus(apiInterface)
    }
    private fun dismissDialog(dialog: AlertDialog,view: View){
        dialog.dismiss()
    }

    private fun showPackList(model: DataPackageModel?) {
        dismissLoader()

        // Also stops the swipe spinner, so the refresh path and the first load end the same way.
        binding.refreshLayout.isRefreshing = false

        // A null model, embedded part or list leaves the current rows as they are, though the
        // loader and spinner are still cleared.
        model?.embedded?.dataPackages?.let {
            dataPackages = ArrayList(it)
            packAdapter?.run{
                setPacks(dataPackages)
                notifyDataSetChanged()
            }
        }
    }

    private fun handleResponse(response: SuccessResponse?) {
        dismissLoader()

        // A non-null response means the migration succeeded, so the caller gets RESULT_OK and this
        // screen closes; null covers network failures, non-200 codes and empty bodies.
        if (response !=null){
            setResult(Activity.RESULT_OK)
            finish()
        }else{
            binding.run{
                migrateButton.visibility = View.VISIBLE
            }
            StringHelper.showToast(getString(StringIds.common_api_error_message))
        }
    }

    private fun purchasePack(position: Int) {
        // The position comes from the adapter's bind, so it indexes this list only while the two
        // hold the same instance.
        val pack = dataPackages[position]
        val packJson = Gson().toJson(pack)

        AppState.run {
            // AppState.activityStack is reset to hold just this activity before confirmation
            // opens.
            activityStack.clear()
            activityStack.add(this@InternetPackActivity)
        }

        val intent = Intent(this, PurchaseConfirmationActivity::class.java).apply {
            putExtra("bundleKeyPurchaseSourceActivity", "sourceActivityInternet")
            putExtra("bundleKeyInternetPackData", packJson)
        }

        startActivity(intent)
    }
}
