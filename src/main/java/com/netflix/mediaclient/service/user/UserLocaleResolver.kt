/*
 * Returns the current language from LanguagePreferences; the factory stores the application
 * context rather than the context it is passed.
 */
package com.netflix.mediaclient.service.user

import android.content.Context

/** The locale that the SDK's screens show in: the app UI language that the user agent keeps. */
class UserLocaleResolver private constructor(private val context: Context) {
    fun resolve(): LanguagePreferences.Language = LanguagePreferences.getInstance(context).getCurrentLanguage()

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = UserLocaleResolver(context.applicationContext)
    }
}
