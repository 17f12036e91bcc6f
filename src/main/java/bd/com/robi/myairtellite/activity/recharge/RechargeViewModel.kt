/*
 * Runs the three network calls behind the recharge screen and publishes each result on its own
 * MutableLiveData, which RechargeActivity observes. Each call builds an APIInterface from the
 * shared Retrofit client and enqueues it asynchronously. Transport failures and HTTP responses are
 * wrapped differently per call, so each activity handler has to read its own live data's shape.
 */
package bd.com.robi.myairtellite.activity.recharge

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.util.AppUtils
import app.util.StringHelper.normalizePhone
import bd.com.robi.myairtellite.model.BkashCheckoutResponseModel
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.invoice.Invoice
import bd.com.robi.myairtellite.model.quick_recharge.QuickRechargeModel
import bd.com.robi.myairtellite.network_utils.APIInterface
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RechargeViewModel : ViewModel(){
    //live data
    val quickRechargeLiveData by lazy{MutableLiveData<QuickRechargeModel?>()}
    val invoiceLiveData by lazy{MutableLiveData<LiveDataModel>()}
    val rechargeLiveData by lazy{MutableLiveData<LiveDataModel>()}

    /**
     * Any HTTP response, including error codes, is posted as success with the raw Response and its
     * code, so the activity can read the error body; only transport failures post success false.
     */
    fun recharge(amount: String, mobileNumber:String){
        val apiInterface = ApiClient.instance.getRetrofit().create(APIInterface::class.java)
        apiInterface.getBkashURL(false, rechargeJson(amount, mobileNumber)).enqueue(object : Callback<BkashCheckoutResponseModel> {
            override fun onFailure(
                call: Call<BkashCheckoutResponseModel?>,
                t: Throwable
            ) {
                rechargeLiveData.value = LiveDataModel(false,AppUtils.getErrorMessage(t))
            }

            override fun onResponse(
                call: Call<BkashCheckoutResponseModel?>,
                response: Response<BkashCheckoutResponseModel>
            ) {
                rechargeLiveData.value = LiveDataModel(true,
                    response = response, responseCode = response.code())
            }
        })
    }

    fun requestInvoice(amount: String, mobileNumber: String, emailAddress: String) {
        val apiInterface = ApiClient.instance.getRetrofit().create(APIInterface::class.java)
        // Unlike recharge, only the parsed body and code are posted, so the error body of a failed
        // request is not carried through.
        apiInterface.getInvoiceUrl(amount, mobileNumber, emailAddress)
            .enqueue(object : Callback<Invoice?> {
                override fun onFailure(call: Call<Invoice?>, t: Throwable) {
                    invoiceLiveData.value = LiveDataModel(false,AppUtils.getErrorMessage(t))

                }

                override fun onResponse(call: Call<Invoice?>, response: Response<Invoice?>) {
                    val code = response.code()
                    val invoice = response.body()
                    invoiceLiveData.value = LiveDataModel(true,response = invoice,responseCode = code)
                }
            })
    }
    /**
     * The activity passes a number already prefixed with "88", and it is normalized again here,
     * falling back to "". A non-numeric amount becomes 0. For amount "100" the output is a
     * one-element JSON array holding that msisdn and amount 100. An exception leaves the result as
     * "".
     */
    private fun rechargeJson(amount: String, msisdn: String): String {
        var json = ""
        try {
            val rechargeInputs = ArrayList<RechargeInput?>()
            rechargeInputs.add(RechargeInput(normalizePhone(msisdn)?:"",amount.toIntOrNull()?:0))
            json = Gson().toJson(rechargeInputs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    fun fetchQuickRecharges(){
        ApiClient.instance.getRetrofit().create(APIInterface::class.java)
            .getQuickRechargeWithToken().enqueue(object : Callback<QuickRechargeModel> {
                override fun onFailure(call: Call<QuickRechargeModel>, t: Throwable) {
                    // Failure posts null, the same value an empty body gives, so the activity
                    // shows no amounts but still dismisses its loader.
                    quickRechargeLiveData.value = null
                }

                override fun onResponse(call: Call<QuickRechargeModel>, response: Response<QuickRechargeModel>) {
                    quickRechargeLiveData.value = response.body()
                }
            })
    }

    /**
     * SerializedName fixes the JSON keys whatever the field names become, and Keep holds the class
     * through code shrinking.
     */
    @Keep
    data class RechargeInput (
    @Expose
    @SerializedName("msisdn")
    val msisdn:String,
    @Expose
    @SerializedName("amount")
    val amount:Int)
}
