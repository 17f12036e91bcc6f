/*
 * Holds the bundle list for ComboPackActivity. fetchBundlePacks asks ApiManager for data packs and
 * writes whatever the callback returns, null included, into one lazily created LiveData that
 * observers read through getBundleLiveData.
 */
package bd.com.robi.myairtellite.activity.combo_pack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import bd.com.robi.myairtellite.model.bundle_package_model.DataPackBundlesModel

class BundlePackViewModel : ViewModel() {

    private val listLiveData: MutableLiveData<DataPackBundlesModel> by lazy {
        MutableLiveData<DataPackBundlesModel>()
    }

    fun getBundleLiveData(): MutableLiveData<DataPackBundlesModel> {
        return listLiveData
    }

    private fun bundlePackListResponse(
        isSuccess: Boolean,
        dataPackBundles: DataPackBundlesModel?
    ) {
        getBundleLiveData().value = dataPackBundles
    }

    fun fetchBundlePacks() {
        ApiManager.fetchDataPackBundles { success, data ->
            bundlePackListResponse(success, data)
        }
    }
}
