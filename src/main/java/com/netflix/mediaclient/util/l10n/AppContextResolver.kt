/*
 * Returns applicationContext, or the given context itself when applicationContext is null.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context

/**
 * The application context behind a context (the context itself when it has none).
 */
object AppContextResolver {
    @JvmStatic
    fun resolve(context: Context): Context = context.applicationContext ?: context
}
