/*
 * Makes the network calls behind the payment result screen and publishes each outcome through its
 * own LiveData. Every method builds an APIInterface from ApiClient's Retrofit, enqueues the call
 * and wraps the outcome in a LiveDataModel. A transport failure gives success = false with a
 * message. Any HTTP response, error codes included, gives success = true with the code and body.
 * PortWalletSuccessActivity observes all three LiveData and judges the result from the code and
 * body.
 */
package bd.com.robi.myairtellite.activity.portwallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.util.AppUtils
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.invoice.SuccessPortwalet
import bd.com.robi.myairtellite.network_utils.APIInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PortWalletViewModel : ViewModel() {

    /**
     * Each LiveData is created on first read and holds only the latest result, so a repeated call
     * replaces the earlier one for its observers.
     */
    val invoiceResult: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val dataPackageResult: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val bundleResult: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    fun buyBundle(bundleId: String) {
        val apiService =
            ApiClient.instance.getRetrofit().create(APIInterface::class.java)
        apiService.buyBundle(bundleId).enqueue(object : Callback<String> {
            // Retrofit on Android delivers these callbacks on the main thread, which setting value
            // requires.
            override fun onFailure(call: Call<String>, t: Throwable) {
                bundleResult.value = LiveDataModel(
                    success = false,
                    errorMessage = AppUtils.getErrorMessage(t)
                )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // body() is null for a non-2xx response, so the observer then gets a null response
                // together with the error code.
                bundleResult.value = LiveDataModel(
                    success = true,
                    responseCode = response.code(),
                    response = response.body()
                )
            }
        })
    }

    fun buyDataPackage(productName: String, productId: String) {
        val apiService =
            ApiClient.instance.getRetrofit().create(APIInterface::class.java)
        apiService.buyDataPackage(productName, productId, "no")
            .enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                dataPackageResult.value = LiveDataModel(
                    success = false,
                    errorMessage = AppUtils.getErrorMessage(t)
                )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                dataPackageResult.value = LiveDataModel(
                    success = true,
                    responseCode = response.code(),
                    response = response.body()
                )
            }
        })

    }

    fun verifyInvoice(invoiceId: String) {
        val apiService =
            ApiClient.instance.getRetrofit().create(APIInterface::class.java)
        apiService.verifyInvoice(invoiceId)
            .enqueue(object : Callback<SuccessPortwalet> {
            override fun onFailure(call: Call<SuccessPortwalet>, t: Throwable) {
                invoiceResult.value = LiveDataModel(
                    success = false,
                    errorMessage = AppUtils.getErrorMessage(t)
                )
            }

            override fun onResponse(call: Call<SuccessPortwalet>, response: Response<SuccessPortwalet>) {
                // The parsed SuccessPortwalet, or null, is stored as a plain response;
                // handleInvoiceResult casts it back.
                invoiceResult.value = LiveDataModel(
                    success = true,
                    responseCode = response.code(),
                    response = response.body()
                )
            }
        })

    }
}
