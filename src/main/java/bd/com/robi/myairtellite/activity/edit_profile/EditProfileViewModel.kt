/*
 * Holds two LiveData results for the profile screen and fills them from network callbacks.
 * updateUser queues the update request through a Retrofit service and posts success or failure to
 * updateResult. loadUserInfo hands userInfoResponse to ApiManager as a callback, and that callback
 * wraps the outcome into userInfoResult. Both LiveData objects are created lazily on first access.
 */
package bd.com.robi.myairtellite.activity.edit_profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.api.ApiManager
import bd.com.robi.myairtellite.model.LiveDataModel
import bd.com.robi.myairtellite.model.SuccessResponse
import bd.com.robi.myairtellite.model.user_info.UserInfo
import bd.com.robi.myairtellite.network_utils.APIInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppUtils

class EditProfileViewModel:ViewModel() {

    val userInfoResult by lazy{ MutableLiveData<LiveDataModel>() }
    fun loadUserInfo(){
        ApiManager.fetchUserInfo(::userInfoResponse)
    }

    private fun userInfoResponse(success: Boolean, code: Int, userInfo: UserInfo?){
        // The user info and the code are stored even when success is false, and no errorMessage is
        // passed here, unlike on the update failure path.
        userInfoResult.value = LiveDataModel(success = success, response = userInfo, responseCode = code)
    }

    //update user
    val updateResult by lazy{ MutableLiveData<LiveDataModel>() }

    fun updateUser(name: String, encodedImage: String, imageName: String, imageExtension: String, socialNetworkUid: String, provider: String){
        // Retrofit's create runs again on every call to this method.
        ApiClient.instance.getRetrofit().create(APIInterface::class.java)
            .updateUser(name, encodedImage, imageName, imageExtension, socialNetworkUid, provider)
            .enqueue(object:Callback<SuccessResponse>{
                override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                    // Retrofit delivers these callbacks on the Android main thread, so value can
                    // be set directly; a failure carries no response code, only the message from
                    // AppUtils.
                    updateResult.value = LiveDataModel(success = false, errorMessage = AppUtils.getErrorMessage(t))
                }
                // Only a 2xx reply counts as success. The code is passed on for the observer.
                override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
                    val code = response.code()
                    // The whole Response is stored, not just its body.
                    updateResult.value = LiveDataModel(success = response.isSuccessful, response = response, responseCode = code)
                }
            })
    }
}
