package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

fun Context.getLocale(): Locale {
    // Only the first, highest-priority locale of the app configuration is used.
    val locale = getAppContext().resources.configuration.locales[0]
    // The language match is case-insensitive, so "ar" and "AR" both match.
    return if (locale.language.startsWith("ar", true)) {
        // Arabic locales are forced to use Latin digits
        Locale.forLanguageTag(locale.toLanguageTag() + "-u-nu-latn")
    } else {
        locale
    }
}

fun Context.getAppContext(): Context {
    return AppContextResolver.resolve(this)
}

/** The call form of [Context.getLocale] that takes the context as an argument. */
@JvmName("localeOf")
fun getLocale(context: Context): Locale = context.getLocale()
