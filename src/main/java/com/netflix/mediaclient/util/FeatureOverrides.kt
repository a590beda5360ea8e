/*
 * Reads one string from a private shared-preferences file; nothing in this object writes to that
 * file.
 */
package com.netflix.mediaclient.util

import android.content.Context

/**
 * A developer's local overrides of feature switches (the shared preferences "nf_feature_overrides"):
 * a value set there is used in place of the one that the SDK config gives.
 */
object FeatureOverrides {
    private const val PREFS = "nf_feature_overrides"

    /**
     * Returns default when the key is unset, so passing the configured value yields it unless an
     * override has been stored.
     */
    fun get(context: Context, key: String, default: String?): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, default)
}
