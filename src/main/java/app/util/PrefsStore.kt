/*
 * Reads and writes a handful of string settings in one private preferences file, and each getter
 * returns an empty string when its key was never set. The auth token is saved with commit, a
 * synchronous write, while the other setters use apply. clear removes every key at once.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import bd.com.robi.myairtellite.application.RobiApp

object PrefsStore {
    /**
     * The file is opened once, on first use of this object, so the RobiApp instance must already
     * exist by then.
     */
    private val prefs: SharedPreferences = RobiApp.getInstance().getSharedPreferences("myrobilitepref", Context.MODE_PRIVATE)

    fun getAuthToken(): String? {
        return prefs.getString("authToken", "")
    }

    fun setAuthToken(value: String?) {
        prefs.edit().putString("authToken", value).commit()
    }

    fun getReferralNumber(): String? {
        return prefs.getString("KEY_REFERRAL_NUMBER", "")
    }

    fun setReferralNumber(value: String?) {
        prefs.edit().putString("KEY_REFERRAL_NUMBER", value).apply()
    }

    fun getPrimaryAccountMsisdn(): String? {
        return prefs.getString("KEY_PRIMARY_ACCOUNT_MSISDN", "")
    }

    fun setPrimaryAccountMsisdn(value: String?) {
        prefs.edit().putString("KEY_PRIMARY_ACCOUNT_MSISDN", value).apply()
    }

    fun getInviteReferralLink(): String? {
        return prefs.getString("KEY_INVITE_REFERRAL_LINK", "")
    }

    fun setInviteReferralLink(value: String?) {
        prefs.edit().putString("KEY_INVITE_REFERRAL_LINK", value).apply()
    }

    fun getUserMsisdnType(): String? {
        return prefs.getString("USER_MSISDN_TYPE", "")
    }

    fun setUserMsisdnType(value: String?) {
        prefs.edit().putString("USER_MSISDN_TYPE", value).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
