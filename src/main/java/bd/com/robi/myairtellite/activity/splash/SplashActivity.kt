/*
 * Splash screen that decides where the app starts and collects deep-link page keys before leaving.
 * onCreate observes the view model's user-info and token results, schedules a 1200 ms timeout and
 * starts three link checks. After the timeout, a missing saved auth token leads to login;
 * otherwise user info is requested, and a 401 may trigger a network token request whose success
 * fetches user info again. The dashboard opens only when user info is available and both the
 * Firebase and Facebook link checks have completed, and whichever of the three finishes last calls
 * goToDashboard and passes its guard.
 */
package bd.com.robi.myairtellite.activity.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.resources3.LayoutIds
import app.util.AppState
import app.util.AppUtils
import app.util.PrefsStore
import app.util.StringHelper
import bd.com.robi.myairtellite.activity.dashboard.DashboardActivity
import bd.com.robi.myairtellite.activity.edit_profile.EditProfileActivity
import bd.com.robi.myairtellite.activity.login.LoginActivity
import bd.com.robi.myairtellite.model.login.createotp.SuccessLoginModel
import bd.com.robi.myairtellite.model.user_info.UserInfo
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import retrofit2.Response
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

	/**
	 * Cleared only by goToDashboard, so the dashboard starts at most once even though several
	 * callbacks try to open it.
	 */
	private var canNavigate: Boolean = true
	/**
	 * Set in the Firebase success listener's finally block; it is one of the conditions
	 * goToDashboard waits for.
	 */
	private var isDynamicLinkCheckComplete: Boolean = false
	/**
	 * Set on every Facebook path: when the intent has a link host, in the deferred fetch's finally
	 * block, or when an exception is thrown.
	 */
	private var isFbAppLinkCheckComplete: Boolean = false
	/**
	 * Set when user info arrives for an existing user; the link-check callbacks call goToDashboard
	 * only when this is true.
	 */
	private var isUserInfoAvailable: Boolean = false

	private val splashTimeoutMillis: Long = 1200

	private val splashViewModelLazy = lazy { ViewModelProviders.of(this).get(SplashViewModel::class.java) }

	private fun getSplashViewModel(): SplashViewModel { return splashViewModelLazy.value }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		requestWindowFeature(Window.FEATURE_NO_TITLE)
		window.setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		)

		setContentView(LayoutIds.activity_splash)

		// With this activity as owner, results are delivered only while it is started, and the
		// observers are dropped when it is destroyed.
		getSplashViewModel().getUserInfoLiveData().observe(this, userInfoObserver)
		getSplashViewModel().getTokenLiveData().observe(this, tokenObserver)

		scheduleSplashTimeout()
		// Each of these checks may set AppState.deepLinkPage, and the last write wins. The
		// Firebase check runs last and finishes asynchronously.
		checkFirebaseIntent()
		checkFacebookDynamicLink()
		checkFirebaseDynamicLink()
	}

	/**
	 * Runs the timeout; what it still holds is removed when the splash is destroyed.
	 */
	private val handler = Handler(Looper.getMainLooper())

	override fun onDestroy() {
		handler.removeCallbacksAndMessages(null)
		super.onDestroy()
	}

	private fun scheduleSplashTimeout() {
		handler.postDelayed({
			                                            onSplashTimeout()
		                                            }, splashTimeoutMillis)
	}

	private fun onSplashTimeout() {
		val authToken: String? = PrefsStore.getAuthToken()

		// isNullOrEmpty treats both a missing token and an empty token as logged out.
		if (authToken.isNullOrEmpty()) {
			goToLogin()
		}
		else {
			getSplashViewModel().requestUserInfo()
		}
	}

	private fun goToLogin() {
		// After goToDashboard clears this flag, the login and profile routes do nothing.
		if (this.canNavigate) {
			val intent = Intent(this@SplashActivity, LoginActivity::class.java)
			startActivity(intent)
			finish()
		}
	}

	private fun goToEditProfile() {
		if (this.canNavigate) {
			val intent = Intent(this@SplashActivity, EditProfileActivity::class.java)
			// The extra marks the user as new for the profile screen.
			intent.putExtra("bundleKeyIsNewUser", true)
			startActivity(intent)
			finish()
		}
	}

	private fun goToDashboard() {

		StringHelper.logDebug("goToDashboard() canNavigate: $canNavigate dynamicLinkCheckComplete $isDynamicLinkCheckComplete fbAppLinkCheckComplete $isFbAppLinkCheckComplete isUserInfoAvailable $isUserInfoAvailable", "SplashActivity")

		if (this.canNavigate && this.isDynamicLinkCheckComplete
			&& this.isFbAppLinkCheckComplete
		) {
			// Clearing canNavigate first makes any later call, such as one from a late link
			// callback, fail the guard.
			this.canNavigate = false
			this.isDynamicLinkCheckComplete = false
			this.isFbAppLinkCheckComplete = false
			this.isUserInfoAvailable = false

			val intent = Intent(this@SplashActivity, DashboardActivity::class.java)
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
			startActivity(intent)
			finish()
		}
	}

	/**
	 * New users go to profile editing without waiting for the link checks. For an existing user,
	 * the dashboard opens here only if both link checks have already finished; otherwise the last
	 * check to finish opens it.
	 */
	private fun handleUserInfoResult(result: Pair<Int, UserInfo?>) {
		val userInfo = result.second

		if (userInfo != null) {
			val isNewUser = userInfo.isNewUser

			if (isNewUser) {
				goToEditProfile()
			}
			else {
				this.isUserInfoAvailable = true

				PrefsStore.setUserMsisdnType(userInfo.msisdnType)

				goToDashboard()
			}
		}
		else {
			// On 401, network type 2 requests a network token, and on success that fetches user
			// info again. Any other network type, and any other failure, leads to login.
			if (result.first == 401) {
				StringHelper.logError("yes1", "AutoLogin")
				val networkType = AppUtils.getNetworkType()
				if (networkType != 2) {
					goToLogin()
				}
				if ((networkType == 2)) {
					getSplashViewModel().requestNetworkToken()
				}
			}
			else {
				goToLogin()
			}
		}
	}

	val userInfoObserver = Observer<Pair<Int, UserInfo?>> { result -> handleUserInfoResult(result) }


	/**
	 * Reached only after requestNetworkToken. A 200 or 201 stores the body's content as the new
	 * auth token and calls requestUserInfo, so handleUserInfoResult runs again.
	 */
	private fun handleNetworkTokenResult(result: Pair<Boolean, Response<*>?>) {
		if (result.first) {
			val response = result.second
			if (response != null) {
				when (response.code()) {
					in 200..201 -> {
						val successLoginModel = response.body() as SuccessLoginModel

						PrefsStore.setAuthToken(successLoginModel.content)

						getSplashViewModel().requestUserInfo()
					}
					// Every other code leads to login.
					else -> {
						StringHelper.logError(response.code().toString(), "AutoLoginNetwork")
						goToLogin()
					}
				}
			}
		}
		else {
			goToLogin()
		}
	}

	val tokenObserver = Observer<Pair<Boolean, Response<*>?>> { result -> handleNetworkTokenResult(result) }

	private fun checkFacebookDynamicLink() {
		try {
			// Reads App Link data already carried by the launching intent. The host of its target
			// URI becomes the page key, so a target whose host is offers gives the key offers.
			val appLinkDataFromIntent = AppLinkData.createFromAlApplinkData(this.intent)
			val targetUri = appLinkDataFromIntent?.targetUri
			val host = targetUri?.host ?: ""

			StringHelper.logInfo("checkFacebookDynamicLink() appLinkDataFromIntent: ${targetUri?.host ?: "NULL"}", "SplashActivity")

			when (host.isNotEmpty()) {
				true ->{
					AppState.deepLinkPage = host

					StringHelper.logWarning("FB App Link Page Key: $host", "SplashActivity")

					this.isFbAppLinkCheckComplete = true

					if (this.isUserInfoAvailable) {
						goToDashboard()
					}
				}
				false ->{
					// With no host in the intent, the deferred App Link fetch decides, and its
					// callback completes the check.
					fetchFacebookDeferredLink()
				}
			}
		}
		catch (error: Exception) {
			error.printStackTrace()

			// Completing the check even on error keeps a failed lookup from blocking the
			// dashboard.
			this.isFbAppLinkCheckComplete = true

			if (this.isUserInfoAvailable) {
				goToDashboard()
			}
			StringHelper.traceWithTag("No FB App Link Page Key Found!", "SplashActivity")
		}
	}

	/**
	 * Parses the dynamic link that opened the app. An invitedby parameter is stored as the
	 * referral number, matching the link ReferralFragment generates; otherwise an smsLink
	 * parameter becomes the page key.
	 */
	private fun checkFirebaseDynamicLink() {
		val dynamicLinks = FirebaseDynamicLinks.getInstance()

		dynamicLinks.getDynamicLink(this.intent)
			.addOnSuccessListener { pendingDynamicLinkData ->

				try {
					val deepLink = pendingDynamicLinkData.link
					if (deepLink != null) {
						// getBooleanQueryParameter is true when the parameter is present and its
						// value is not false or 0, so invitedby=12345 is true and stores 12345.
						// Because invitedby is checked first, a link carrying both parameters only
						// stores the referrer.
						if (deepLink.getBooleanQueryParameter("invitedby", false)) {
							val referrerNumber = deepLink.getQueryParameter("invitedby")
							PrefsStore.setReferralNumber(referrerNumber)

							StringHelper.logInfo(
								"referrer number: $referrerNumber",
								"SplashActivity"
							)
						}
						else if (deepLink.getBooleanQueryParameter("smsLink", false)) {
							val pageKey = deepLink.getQueryParameter("smsLink") ?: ""
							AppState.deepLinkPage = pageKey

							StringHelper.logInfo("Dynamic Link Page Key: $pageKey", "SplashActivity")
						}
					} else {
						StringHelper.traceWithTag("No Firebase Dynamic Link Found!", "SplashActivity")
					}
				} catch (error: Exception) {
					error.printStackTrace()
					StringHelper.logVerbose("No Firebase Dynamic Link Found!", "SplashActivity")
				} finally {
					// The finally block marks the check complete whether parsing succeeded, found
					// no link or threw.
					this.isDynamicLinkCheckComplete = true

					if (this.isUserInfoAvailable) {
						goToDashboard()
					}
				}
			}
	}

	private fun fetchFacebookDeferredLink() {
		// The SDK is initialised on this path, just before the deferred fetch.
		FacebookSdk.setAutoInitEnabled(true)
		FacebookSdk.fullyInitialize()

		AppLinkData.fetchDeferredAppLinkData(
			this@SplashActivity
		) { appLinkData ->
			try {
				if (appLinkData != null) {
					// An empty host leaves deepLinkPage unchanged.
					val fbPageKey = appLinkData.targetUri?.host ?: ""

					if (fbPageKey.length > 0) {
						AppState.deepLinkPage = fbPageKey
						StringHelper.logInfo(
							"FB App Link Page Key: $fbPageKey", "SplashActivity"
						)
					}
					else {
						StringHelper.logVerbose("No FB App Link Page Key Found!", "SplashActivity")
					}
				}
				else {
					StringHelper.logWarning("No FB App Link Page Key Found!", "SplashActivity")
				}
			}
			catch (error: Exception) {
				error.printStackTrace()
				StringHelper.traceWithTag(
					"No FB App Link Page Key Found!",
					"SplashActivity"
				)
			}
			finally {
				this.isFbAppLinkCheckComplete = true

				if (this.isUserInfoAvailable) {
					this.goToDashboard()
				}
			}
		}
	}

	/**
	 * Runs first in onCreate, so a page key from the pageNavigate extra is replaced by any key a
	 * link check finds later.
	 */
	private fun checkFirebaseIntent() {
		if (this.intent.hasExtra("pageNavigate")) {
			val navigateToPage = this.intent.getStringExtra("pageNavigate") ?: ""
			StringHelper.logWarning("checkFirebaseIntent() navigateToPage: $navigateToPage", "SplashActivity")
			AppState.deepLinkPage = navigateToPage
		}
	}
}
