/*
 * Runs the dashboard's network calls and hands the results back through LiveData. Listing and
 * deleting secondary accounts go through ApiManager callbacks that set secondaryAccountLiveData
 * and deleteResponseLiveData. The app version check sets appVersionLiveData from a Retrofit
 * callback. Token and referral submissions only log, and a referral response also clears the
 * stored referral number.
 */
package bd.com.robi.myairtellite.activity.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import bd.com.robi.myairtellite.model.AppVersionModel
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.SuccessResponse
import bd.com.robi.myairtellite.model.secondary_account.SecondaryAccountDetails
import bd.com.robi.myairtellite.network_utils.APIInterface

import app.api.ApiClient
import app.api.ApiManager
import app.util.AppUtils
import app.util.PrefsStore
import app.util.StringHelper

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardViewModel : ViewModel() {

    /**
     * Each LiveData is created on first access.
     */
    val referralLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val deleteResponseLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val secondaryAccountLiveData: MutableLiveData<SecondaryAccountDetails> by lazy { MutableLiveData() }
    val appVersionLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    fun fetchSecondaryAccounts() {
        ApiManager.fetchSecondaryAccounts(this::secondaryAccountResponse)
    }

    fun deleteSecondaryAccount(msisdn: String) {
        // "88" is put before whatever normalizePhone returns, and that string is sent as the
        // number.
        val number = "88" + StringHelper.normalizePhone(msisdn)
        ApiManager.deleteSecondaryAccount(number, this::secondaryAccountDeleteResponse)
    }

    /**
     * The success flag is not checked. A null response is posted as the text "null", since
     * Kotlin's toString on a null receiver gives that.
     */
    private fun secondaryAccountDeleteResponse(success: Boolean, response: Any?){
        deleteResponseLiveData.value = response.toString()
    }
    /**
     * The response code is dropped, and a null body is posted as null, which
     * showSecondaryAccountDetails ignores after clearing loading.
     */
    private fun secondaryAccountResponse(responseCode: Int, response: SecondaryAccountDetails?){
        secondaryAccountLiveData.value = response
    }


    fun sendFirebaseToken(token: String) {
        // A new APIInterface is created from the shared Retrofit instance on each call.
        val apiInterface = ApiClient.instance.getRetrofit().create(APIInterface::class.java)
        apiInterface.sendFirebaseToken(token).enqueue(FirebaseTokenCallback())
    }

    fun submitReferral(msisdn: String) {
        val apiInterface = ApiClient.instance.getRetrofit().create(APIInterface::class.java)
        apiInterface.submitReferral(msisdn).enqueue(ReferralCallback())
    }

    fun checkAppVersion() {
        val apiInterface = ApiClient.instance.getRetrofit().create(APIInterface::class.java)
        apiInterface.getApplicationVersion().enqueue(object : Callback<AppVersionModel> {
            override fun onFailure(call: Call<AppVersionModel>, t: Throwable) {
                appVersionLiveData.value = (LiveDataModel(
                    success = false,
                    errorMessage = AppUtils.getErrorMessage(t)
                )
                )
            }

            // Any HTTP response, including an error code, is reported with success true. The body
            // may then be null, and only responseCode tells the cases apart.
            override fun onResponse(
                call: Call<AppVersionModel>,
                response: Response<AppVersionModel>
            ) {
                val responseCode = response.code()
                val body = response.body()
                appVersionLiveData.value = (LiveDataModel(
                    success = true,
                    response = body,
                    responseCode = responseCode
                ))
            }
        })
    }

    private class FirebaseTokenCallback : Callback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            // Only logs; the failure is not reported to any LiveData.
            call.cancel()
            StringHelper.traceWithTag("Firebase token update failed", TAG)
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (response.isSuccessful) {
                StringHelper.logDebug("Firebase token sent!", TAG)
            } else {
                StringHelper.logVerbose("Firebase token update failed", TAG)
            }
        }
    }

    private class ReferralCallback : Callback<SuccessResponse> {
        override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
            call.cancel()
            StringHelper.traceWithTag("referral submission failed", TAG)
        }

        override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
            if (response.isSuccessful) {
                StringHelper.logWarning("referrer number submission successful", TAG)
            } else {
                StringHelper.logVerbose("referral submission failed", TAG)
            }
            // The stored referral number is cleared after any HTTP response, successful or not,
            // but kept when the request fails without a response.
            PrefsStore.setReferralNumber("")
        }
    }

    companion object {
        private const val TAG = "DashboardViewModel"
    }
}
