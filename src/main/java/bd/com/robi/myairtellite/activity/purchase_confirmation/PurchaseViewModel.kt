/*
 * Runs three asynchronous Retrofit calls for the purchase screen: buy a bundle, buy a data package
 * and fetch the balance. Each call posts its outcome into its own LiveData. Any HTTP response,
 * whatever its status code, is wrapped as success=true along with the code, and a network or
 * conversion failure becomes success=false with a message from AppUtils.getErrorMessage. Retrofit
 * on Android delivers these callbacks on the main thread, which is why setting value directly is
 * allowed.
 */
package bd.com.robi.myairtellite.activity.purchase_confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.balance_info.BalanceQuery
import bd.com.robi.myairtellite.network_utils.APIInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppUtils

class PurchaseViewModel : ViewModel() {
    /**
     * LiveData keeps its last value, so an observer registered again, for example after rotation,
     * receives the most recent result once more.
     */
    val dataPackageLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val bundleLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val balanceLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * The bundle id is sent as given, so an empty id from the activity still fires a request.
     */
    fun buyBundle(bundleId: String) {
        (ApiClient.instance.getRetrofit().create(APIInterface::class.java).buyBundle(bundleId) as Call<Any?>)
            .enqueue(object : Callback<Any?> {
                override fun onResponse(
                    call: Call<Any?>,
                    response: Response<Any?>
                ) {
                    // The body is cast to String; a body of another type would throw
                    // ClassCastException inside this callback.
                    bundleLiveData.value =
                        LiveDataModel(true, null, response.body() as String?, response.code())
                }

                override fun onFailure(
                    call: Call<Any?>,
                    t: Throwable
                ) {
                    // Only the error message is set; the response and code are left at the
                    // LiveDataModel defaults.
                    bundleLiveData.value = LiveDataModel(false, AppUtils.getErrorMessage(t))
                }
            })
    }

    fun buyDataPackage(productName: String, productId: String) {
        (ApiClient.instance.getRetrofit().create(APIInterface::class.java)
            .buyDataPackage(productName, productId, "no") as Call<Any?>)
            .enqueue(object : Callback<Any?> {
                override fun onResponse(
                    call: Call<Any?>,
                    response: Response<Any?>
                ) {
                    dataPackageLiveData.setValue(
                        LiveDataModel(true, null, response.body() as String?, response.code())
                    )
                }

                override fun onFailure(
                    call: Call<Any?>,
                    t: Throwable
                ) {
                    dataPackageLiveData.value = LiveDataModel(false, AppUtils.getErrorMessage(t))
                }
            })
    }

    fun fetchBalance() {
        (ApiClient.instance.getRetrofit().create(APIInterface::class.java).getBalanceQuery() as Call<Any?>).enqueue(
            object : Callback<Any?> {
                override fun onResponse(
                    call: Call<Any?>,
                    response: Response<Any?>
                ) {
                    // The body is cast to BalanceQuery, which handleBalanceResult then reads for
                    // the balance amount.
                    balanceLiveData.value =
                        LiveDataModel(true, null, response.body() as BalanceQuery?, response.code())
                }

                override fun onFailure(
                    call: Call<Any?>,
                    t: Throwable
                ) {
                    // A failed balance call reaches handleBalanceResult, which dismisses the
                    // loader and shows this message or the generic one.
                    balanceLiveData.value = LiveDataModel(false, AppUtils.getErrorMessage(t))
                }
            })
    }
}
