/*
 * Stores one language tag in preferences. Reading parses it with Locale.forLanguageTag and falls
 * back to the device default when no tag is stored.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import java.util.Locale

/**
 * The app's UI language: the current profile's primary language once one is set, else the
 * device's. The user manager names it LanguageStore.
 */
class LanguagePreferences private constructor(private val context: Context) {
    fun getCurrentLanguage(): Language =
        Language(PreferenceUtils.get(context, KEY, null)?.let(Locale::forLanguageTag) ?: Locale.getDefault())

    fun set(languageTag: String?) = PreferenceUtils.set(context, KEY, languageTag)

    fun clear() = PreferenceUtils.remove(context, KEY)

    /** A language, by its locale. */
    class Language(val locale: Locale) {
        fun getLanguageTag(): String = locale.toLanguageTag()

        fun toLocale(): Locale = locale
    }

    companion object {
        private const val KEY = "useragent_app_language"

        @JvmStatic
        fun getInstance(context: Context) = LanguagePreferences(context.applicationContext)

        @JvmStatic
        fun get(context: Context) = getInstance(context)
    }
}
