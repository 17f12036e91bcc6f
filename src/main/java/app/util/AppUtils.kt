/*
 * Gathers device, app and UI helpers, most of which read the system through the RobiApp instance
 * and return small codes, strings or resource ids. Only the debounce check keeps state of its own.
 * The activity shutdown and the error text read shared fields of AppState.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import app.resources3.StringIds
import bd.com.robi.myairtellite.application.RobiApp
import java.io.IOException
import java.util.Calendar

object AppUtils {
    /**
     * Starts at 0, so the first call (often the one that loads this object) is never debounced.
     */
    private var lastClickTime = 0L

    /**
     * Returns 0 when there is no manager, no active network or some other transport, 1 for Wi-Fi
     * and 2 for cellular. On M and later it reads the capabilities of the active network, and on
     * older releases it reads the legacy network type.
     */
    fun getNetworkType(): Int {
        var networkType = 0
        val cm = RobiApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (capabilities == null) networkType = 0
            else {
                when {
                    // Wi-Fi is tested first, so a network that reports both transports counts as
                    // 1.
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> networkType = 1
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> networkType = 2
                }
            }
        } else {
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null) {
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_MOBILE -> networkType = 2
                    ConnectivityManager.TYPE_WIFI -> networkType = 1
                }
            }
        }
        return networkType
    }

    fun getAndroidId(): String {
        return Settings.Secure.getString(RobiApp.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getVersionCode(): Long {
        var verCode: Long

        try {
            verCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val info = RobiApp.getInstance().packageManager.getPackageInfo(RobiApp.getInstance().packageName, 0)
                info.longVersionCode
            } else {
                val info = RobiApp.getInstance().packageManager.getPackageInfo(RobiApp.getInstance().packageName, 0)
                info.versionCode.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in the lookup falls back to this fixed code instead of throwing.
            verCode = 1001000
        }

        return verCode
    }

    fun getErrorMessage(t: Throwable): String? {
        var message: String? = null
        // Only I/O failures get a message, in Bengali when the language code is "bn" and in
        // English otherwise, and every other throwable gives null.
        if (t is IOException) {
            message = if (AppState.languageCode == "bn") {
                "অনুগ্রহ করে ইন্টারনেট সংযোগ চেক করুন!"
            } else {
                "Please check your internet connection!"
            }
        }

        return message
    }

    fun getGreetingResId(): Int {
        val calendar = Calendar.getInstance()
        val timeOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        // HOUR_OF_DAY runs from 0 to 23, so hours 16 through 23 all map to the evening text; for
        // example, 13 gives afternoon and 22 gives evening.
        return when(timeOfDay) {
            in 0..11 -> StringIds.text_good_morning
            in 12..15 -> StringIds.text_good_afternoon
            in 16..20 -> StringIds.text_good_evening
            in 21..23 -> StringIds.text_good_evening
            else -> StringIds.text_good_morning
        }
    }

    fun isDebounced(): Boolean {
        val current = System.currentTimeMillis()
        // Only calls that pass update lastClickTime, so calls at 0, 300 and 600 ms give false,
        // true, false, because the 600 ms call is measured from 0 and not from 300.
        return if (current - lastClickTime < 500) true
        else {
            lastClickTime = current
            false
        }
    }

    fun isValidEmail(target: CharSequence): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    fun openApp(packageName: String, context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            // The app is already installed, launch it directly
            context.startActivity(intent)
        } else {
            // The app is not installed, open the Play Store to install it
            try {
                // The market scheme needs a store app to handle it, and when none does, the web
                // store page is opened instead.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
    }
    
    fun finishAllActivities() {
        if (AppState.activityStack.size <= 0) return // safe exit if already empty

        // Activities are finished first and the list is cleared afterwards, so no entry remains
        // after this call.
        for (activity in AppState.activityStack) activity.finish()
        AppState.activityStack.clear()
    }

    /**
     * Adds a tel: scheme unless the text already contains one, and percent-encodes each '#', so
     * "*123#" becomes tel:*123%23.
     */
    fun buildUssdUri(ussd: String): Uri {
        var uri = ""

        if (!ussd.contains("tel:")) uri = "$uri" + "tel:"

        for (c in ussd.toCharArray()) {
            if (c == '#') uri += Uri.encode("#")
            else uri += c
        }

        return Uri.parse(uri)
    }
}
