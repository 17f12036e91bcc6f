/*
 * Runs the three network calls of the login flow and publishes each outcome on its own LiveData
 * for the activity to observe. requestOtp and verifyOtp enqueue Retrofit calls built from
 * ApiClient, and fetchUserInfo delegates to ApiManager. Outcomes are encoded in plain values. For
 * the OTP request, "" means sent, other text is a reason and null is an unexplained failure. For
 * login, the value is a token, text starting with "Error: ", or null. Results are assigned with
 * value rather than postValue, so callbacks must run on the main thread, where Retrofit's Android
 * default delivers them.
 */
package bd.com.robi.myairtellite.activity.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.api.ApiManager
import bd.com.robi.myairtellite.model.login.createotp.FailedLoginModel
import bd.com.robi.myairtellite.model.login.createotp.SuccessLoginModel
import bd.com.robi.myairtellite.model.user_info.UserInfo
import bd.com.robi.myairtellite.network_utils.APIInterface
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppUtils
import java.io.IOException

class LoginViewModel : ViewModel() {

    /**
     * Each LiveData is created lazily, on first access, which happens when the activity registers
     * its observers.
     */
    val sendOtpResult: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    val loginTokenResult: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    val userInfoResult: MutableLiveData<Pair<Boolean, UserInfo?>> by lazy { MutableLiveData<Pair<Boolean, UserInfo?>>() }

    fun requestOtp(mobileNumber: String) {

        val createOTPForLoginCallback: Callback<SuccessLoginModel?> =
            object : Callback<SuccessLoginModel?> {
                override fun onResponse(
                    call: Call<SuccessLoginModel?>,
                    response: Response<SuccessLoginModel?>
                ) {
                    val responseCode = response.code()
                    // Integer division gives the status class, for example 404 / 100 = 4. Only 4xx
                    // responses carry a reason; a body that is not JSON gives none. Only a 2xx
                    // counts as sent, and any other status gives null.
                    if ((responseCode / 100) == 4) {
                        val responseBody = response.errorBody()!!
                        val failedLoginModel: FailedLoginModel? = runCatching { Gson().fromJson(
                            responseBody.string(),
                            FailedLoginModel::class.java
                        ) }.getOrNull()
                        sendOtpResult.value = failedLoginModel?.reason
                    } else if (response.isSuccessful) {
                        sendOtpResult.value = ""
                    } else {
                        sendOtpResult.value = null
                    }
                }

                override fun onFailure(call: Call<SuccessLoginModel?>, t: Throwable) {
                    // Only I/O failures become a readable message; any other throwable gives null,
                    // so the activity just dismisses the loader.
                    if (t is IOException) {
                        sendOtpResult.value = AppUtils.getErrorMessage(t)
                    } else {
                        sendOtpResult.value = null
                    }
                }
            }
        ApiClient.instance.getRetrofit()
            .create(APIInterface::class.java)
            .createOTPForLogin(mobileNumber)
            .enqueue(
                createOTPForLoginCallback
            )
    }

    fun verifyOtp(mobileNumber: String, otp: String) {
        val loginOTPCallback: Callback<SuccessLoginModel?> = object : Callback<SuccessLoginModel?> {
            override fun onResponse(
                call: Call<SuccessLoginModel?>,
                response: Response<SuccessLoginModel?>
            ) {
                val responseCode = response.code()
                // Only 200 and 201 count as success, and the body is then cast as non-null with
                // its content used as the token. A 204 gives 204 / 100 = 2, not 4, so it falls to
                // the final branch and yields null.
                if (responseCode in 200..201) {
                    loginTokenResult.value = (response.body() as SuccessLoginModel).content
                } else if (responseCode / 100 == 4) {
                    val responseBody = response.errorBody()!!
                    // The "Error: " prefix is what the activity checks to tell a reason apart from
                    // a token. A body that is not JSON or has no reason gives null.
                    loginTokenResult.value = runCatching {
                        "Error: ${JSONObject(responseBody.string()).getString("reason")}"
                    }.getOrNull()
                } else {
                    loginTokenResult.value = null
                }
            }

            override fun onFailure(call: Call<SuccessLoginModel?>, th: Throwable) {
                // The "Error: " prefix keeps the activity from storing the message as a token.
                if(th is IOException) {
                    loginTokenResult.value = "Error: ${AppUtils.getErrorMessage(th)}"
                } else {
                    loginTokenResult.value = null
                }
            }
        }
        ApiClient.instance.getRetrofit().create(APIInterface::class.java).loginTOkenFromOTP(mobileNumber, otp).enqueue(
            loginOTPCallback
        )
    }

    /**
     * userInfoResponse is passed as the completion callback, so the result reaches the activity
     * through userInfoResult.
     */
    fun fetchUserInfo() = ApiManager.fetchUserInfo(::userInfoResponse)

    /**
     * errorCode is dropped: the activity sees only the success flag and the user info.
     */
    private fun userInfoResponse(isSuccess: Boolean, errorCode: Int, userInfo: UserInfo?) {
        userInfoResult.value = Pair(isSuccess, userInfo)
    }
}
