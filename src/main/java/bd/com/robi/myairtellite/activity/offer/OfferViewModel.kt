/*
 * Runs two Retrofit calls, one loading the offer list and one buying an offer by USSD code. Each
 * result is published as a LiveDataModel on its own MutableLiveData, which OfferActivity observes.
 * On Android, Retrofit's enqueue delivers callbacks on the main thread, which is why setting value
 * directly works. A network failure gives success=false with a message. Any HTTP response,
 * including error codes, gives success=true with the status code and a body that may be null.
 */
package bd.com.robi.myairtellite.activity.offer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.SuccessResponse
import bd.com.robi.myairtellite.model.offer_model.Offer
import bd.com.robi.myairtellite.network_utils.APIInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppUtils

class OfferViewModel : ViewModel() {
    /**
     * Created on first access, which happens when OfferActivity registers its observers in
     * onCreate.
     */
    val offerData by lazy { MutableLiveData<LiveDataModel>() }
    val purchaseData by lazy { MutableLiveData<LiveDataModel>() }

    fun purchaseOffer(ussd: String) {
        // A new service proxy is built for every call.
        val call = ApiClient.instance.getRetrofit().create(
            APIInterface::class.java
        ).purchaseOffer(ussd)
        call.enqueue(object : Callback<SuccessResponse> {
            override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                purchaseData.value =
                    LiveDataModel(
                        false,
                        AppUtils.getErrorMessage(t)
                    )
            }

            override fun onResponse(
                call: Call<SuccessResponse>,
                response: Response<SuccessResponse>
            ) {
                // isSuccessful is not checked here. A 4xx or 5xx response usually has a null body,
                // which the activity treats as no offers or a failed purchase.
                val responseStatusCode = response.code()
                val serviceModel = response.body()
                val liveDataModel = LiveDataModel(true, null, serviceModel, responseStatusCode)
                purchaseData.value = liveDataModel
            }
        })
    }

    fun fetchOffers() {
        val call = ApiClient.instance.getRetrofit().create(APIInterface::class.java).getOffer()
        call.enqueue(object : Callback<Offer> {
            override fun onFailure(call: Call<Offer>, t: Throwable) {
                offerData.value =
                    LiveDataModel(
                        false,
                        AppUtils.getErrorMessage(t)
                    )
            }

            override fun onResponse(
                call: Call<Offer>,
                response: Response<Offer>
            ) {
                val responseStatusCode = response.code()
                val serviceModel = response.body()
                val liveDataModel = LiveDataModel(true, null, serviceModel, responseStatusCode)
                offerData.value = liveDataModel
            }
        })
    }
}
