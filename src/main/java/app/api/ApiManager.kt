/*
 * Keeps one process-wide cache of account data fetched through a Retrofit APIInterface, with one
 * loading flag per kind of request. Each fetch method returns without a callback while its flag is
 * set. Otherwise it hands back a cached value where that request type has a cache, or sets the
 * flag and enqueues a call with one of the private Callback classes. Those callbacks clear the
 * flag, keep a 200 body in the shared field, copy some values into AppState and report to the
 * caller. reinitialize, clearBillingData and resetSession drop cached values so that later reads
 * and fetches go back to the network.
 */
package app.api

import android.util.Log

import app.analytics.AnalyticsLogger
import app.util.AppState
import app.util.AppUtils
import app.util.PrefsStore

import bd.com.robi.myairtellite.model.balance_info.BalanceQuery
import bd.com.robi.myairtellite.model.bundle_package_model.DataPackBundlesModel
import bd.com.robi.myairtellite.model.data_balance_info.DataPlan
import bd.com.robi.myairtellite.model.data_package_model.DataPackageModel
import bd.com.robi.myairtellite.model.main_product_info.MainProduct
import bd.com.robi.myairtellite.model.postpaid_bill.CurrentPostpaidBill
import bd.com.robi.myairtellite.model.robi_products.MigrateProduct
import bd.com.robi.myairtellite.model.secondary_account.SecondaryAccountDetails
import bd.com.robi.myairtellite.model.user_info.UserInfo
import bd.com.robi.myairtellite.network_utils.APIInterface

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Because this is an object, every field is shared by all callers, and the callback classes below
 * write straight into these fields.
 */
object ApiManager {
    /**
     * Decides which stale flag fetchUserInfo checks, which loading flags block fetchUserInfo and
     * fetchToken, and whether a 401 takes the separate branch in UserInfoCallback.
     */
    var prepaid = false
    var userInfo: UserInfo? = null
    /**
     * When true in prepaid mode, cached userInfo is fetched again. In both modes it also stops
     * fetchToken from serving tokenResponse. UserInfoCallback sets it to false on any non-200
     * response.
     */
    var userInfoStale = false
    /**
     * Holds the whole Response from the token call, not just its body. It is stored only for codes
     * 200 and 201.
     */
    var tokenResponse: Response<*>? = null
    var postpaidBill: CurrentPostpaidBill? = null
    /**
     * The stale flag fetchUserInfo checks when prepaid is false.
     */
    var postpaidUserStale = false
    var balanceQuery: BalanceQuery? = null
    var mainProduct: MainProduct? = null
    var dataPlan: DataPlan? = null
    var dataPack: DataPackageModel? = null
    var dataPackWithType: DataPackageModel? = null
    var migrateProduct: MigrateProduct? = null
    var dataPackBundles: DataPackBundlesModel? = null
    var lastDataPackage: DataPackageModel? = null
    var resetRequested = false
    var lastResponse: Response<*>? = null
    var secondaryAccount: SecondaryAccountDetails? = null

    /**
     * Each flag is set just before its call is enqueued and cleared first thing in onFailure and
     * onResponse. A caller that arrives in between gets no callback at all.
     */
    var userInfoLoading = false
    var tokenLoading = false
    var postpaidBillLoading = false
    var balanceLoading = false
    var productDetailsLoading = false
    /**
     * Shared by fetchDataPack and fetchDataPackByType, so while either request is pending the
     * other also returns silently.
     */
    var dataPackLoading = false
    var migrateLoading = false
    var bundlesLoading = false
    var secondaryAccountsLoading = false

    val tag = "APIManager"

    /**
     * Built once when the object is first used. reinitialize replaces it after the underlying
     * Retrofit instance changes.
     */
    private var api: APIInterface =
        ApiClient.instance.getRetrofit().create(APIInterface::class.java)

    /**
     * Call this after ApiClient.instance.getRetrofit() has been rebuilt, so later requests use the new client.
     * It clears cached results, but not the loading or stale flags, so a request still in flight
     * will write its result into the fresh cache.
     */
    fun reinitialize() {
        api = ApiClient.instance.getRetrofit().create(APIInterface::class.java)
        userInfo = null
        tokenResponse = null
        postpaidBill = null
        balanceQuery = null
        mainProduct = null
        dataPlan = null
        dataPack = null
        dataPackWithType = null
        migrateProduct = null
        dataPackBundles = null
        lastDataPackage = null
        lastResponse = null
        secondaryAccount = null
    }

    /**
     * None of bill, balance or product details is read back by its fetch method, so clearing them
     * only affects code that reads the fields directly.
     */
    fun clearBillingData() {
        postpaidBill = null
        balanceQuery = null
        mainProduct = null
    }

    /**
     * Clearing userInfo makes the next fetchUserInfo go to the network whatever the stale flags
     * say. The token, data packs, bundles, migrate product and secondary accounts are kept.
     */
    fun resetSession() {
        userInfo = null
        resetRequested = true
        postpaidBill = null
        balanceQuery = null
        mainProduct = null
        dataPlan = null
    }

    fun fetchUserInfo(callback: ((Boolean, Int, UserInfo?) -> Unit)?) {
        // Cached user info is served unless the matching stale flag is set
        if (prepaid) {
            // In prepaid mode a pending token request also blocks this call, so user info and
            // token requests never run at the same time.
            if (userInfoLoading || tokenLoading) return
            if (userInfo != null && !userInfoStale) {
                callback?.invoke(true, 0, userInfo)
                return
            }
        } else {
            if (userInfoLoading) return
            if (userInfo != null && !postpaidUserStale) {
                callback?.invoke(true, 0, userInfo)
                return
            }
        }
        // Set only after the cache checks fail, so a cache hit never marks a request as pending.
        userInfoLoading = true
        (api.userDetails as Call<Any?>).enqueue(UserInfoCallback(callback))
    }

    /**
     * The token call goes through getLoginRetrofit and creates a new APIInterface on every call
     * instead of using api.
     */
    fun fetchToken(callback: ((Boolean, Response<*>?) -> Unit)?) {
        if (prepaid) {
            if (userInfoLoading || tokenLoading) return
        } else {
            if (tokenLoading) return
        }
        // The cache test uses userInfoStale even when prepaid is false. For example, with a stored
        // 201 response and userInfoStale false, the callback gets (true, that response) and
        // nothing is sent.
        if (tokenResponse != null && !userInfoStale) {
            callback?.invoke(true, tokenResponse)
            return
        }
        tokenLoading = true
        (ApiClient.instance.getLoginRetrofit().create(APIInterface::class.java)
            .createTokenInRobiNetwork() as Call<Any?>).enqueue(TokenCallback(callback))
    }

    /**
     * Bundles are cached until reinitialize clears them; no other method here clears them.
     */
    fun fetchDataPackBundles(callback: ((Boolean, DataPackBundlesModel?) -> Unit)?) {
        if (bundlesLoading) return
        if (dataPackBundles != null) {
            callback?.invoke(true, dataPackBundles)
            return
        }
        bundlesLoading = true
        (api.fetchDataPackBundlesList() as Call<Any?>).enqueue(DataPackBundlesCallback(callback))
    }

    fun fetchDataPack(callback: ((Boolean, DataPackageModel?) -> Unit)?) {
        if (dataPackLoading) return
        if (dataPack != null) {
            callback?.invoke(true, dataPack)
            return
        }
        dataPackLoading = true
        (api.dataPack as Call<Any?>).enqueue(DataPackCallback(callback))
    }

    /**
     * The cache is not keyed by productType. After one successful load, a call with any
     * productType gets that stored result until reinitialize.
     */
    fun fetchDataPackByType(productType: String, callback: ((Boolean, DataPackageModel?) -> Unit)?) {
        if (dataPackLoading) return
        if (dataPackWithType != null) {
            callback?.invoke(true, dataPackWithType)
            return
        }
        dataPackLoading = true
        (api.getDataPackagesWithProductType(productType) as Call<Any?>).enqueue(DataPackByTypeCallback(callback))
    }

    /**
     * Nothing is read from the cache here; each call that is not blocked by the loading flag sends
     * a request.
     */
    fun fetchPostpaidBill(callback: ((Boolean, CurrentPostpaidBill?) -> Unit)?) {
        if (postpaidBillLoading) return
        postpaidBillLoading = true
        (api.postCureentBill as Call<Any?>).enqueue(PostpaidBillCallback(callback))
    }

    fun fetchBalance(callback: ((Boolean, BalanceQuery?) -> Unit)?) {
        if (balanceLoading) return
        balanceLoading = true
        (api.balanceQuery as Call<Any?>).enqueue(BalanceCallback(callback))
    }

    /**
     * The callback defaults to null because UserInfoCallback chains this call after a successful
     * user-info load and only needs the side effects.
     */
    fun fetchProductDetails(callback: ((Boolean, MainProduct?) -> Unit)? = null) {
        if (productDetailsLoading) return
        productDetailsLoading = true
        (api.productDetails as Call<Any?>).enqueue(ProductDetailsCallback(callback))
    }

    fun fetchMigratableProduct(callback: ((Boolean, MigrateProduct?) -> Unit)?) {
        if (migrateLoading) return
        if (migrateProduct != null) {
            callback?.invoke(true, migrateProduct)
            return
        }
        migrateLoading = true
        (api.robiMigratableProduct as Call<Any?>).enqueue(MigrateProductCallback(callback))
    }

    /**
     * No loading flag guards this call, so repeated calls each enqueue a delete request.
     */
    fun deleteSecondaryAccount(msisdn: String, callback: ((Boolean, Any?) -> Unit)?) {
        (api.deleteSecoendryAccount(msisdn) as Call<Any?>).enqueue(DeleteAccountCallback(callback))
    }

    /**
     * The callback gets the HTTP code, or -1 when the request failed, together with the cached
     * accounts.
     */
    fun fetchSecondaryAccounts(callback: ((Int, SecondaryAccountDetails?) -> Unit)?) {
        if (secondaryAccountsLoading) return
        secondaryAccountsLoading = true
        (api.fetchAllSecondaryAccounts() as Call<Any?>).enqueue(SecondaryAccountsCallback(callback))
    }

    private class UserInfoCallback(val fCallback: ((Boolean, Int, UserInfo?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            userInfoLoading = false
            try {
                fCallback?.invoke(false, 0, null)
                call.cancel()
                Log.e(tag, "callUserInfoAPI: " + t.localizedMessage)
            } catch (_: Exception) {}
        }

        /**
         * A 200 stores the body, updates AppState and prefs, and starts the product-details fetch.
         * Any other code reports false with that code.
         */
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            userInfoLoading = false
            try {
                if (response.code() == 200) {
                    // A body of another type throws ClassCastException here, which the catch turns
                    // into (false, code).
                    userInfo = response.body() as UserInfo?
                    AppState.userMsisdnType = userInfo?.msisdnType ?: ""
                    AppState.maxSecondaryAccounts = userInfo?.maxSecondaryAccountNumber ?: 0
                    // The caller is notified before the product fetch and the prefs write. If the
                    // callback throws, the catch calls it a second time with false.
                    fCallback?.invoke(true, response.code(), userInfo)
                    // The result of this chained fetch reaches callers only through mainProduct
                    // and AppState.mainProductType.
                    fetchProductDetails()
                    PrefsStore.setPrimaryAccountMsisdn(userInfo?.msisdn ?: "")
                    // Topic subscription runs only for the primary account. Any msisdnType other
                    // than "postpaid" (compared case-insensitively) gets the prepaid topic, and a
                    // null type subscribes to nothing.
                    if (!AppState.isSecondaryAccount) {
                        userInfo?.msisdnType?.let { type ->
                            if (type.equals("postpaid", true)) {
                                AnalyticsLogger.subscribe("airtel-lite-postpaid-android")
                            } else {
                                AnalyticsLogger.subscribe("airtel-lite-prepaid-android")
                            }
                        }
                    }
                } else if (response.code() == 401 && prepaid) {
                    AppUtils.getNetworkType()
                    fCallback?.invoke(false, response.code(), null)
                    // Clearing the stale flag on an error lets the next fetchUserInfo serve the
                    // old cache. For example, with userInfo already set, userInfoStale true and a
                    // 500 reply, the next call returns the previous userInfo as success.
                    userInfoStale = false
                } else {
                    fCallback?.invoke(false, response.code(), null)
                    userInfoStale = false
                }
            } catch (_: Exception) {
                fCallback?.invoke(false, response.code(), null)
            }
        }
    }

    private class TokenCallback(val fCallback: ((Boolean, Response<*>?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            tokenLoading = false
            try {
                fCallback?.invoke(false, null)
                call.cancel()
            } catch (_: Exception) {}
        }

        /**
         * Success here means only that an HTTP reply arrived, so the caller must check
         * response.code() itself.
         */
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            tokenLoading = false
            Log.e(tag, "createRobiNetworkToken: ${response.code()}")
            try {
                fCallback?.invoke(true, response)
                // Caching happens after the callback, so a fetchToken started from inside the
                // callback finds no cache yet and sends a new request.
                if (response.code() == 200 || response.code() == 201) {
                    tokenResponse = response
                }
            } catch (_: Exception) {
                // Reached only when the callback throws, which calls it again with false. The
                // response is not cached in that case.
                fCallback?.invoke(false, response)
            }
        }
    }

    private class DataPackBundlesCallback(val fCallback: ((Boolean, DataPackBundlesModel?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            bundlesLoading = false
            fCallback?.invoke(false, null)
            call.cancel()
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            bundlesLoading = false
            // Only 200 counts as success; any other code, including other 2xx codes, reports false
            // with null.
            if (response.code() == 200) {
                dataPackBundles = response.body() as DataPackBundlesModel?
                fCallback?.invoke(true, dataPackBundles)
            } else {
                fCallback?.invoke(false, null)
            }
        }

    }

    private class DataPackCallback(val fCallback: ((Boolean, DataPackageModel?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            dataPackLoading = false
            fCallback?.invoke(false, null)
            call.cancel()
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            dataPackLoading = false
            // Same rule as the bundles callback: only a 200 body is cached and returned.
            if (response.code() == 200) {
                dataPack = response.body() as DataPackageModel?
                fCallback?.invoke(true, dataPack)
            } else {
                fCallback?.invoke(false, null)
            }
        }
    }

    private class DataPackByTypeCallback(val fCallback: ((Boolean, DataPackageModel?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            dataPackLoading = false
            fCallback?.invoke(false, null)
            call.cancel()
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            dataPackLoading = false
            // The stored result then answers every later fetchDataPackByType call, whatever type
            // it asks for.
            if (response.code() == 200) {
                dataPackWithType = response.body() as DataPackageModel?
                fCallback?.invoke(true, dataPackWithType)
            } else {
                fCallback?.invoke(false, null)
            }
        }
    }

    private class PostpaidBillCallback(val fCallback: ((Boolean, CurrentPostpaidBill?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            // Cleared before the callback, so a retry started from inside it is sent.
            postpaidBillLoading = false
            call.cancel()
            fCallback?.invoke(false, null)
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            postpaidBillLoading = false
            if (response.code() == 200) {
                postpaidBill = response.body() as CurrentPostpaidBill?
                AppState.retryCount = 0
                fCallback?.invoke(true, postpaidBill)
            } else {
                fCallback?.invoke(false, null)
            }
        }
    }

    private class BalanceCallback(val fCallback: ((Boolean, BalanceQuery?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            // Same order as the bill callback: a retry from inside the callback is sent.
            balanceLoading = false
            call.cancel()
            fCallback?.invoke(false, null)
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            balanceLoading = false
            if (response.code() == 200) {
                balanceQuery = response.body() as BalanceQuery?
                AppState.retryCount = 0
                fCallback?.invoke(true, balanceQuery)
            } else {
                fCallback?.invoke(false, null)
            }
        }
    }

    private class MigrateProductCallback(val fCallback: ((Boolean, MigrateProduct?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            migrateLoading = false
            fCallback?.invoke(false, null)
            call.cancel()
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            migrateLoading = false
            try {
                if (response.code() == 200) {
                    migrateProduct = response.body() as MigrateProduct?
                    fCallback?.invoke(true, migrateProduct)
                } else if (response.code() in 400..500) {
                    // A missing or malformed error body ends up in the catch below
                    val errorBody = response.errorBody()!!
                    JSONObject(errorBody.string())
                    fCallback?.invoke(false, null)
                } else {
                    fCallback?.invoke(false, null)
                }
            } catch (e: Exception) {
                // Both the parse failures above and a failing body cast end here.
                e.printStackTrace()
                fCallback?.invoke(false, null)
            }
        }
    }

    private class ProductDetailsCallback(val fCallback: ((Boolean, MainProduct?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            productDetailsLoading = false
            fCallback?.invoke(false, null)
            call.cancel()
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            productDetailsLoading = false
            if (response.code() == 200) {
                mainProduct = response.body() as MainProduct?
                AppState.mainProductType = mainProduct?.embedded?.productType ?: ""
                fCallback?.invoke(true, mainProduct)
            } else {
                fCallback?.invoke(false, null)
            }
        }
    }

    /**
     * No loading flag is touched, matching deleteSecondaryAccount.
     */
    private class DeleteAccountCallback(val fCallback: ((Boolean, Any?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            call.cancel()
            // Failure passes a String rather than null as the second argument.
            fCallback?.invoke(false, "")
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            // Reports true for any HTTP reply. For a non-2xx reply Retrofit's body() is null, so
            // the caller sees (true, null).
            fCallback?.invoke(true, response.body())
        }
    }

    private class SecondaryAccountsCallback(val fCallback: ((Int, SecondaryAccountDetails?) -> Unit)?) : Callback<Any?> {
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            secondaryAccountsLoading = false
            call.cancel()
            // On failure the caller still gets the last cached accounts, with -1 in place of a
            // status code.
            fCallback?.invoke(-1, secondaryAccount)
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            secondaryAccountsLoading = false
            // Any 2xx replaces the cache, even with a null body. For example, a 204 leaves
            // secondaryAccount null and reports (204, null).
            if (response.code() in 200..299) {
                secondaryAccount = response.body() as SecondaryAccountDetails?
                fCallback?.invoke(response.code(), secondaryAccount)
            } else {
                // A non-2xx code leaves the cache as it was and passes that cached value along
                // with the code.
                fCallback?.invoke(response.code(), secondaryAccount)
            }
        }
    }
}
