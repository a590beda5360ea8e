/*
 * Writes previousEsn under EsnProviderFactory.ESN_PREF in PreferenceUtils' file, replacing
 * whatever ESN is stored under that key.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.esn.EsnProviderFactory

/** After a failed ESN migration: the previous ESN is saved again as the device's last ESN, so the next start migrates again. */
object EsnMigrationHelper {
    @JvmStatic
    fun restorePreviousState(context: Context, previousEsn: String) =
        PreferenceUtils.putStringPref(context, EsnProviderFactory.ESN_PREF, previousEsn)
}
