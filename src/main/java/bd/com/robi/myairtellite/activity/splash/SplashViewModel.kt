/*
 * Runs the splash screen's two API requests through ApiManager and publishes each callback's
 * result into its own LiveData, which SplashActivity observes. User-info results keep only the
 * response code and the user info, while token results keep the success flag and the raw response.
 */
package bd.com.robi.myairtellite.activity.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import bd.com.robi.myairtellite.model.user_info.UserInfo
import retrofit2.Response

class SplashViewModel : ViewModel() {

	private val userInfoLiveDataLazy = lazy { MutableLiveData<Pair<Int, UserInfo?>>() }
	private val tokenLiveDataLazy = lazy { MutableLiveData<Pair<Boolean, Response<*>?>>() }

	fun getUserInfoLiveData(): MutableLiveData<Pair<Int, UserInfo?>> { return userInfoLiveDataLazy.value }
	fun getTokenLiveData(): MutableLiveData<Pair<Boolean, Response<*>?>> { return tokenLiveDataLazy.value }

	fun requestUserInfo() {
		ApiManager.fetchUserInfo(this::userInfoResponse)
	}

	fun requestNetworkToken() {
		ApiManager.fetchToken(this::networkTokenResponse)
	}

	/**
	 * isSuccess is dropped; SplashActivity tells outcomes apart by whether userInfo is null and by
	 * the response code.
	 */
	private fun userInfoResponse(isSuccess: Boolean, responseCode: Int, userInfo: UserInfo?) {
		this.getUserInfoLiveData().value = Pair(responseCode, userInfo)
	}

	private fun networkTokenResponse(isSuccess: Boolean, response: Response<*>?) {
		this.getTokenLiveData().value = Pair(isSuccess, response)
	}
}
