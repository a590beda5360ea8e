/*
 * Wraps the app's current UI language tag in a RegistrationContext value. LanguagePreferences is
 * read afresh on each call, and instances come only from the from factory.
 */
package com.netflix.mediaclient.service.user

import android.content.Context

/**
 * The context that a registration is started in: the language of the app's UI (a language tag), in
 * which the server localizes the registration flow.
 */
class RegistrationContextProvider private constructor(private val context: Context) {
    /**
     * The language is read at call time, so a change of app language shows up in the next context
     * built.
     */
    fun registrationContext(): RegistrationContext =
        RegistrationContext(LanguagePreferences.getInstance(context).getCurrentLanguage().getLanguageTag())

    class RegistrationContext(private val languageTag: String) {
        fun value(): String = languageTag
    }

    companion object {
        fun from(context: Context): RegistrationContextProvider = RegistrationContextProvider(context)
    }
}
