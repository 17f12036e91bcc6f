package app.util

import bd.com.robi.myairtellite.activity.base.BaseActivity

/**
 * Process-wide values kept in memory only. They are lost when the process ends.
 */
object AppState {
    val instance get() = this

    var sessionActive = false
    var connected = false
    var retryCount = 0
    var isLoading = false
    var isRegistered = false
    var isBitDevice = false
    var inForeground = false

    var currentActivity: BaseActivity? = null
    var sessionCount = 0

    var currentUrl = ""
    var apiKey = ""
    var clientId = ""
    var sessionId = ""
    var deviceToken = ""
    /**
     * getErrorMessage compares this with "bn".
     */
    var languageCode = LocaleManager.DEFAULT_LANGUAGE

    var lastError = ""
    var lastMessage = ""
    var lastTitle = ""
    var lastStatus = ""

    /**
     * finishAllActivities finishes every entry, then empties this list.
     */
    var activityStack = ArrayList<BaseActivity>()

    var pendingMessage = ""

    var userName = ""
    var userPhone = ""
    var userEmail = ""
}
