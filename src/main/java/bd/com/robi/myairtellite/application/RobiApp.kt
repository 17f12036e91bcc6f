/*
 * Holds the application instance, its resources and a LocaleManager in static fields for app-wide
 * access. Android constructs the app, then calls attachBaseContext, then onCreate, so these fields
 * are filled in that order. The non-null getters throw if they are read before their field is set.
 */
package bd.com.robi.myairtellite.application

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.util.LocaleManager
import config.ApiClientProvider

class RobiApp : Application() {

    companion object {
        private var instance: RobiApp? = null
        private var appResources: Resources? = null
        private var localeManager: LocaleManager? = null

        fun getInstance(): RobiApp = instance as RobiApp

        fun getResources(): Resources = appResources as Resources

        fun getLocaleManager(): LocaleManager = getLocaleManagerOrNull() as LocaleManager

        /**
         * Returns null instead of throwing when called before attachBaseContext has run.
         */
        fun getLocaleManagerOrNull(): LocaleManager? = localeManager
    }

    override fun attachBaseContext(base: Context) {
        val manager = LocaleManager(base)
        localeManager = manager
        // Passing the localized context here makes later resource lookups use the managed locale.
        super.attachBaseContext(manager.getLocalizedContext(base))
    }

    init {
        instance = this
        ApiClientProvider.setEnabled(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeManager?.getLocalizedContext(this)
    }

    override fun onCreate() {
        super.onCreate()

        appResources = resources
    }
}
