/*
 * Copies a configuration, sets the locale from the getLocale extension on the copy, and builds a
 * context from it; wrap is another name for getLocalizedContext.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Contexts and configurations in the app's locale (see [getLocale]), so that the SDK's screens use it.
 */
object LocalizationUtils {
    /**
     * Works on a copy, so the caller's configuration is never changed.
     */
    @JvmStatic
    /** The configuration with the locale, or unchanged when there is none. */
    fun withLocale(configuration: Configuration, locale: Locale?): Configuration =
        Configuration(configuration).apply { if (locale != null) setLocale(locale) }

    /**
     * A null locale from getLocale gives a context built from the current configuration, copied
     * unchanged.
     */
    @JvmStatic
    fun getLocalizedContext(context: Context): Context =
        context.createConfigurationContext(withLocale(context.resources.configuration, context.getLocale()))

    @JvmStatic
    fun wrap(context: Context): Context = getLocalizedContext(context)
}
