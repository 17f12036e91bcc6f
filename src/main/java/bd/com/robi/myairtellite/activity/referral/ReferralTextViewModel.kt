/*
 * Fetches the referral server text with Retrofit and publishes the outcome as a Resource in a
 * LiveData that observers read. An HTTP success posts the body. An HTTP error posts the reason
 * parsed from the error body, or a generic message if there is none, and a transport failure posts
 * the generic message.
 */
package bd.com.robi.myairtellite.activity.referral

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.resources3.StringIds
import app.util.StringHelper
import resource.Resource
import bd.com.robi.myairtellite.model.ReferralServerTextResponse
import bd.com.robi.myairtellite.model.SuccessResponse
import bd.com.robi.myairtellite.network_utils.APIInterface
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralTextViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {

	/**
	 * Both are created on first access, so reading the LiveData alone never builds the API client.
	 */
	private val apiLazy = lazy { ApiClient.instance.getRetrofit().create(APIInterface::class.java) }
	private val resultLiveDataLazy = lazy { MutableLiveData<Resource<ReferralServerTextResponse>>() }

	fun getApi(): APIInterface { return apiLazy.value }
	fun getResultLiveData(): MutableLiveData<Resource<ReferralServerTextResponse>> { return resultLiveDataLazy.value }

	fun requestReferralServerText() {

		val call = getApi().fetchReferralServerText()
		call.enqueue(object : Callback<ReferralServerTextResponse?> {
			override fun onResponse(call: Call<ReferralServerTextResponse?>,
			                        response: Response<ReferralServerTextResponse?>
			) {

				if (response.isSuccessful) {
					// isSuccessful means a 2xx status; the body is passed on as it is, even when
					// null.
					getResultLiveData().value = Resource.success(response.body())
				}
				else {
//					parse the error here based on response.errorBody()
					// A body that is not JSON gives no reason.
					val errorResponse: SuccessResponse? = runCatching {
						// The error body is read as a string once. runCatching turns any parse
						// exception into null, which makes the generic message below apply.
						Gson().fromJson(response.errorBody()?.string(),
									SuccessResponse::class.java
						)
					}.getOrNull()

					StringHelper.trace("onResponse() Error: ${errorResponse?.reason}")
					getResultLiveData().value = (Resource.error(
						null,
						errorResponse?.reason ?: mApplication.getString(StringIds.common_api_error_message)
					))
				}
			}

			override fun onFailure(call: Call<ReferralServerTextResponse?>, t: Throwable) {
				call.cancel()
				getResultLiveData().value = (Resource.error(
					null,
					mApplication.getString(StringIds.common_api_error_message)
				))
			}
		})
	}

}
