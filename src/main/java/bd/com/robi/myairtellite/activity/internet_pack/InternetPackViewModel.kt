/*
 * Fetches pack lists through ApiManager and posts them to internetPackListLiveData; the migration
 * call goes through the given APIInterface and posts to responseLiveData. A failed call posts
 * null, which the observing activity treats as an error or as nothing to show. loadPacksByType
 * records the requested type, and the shared callback checks it when the answer arrives. For
 * campus-3, that check means fetching the internet list and filtering it.
 */
package bd.com.robi.myairtellite.activity.internet_pack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiManager
import app.util.ProductTypes
import bd.com.robi.myairtellite.model.SuccessResponse
import bd.com.robi.myairtellite.model.data_package_model.DataPackage
import bd.com.robi.myairtellite.model.data_package_model.DataPackageModel
import bd.com.robi.myairtellite.network_utils.APIInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InternetPackViewModel : ViewModel(){
    /**
     * Read when the typed callback arrives; a later loadPacksByType call overwrites it first.
     */
    private var selectedType = ""
    val internetPackListLiveData by lazy {
        MutableLiveData<DataPackageModel?>()
    }
    val responseLiveData by lazy {
        MutableLiveData<SuccessResponse?>()
    }

    fun loadInternetPacks() {
        ApiManager.fetchDataPack(::internetPackListResponse)
    }
    fun loadPacksByType(type: String){
        selectedType = type

        // Only productCampus asks for its own list; productInternet, productCampus3 and any other
        // type ask for the internet list.
        val requestType = when(type){
            ProductTypes.productCampus ->{
                ProductTypes.productCampus
            }
            else ->{
                ProductTypes.productInternet
            }
        }

        ApiManager.fetchDataPackByType(requestType,::yoloCampusPackListResponse)
    }
    fun migrateToCampus(apiService: APIInterface){

        apiService.migrateToCampus().enqueue(object : Callback<SuccessResponse> {
            override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                call.cancel()
                responseLiveData.value = null
            }
            override fun onResponse(
                call: Call<SuccessResponse>,
                response: Response<SuccessResponse>
            ) {
                // Only 200 counts as success, so other 2xx codes post null; a 200 with no body
                // also posts null.
                if (response.code() == 200) {
                    responseLiveData.value = response.body()
                } else {
                    call.cancel()
                    responseLiveData.value = null
                }
            }
        })

    }
    private fun internetPackListResponse(success: Boolean, model: DataPackageModel?) {
        if (!success) {
            internetPackListLiveData.value = null
            return
        }

        internetPackListLiveData.value = model
    }
    private fun yoloCampusPackListResponse(success: Boolean, model: DataPackageModel?){
        if (!success){
            internetPackListLiveData.value = null
            return
        }
        // For campus-3 with a null model, nothing is posted at all.
        if (selectedType == ProductTypes.productCampus3){
            model?.let { filterInternetPacks(it) }
        }else{
            internetPackListLiveData.value = model
        }
    }

    private fun filterInternetPacks(model: DataPackageModel){
        // keep only the internet packs of the list
        val internetPackFilteredList:ArrayList<DataPackage> = arrayListOf()

        // Only packs whose productType equals productInternet are kept; for a list of five packs
        // with two internet ones, two remain.
        model.embedded?.dataPackages?.forEach{
            if (it.productType == ProductTypes.productInternet) { internetPackFilteredList.add(it) }
        }
        // Overwrites the list inside the received model instead of building a new model, then
        // posts that model.
        model.embedded?.dataPackages = internetPackFilteredList
        internetPackListLiveData.value = model

    }

}
