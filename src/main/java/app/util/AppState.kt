/*
 * Holds process-wide mutable state as plain fields of one object, which callers read and write
 * directly with no locking or persistence, so the values last only while the process lives.
 */
package app.util

import bd.com.robi.myairtellite.activity.base.BaseActivity

object AppState {
    var profileUpdated = false
    var secondaryAccountAdded = false
    var retryCount = 0
    var isSecondaryAccount = false
    var rebuildRetrofit = false
    var isBitDevice = false
    var updateDialogShown = false

    var currentActivity: BaseActivity? = null
    var maxSecondaryAccounts = 0

    var secondaryMsisdn = ""
    var selectedMsisdnType = ""
    var selectedMsisdn = ""
    var selectedAvatarUrl = ""
    var selectedNickname = ""
    var languageCode = LocaleManager.DEFAULT_LANGUAGE

    var lastError = ""
    var lastMessage = ""
    var lastTitle = ""
    var lastStatus = ""

    /**
     * AppUtils.finishAllActivities finishes every entry here and then empties the list.
     */
    var activityStack = ArrayList<BaseActivity>()

    var mainProductType = ""

    var userMsisdnType = ""
    var deepLinkPage = ""
    var referralText = ""
}
