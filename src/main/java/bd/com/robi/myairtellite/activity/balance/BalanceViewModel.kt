/*
 * Loads a subscriber's balance, main product and subscribed plans and publishes each result
 * through its own LiveData for the screen to observe. Balance and product requests go through
 * ApiManager with a callback taking a success flag and a possibly null value. Plan and auto-renew
 * requests use Retrofit on the passed APIInterface. Failures post a pair of a request key and true
 * to one shared error LiveData. The plans response is split into data, voice and SMS lists,
 * processed in that order, with a running plan count.
 */
package bd.com.robi.myairtellite.activity.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import app.api.ApiManager
import app.util.AccountType
import app.util.StringHelper

import bd.com.robi.myairtellite.model.AutoRenewOffResponse
import bd.com.robi.myairtellite.model.balance_info.BalanceQuery
import bd.com.robi.myairtellite.model.current_usage.CurrentUsageAdapterModel
import bd.com.robi.myairtellite.model.current_usage.DataPlan
import bd.com.robi.myairtellite.model.current_usage.DataPlan_
import bd.com.robi.myairtellite.model.current_usage.SmsPlan
import bd.com.robi.myairtellite.model.current_usage.VoicePlan
import bd.com.robi.myairtellite.model.main_product_info.MainProduct
import bd.com.robi.myairtellite.model.postpaid_bill.CurrentPostpaidBill
import bd.com.robi.myairtellite.network_utils.APIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BalanceViewModel : ViewModel() {

    /**
     * These keys go in the first element of the error pair, so an observer can tell which request
     * failed.
     */
    companion object {
        const val API_POSTPAID_BALANCE = "API_POSTPAID_BALANCE"
        const val API_PREPAID_BALANCE = "API_PREPAID_BALANCE"
        const val API_PRODUCT_DETAILS = "API_PRODUCT_DETAILS"
        const val API_SUBSCRIBED_PLANS = "API_SUBSCRIBED_PLANS"
    }

    // Total number of data, voice and SMS plans of the last usage response
    private var usageCount = 0

    /**
     * Each LiveData is created on first getter call; the getters return the same instance
     * afterwards, so values set here reach whoever observes it.
     */
    private val postpaidBill = lazy { MutableLiveData<CurrentPostpaidBill>() }
    private val prepaidBalance = lazy { MutableLiveData<BalanceQuery>() }
    private val plansLiveData = lazy { MutableLiveData<List<CurrentUsageAdapterModel>>() }
    private val productDetails = lazy { MutableLiveData<MainProduct>() }
    private val voiceUsage = lazy { MutableLiveData<List<CurrentUsageAdapterModel>>() }
    private val smsUsage = lazy { MutableLiveData<List<CurrentUsageAdapterModel>>() }
    private val dataUsage = lazy { MutableLiveData<List<CurrentUsageAdapterModel>>() }
    private val usageCountLiveData = lazy { MutableLiveData<Int>() }
    /**
     * The second element is true at every point where this class posts an error.
     */
    private val errorEvent = lazy { MutableLiveData<Pair<String, Boolean>>() }
    private val autoRenewResult = lazy { MutableLiveData<Boolean>() }

    fun getAutoRenewResult(): MutableLiveData<Boolean> = autoRenewResult.value

    fun getPostpaidBill(): MutableLiveData<CurrentPostpaidBill> = postpaidBill.value
    fun getPrepaidBalance(): MutableLiveData<BalanceQuery> = prepaidBalance.value
    fun getProductDetails(): MutableLiveData<MainProduct> = productDetails.value
    fun getUsageCount(): MutableLiveData<Int> = usageCountLiveData.value
    fun getErrorEvent(): MutableLiveData<Pair<String, Boolean>> = errorEvent.value
    fun getVoiceUsage(): MutableLiveData<List<CurrentUsageAdapterModel>> = voiceUsage.value
    fun getSmsUsage(): MutableLiveData<List<CurrentUsageAdapterModel>> = smsUsage.value
    fun getDataUsage(): MutableLiveData<List<CurrentUsageAdapterModel>> = dataUsage.value

    /**
     * The result comes back through productDetailsResponse, which posts either the product or an
     * API_PRODUCT_DETAILS error.
     */
    fun loadProductDetails() {
        ApiManager.fetchProductDetails(::productDetailsResponse)
    }

    fun fetchSubscribedPlans(apiService: APIInterface) {
        apiService.getSubscribedPlans().enqueue(object : Callback<DataPlan> {
            // Only HTTP 200 passes the body on; any other code, such as 201 or 404, is treated as
            // a failure. Retrofit on Android runs these callbacks on the main thread, where
            // setting value is allowed.
            override fun onResponse(call: Call<DataPlan>, response: Response<DataPlan>) {
                if (response.code() == 200) {
                    val dataPlan = response.body() as DataPlan
                    handleUsageResponse(dataPlan)
                } else {
                    getErrorEvent().value = Pair(API_SUBSCRIBED_PLANS, true)
                }
            }

            // Covers network errors and failures to convert the response, and reports them the
            // same way as a non-200 reply.
            override fun onFailure(call: Call<DataPlan>, t: Throwable) {
                call.cancel()
                t.printStackTrace()
                getErrorEvent().value = Pair(API_SUBSCRIBED_PLANS, true)
            }
        })
    }

    fun requestCancelAutoRenew(apiService: APIInterface, planName: String, planId: String) {
        apiService.cancelAutoRenew(planName, planId).enqueue(object : Callback<AutoRenewOffResponse> {
            override fun onResponse(call: Call<AutoRenewOffResponse>, response: Response<AutoRenewOffResponse>) {
                // Success depends on the status code alone; the response body is not read.
                if (response.code() == 200) {
                    getAutoRenewResult().value = true
                } else {
                    getAutoRenewResult().value = false
                }
            }

            override fun onFailure(call: Call<AutoRenewOffResponse>, t: Throwable) {
                call.cancel()
                t.printStackTrace()
                getAutoRenewResult().value = false
            }
        })
    }

    /**
     * On success the balance is posted even when it is null; on failure only the error LiveData
     * changes.
     */
    private fun prepaidBalanceResponse(status: Boolean, balanceQuery: BalanceQuery?) {
        if (status) getPrepaidBalance().value = balanceQuery else getErrorEvent().value = Pair(API_PREPAID_BALANCE, true)
    }

    private fun productDetailsResponse(status: Boolean, mainProduct: MainProduct?) {
        if (status) getProductDetails().value = mainProduct else getErrorEvent().value = Pair(API_PRODUCT_DETAILS, true)
    }

    /**
     * Account types other than PREPAID and POSTPAID start no request, so no LiveData is updated.
     */
    fun loadBalanceByMsisdnType(msisdnType: AccountType) {
        when (msisdnType) {
            AccountType.PREPAID -> {
                ApiManager.fetchBalance(::prepaidBalanceResponse)
            }

            AccountType.POSTPAID -> {
                ApiManager.fetchPostpaidBill(::postpaidBillResponse)
            }

            else -> {}
        }
    }

    private fun postpaidBillResponse(status: Boolean, currentPostpaidBill: CurrentPostpaidBill?) {
        if (status) getPostpaidBill().value = currentPostpaidBill else getErrorEvent().value = Pair(API_POSTPAID_BALANCE, true)
    }

    /**
     * usageCount must be reset before the three steps, because each step adds to it and posts the
     * total so far. For example, 2 data, 3 voice and 1 SMS plans post counts 2, then 5, then 6. If
     * a later step throws, lists already posted stay and an error is posted too.
     */
    private fun handleUsageResponse(dataPlans: DataPlan) {
        try {
            StringHelper.logWarning("handleUsageResponse()", "BalanceViewModel")
            usageCount = 0
            processDataPlans(dataPlans.embedded?.dataPlans)
            processVoicePlans(dataPlans.embedded?.voicePlans)
            processSmsPlans(dataPlans.embedded?.smsPlans)

        } catch (e: Exception) {
            e.printStackTrace()
            getErrorEvent().value = Pair(API_SUBSCRIBED_PLANS, true)
        }
    }

    private fun processDataPlans(plans: List<DataPlan_>?) {
        val dataList = arrayListOf<CurrentUsageAdapterModel>()
        plans?.let {
            for (plan in it) {
                // When the balance or its actualUsage is missing, the consumed amount becomes "0".
                val actualUsage = plan.balance?.actualUsage ?: "0"
                // Converts the expiry from the "yyyy-MM-dd'T'HH:mm:ss" form to "dd MMM yy". When
                // product or date is null, toString below turns it into the text "null".
                val bundleExpiryDate = plan.product?.expiryDate?.let { date ->
                    StringHelper.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy")
                }

                // The auto-renew switch is shown unless autoRenew equals "no", ignoring case. A
                // null autoRenew counts as not "no", so the switch is shown.
                dataList.add(CurrentUsageAdapterModel(
                    packName = plan.product?.name,
                    type = "DATA",
                    expiryDate = bundleExpiryDate.toString(),
                    totalAmount = plan.balance?.allowedUsageAmount,
                    consumedAmount = actualUsage,
                    isAutoRenewOn = !plan.product?.autoRenew.equals("no", true)
                ))
            }
            // A null list adds nothing to the count, but an empty list is still posted below.
            usageCount += plans.size
        }
        // Posting even when plans is null replaces any earlier list with an empty one.
        getUsageCount().value = usageCount
        getDataUsage().value = dataList
    }

    private fun processVoicePlans(plans: List<VoicePlan>?) {
        val voiceList = arrayListOf<CurrentUsageAdapterModel>()
        plans?.let {
            for (plan in it) {
                // Voice plans report balance.amount as consumed, with an empty total and no
                // auto-renew. Their validity uses the date-only "yyyy-MM-dd" pattern.
                val actualUsage = plan.balance?.amount ?: "0"
                voiceList.add(CurrentUsageAdapterModel(
                    packName = plan.account?.name,
                    type = "VOICE",
                    expiryDate = plan.balance?.vailidity?.let { date -> StringHelper.reformatDate(date, "yyyy-MM-dd", "dd MMM yy") }.toString(),
                    totalAmount = "",
                    consumedAmount = actualUsage,
                    isAutoRenewOn = false
                ))
            }
            usageCount += it.size
        }
        getUsageCount().value = usageCount
        getVoiceUsage().value = voiceList
    }

    /**
     * Builds SMS rows the same way as voice rows, with type "SMS". This is the last step, so the
     * count it posts is the total for the whole response.
     */
    private fun processSmsPlans(plans: List<SmsPlan>?) {
        val smsList = arrayListOf<CurrentUsageAdapterModel>()
        plans?.let {
            for (plan in it) {
                val actualUsage = plan.balance?.amount ?: "0"
                smsList.add(CurrentUsageAdapterModel(
                    packName = plan.account?.name,
                    type = "SMS",
                    expiryDate = plan.balance?.vailidity?.let { date -> StringHelper.reformatDate(date, "yyyy-MM-dd", "dd MMM yy") }.toString(),
                    totalAmount = "",
                    consumedAmount = actualUsage,
                    isAutoRenewOn = false
                ))
            }
            usageCount += it.size
        }
        getUsageCount().value = usageCount
        getSmsUsage().value = smsList
    }
}
