/*
 * Fetches one page of the referral list through Retrofit and publishes it as a Resource of
 * ReferralData on a single lazily created live data. loadReferrals posts LOADING at once. The
 * asynchronous callback then turns the response into display models with running ids and posts
 * SUCCESS, or it posts ERROR with a server reason or a common message. Each call replaces the
 * value with that page only, so building up the list across pages is left to the observer.
 */
package bd.com.robi.myairtellite.activity.referral

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.api.ApiClient
import resource.Resource
import app.resources3.StringIds
import app.util.StringHelper.logWarning
import app.util.StringHelper.traceWithTag

import bd.com.robi.myairtellite.model.SuccessResponse
import bd.com.robi.myairtellite.model.referral_list.ReferralAdapterModel
import bd.com.robi.myairtellite.model.referral_list.ReferralData
import bd.com.robi.myairtellite.model.referral_list.ReferralListResponse
import bd.com.robi.myairtellite.network_utils.APIInterface

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {
    private val apiService: APIInterface by lazy {
        ApiClient.instance.getRetrofit().create(APIInterface::class.java)
    }
    val liveData by lazy {
        MutableLiveData<Resource<ReferralData>>()
    }

    fun loadReferrals(pageNo: Int, firstItemId: Int) {

        // Copied into a var so it can advance once per referral: starting at 20 with three
        // referrals gives ids 20, 21 and 22.
        var firstItemId = firstItemId
        logWarning("loadReferrals() called with: pageNo = $pageNo, firstItemId = $firstItemId", "EarningsVM")
        // setValue delivers to active observers before returning, so they see LOADING before the
        // request is enqueued.
        liveData.value = Resource.loading(null)

        apiService.getReferralList(pageNo).enqueue(object : Callback<ReferralListResponse?> {
            override fun onFailure(call: Call<ReferralListResponse?>, t: Throwable) {
                call.cancel()
                liveData.value = Resource.error(null, mApplication.getString(StringIds.common_api_error_message))
            }

            override fun onResponse(call: Call<ReferralListResponse?>, response: Response<ReferralListResponse?>) {
                try {
                    if (response.isSuccessful) {

                        val referralData = ReferralData()

                        val responseWrapper = response.body() ?: return

                        val total = responseWrapper.total
                        // A missing total is shown as 0.
                        referralData.totalItems = total ?: 0

                        val next = responseWrapper.page?.next
                        // A missing next page marks the list as finished; nextPageToLoad 0 is
                        // never requested, because shouldLoadMore is false.
                        if (next != null) {
                            referralData.nextPageToLoad = next
                            referralData.shouldLoadMore = true
                        } else {
                            referralData.nextPageToLoad = 0
                            referralData.shouldLoadMore = false
                        }

                        val adapterItems: ArrayList<ReferralAdapterModel> = ArrayList<ReferralAdapterModel>()

                        // A null referrals list yields an empty page that is still posted as
                        // success.
                        responseWrapper.referrals?.forEach { referral ->
                            var msisdn = referral.receiver?.msisdn ?: ""
                            val date = referral.createdDate ?: ""
                            val nickname = referral.receiver?.nickname
                            // A non-empty nickname is shown instead of the number
                            if (!nickname.isNullOrEmpty()) {
                                msisdn = nickname
                            }

                            val packName = referral.packName ?: "-"


                            val adapterItem = ReferralAdapterModel(packName, date, msisdn, firstItemId)
                            firstItemId++
                            adapterItems.add(adapterItem)
                        }

                        referralData.adapterItems = adapterItems
                        liveData.value = Resource.success(referralData)


                    } else {
                        val gson = Gson()
                        // The error body is parsed as SuccessResponse only for its reason; a
                        // missing body or reason falls back to the common message, and malformed
                        // JSON lands in the catch below.
                        val errorResponse: SuccessResponse? = gson.fromJson(response.errorBody()?.string(), SuccessResponse::class.java)
                        traceWithTag("onResponse() Error: ${errorResponse?.reason}", "EarningsVM")


                        val msg = errorResponse?.reason
                                ?: mApplication.getString(StringIds.common_api_error_message)
                        liveData.value = Resource.error(null, msg)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    liveData.value = Resource.error(null, mApplication.getString(StringIds.common_api_error_message))
                }
            }
        })

    }

}
