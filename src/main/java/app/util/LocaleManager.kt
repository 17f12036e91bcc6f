/*
 * Keeps the chosen language code in the default shared preferences and builds Contexts whose
 * configuration uses that locale. updateLocale saves the code before applying it.
 * getLocalizedContext applies whatever is saved, and falls back to DEFAULT_LANGUAGE when nothing
 * has been saved.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager
import java.util.Locale

class LocaleManager(context: Context) {
    companion object {
        private const val LANGUAGE_KEY = "language_key"

        const val SECOND_LANGUAGE = "uk"
        const val DEFAULT_LANGUAGE = "en"
    }

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val language: String? get() = prefs.getString(LANGUAGE_KEY, DEFAULT_LANGUAGE)

    fun setLanguage(language: String?) {
        // commit writes to storage before returning, rather than in the background.
        prefs.edit().putString(LANGUAGE_KEY, language).commit()
    }

    fun getLocalizedContext(c: Context): Context {
        return applyLocale(c, language)
    }

    fun updateLocale(c: Context, language: String): Context {
        setLanguage(language)
        return applyLocale(c, language)
    }

    private fun applyLocale(context: Context, language: String?): Context {
        val locale = Locale(language)

        // This also changes the process default locale, which later Locale.getDefault() callers,
        // such as the output format of reformatDate, pick up.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
