package bd.com.robi.myairtellite.activity.add_secondary_account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import bd.com.robi.myairtellite.model.login.createotp.FailedLoginModel
import bd.com.robi.myairtellite.model.login.createotp.SuccessLoginModel
import bd.com.robi.myairtellite.network_utils.APIInterface
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SecondaryAccountViewModel : ViewModel() {
    /**
     * The number the last OTP was requested for
     */
    var mobileNumber = ""

    /**
     * The result for requesting OTP
     */
    val otpLiveData by lazy { MutableLiveData<String?>() }

    /**
     * The result for adding an account: "Error: <reason>" on a client error,
     * the response content on success, null otherwise
     */
    val addAccountLiveData by lazy { MutableLiveData<String?>() }

    /**
     * Request for new OTP
     */
    fun requestSecondaryAccountOtp(mobileNumber: String) {
        // Posts "" for a 2xx response, the server reason on 4xx, and null for any other status,
        // a 4xx body that is not JSON, or when no response arrives.
        with(ApiClient.instance) {
            getRetrofit().create(APIInterface::class.java).createOTPForSecondaryAccount(
                mobileNumber
            ).enqueue(object : Callback<SuccessLoginModel> {
                override fun onFailure(call: Call<SuccessLoginModel>, t: Throwable) {
                    // Null makes the activity only dismiss its loader.
                    otpLiveData.postValue(null)
                }

                override fun onResponse(call: Call<SuccessLoginModel>, response: Response<SuccessLoginModel>) {
                    response.code().let {
                        when (it) {
                            in 400..499 -> {
                                val gson = Gson()
                                val model: FailedLoginModel? = runCatching { gson.fromJson(
                                    response.errorBody()!!.string(),
                                    FailedLoginModel::class.java
                                ) }.getOrNull()
                                otpLiveData.postValue(model?.reason)
                            }
                            in 200..299 -> {
                                otpLiveData.postValue("")
                            }
                            else -> {
                                otpLiveData.postValue(null)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Add a secondary account with the received OTP
     */
    fun addSecondaryAccount(mobileNumber: String, otp: String) {
        with(ApiClient.instance) {
            getRetrofit().create(APIInterface::class.java)
                .addSecondaryAccount(mobileNumber, otp)
                .enqueue(
                    object : Callback<SuccessLoginModel> {
                        override fun onResponse(
                            call: Call<SuccessLoginModel>,
                            response: Response<SuccessLoginModel>
                        ) {
                            // postValue is used so the result can be posted from any thread.
                            fun result(s: String?) {
                                addAccountLiveData.postValue(s)
                            }
                            val code = response.code()
                            when (code) {
                                in 200..201 -> {
                                    val responseBody = response.body() as SuccessLoginModel
                                    result(responseBody.content)
                                }
                                in 400..499 -> {
                                    // The reason gets an "Error: " prefix so the activity's
                                    // contains("Error") check shows it as an error. A body that
                                    // is not JSON or has no reason gives null.
                                    result(runCatching {
                                        "Error: ${JSONObject(response.errorBody()!!.string()).getString("reason")}"
                                    }.getOrNull())
                                }
                                else -> result(null)
                            }
                        }

                        override fun onFailure(call: Call<SuccessLoginModel>, t: Throwable) {
                            addAccountLiveData.postValue(null)
                        }
                    }
                )
        }
    }
}
