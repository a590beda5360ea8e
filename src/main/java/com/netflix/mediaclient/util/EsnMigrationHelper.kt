package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.esn.EsnProviderFactory

/** The ESN migration's way back: when a migration fails, the device goes on under its previous ESN. */
object EsnMigrationHelper {
    /**
     * Keeps [previousEsn] as the device's ESN (the ESN provider reads the override at start) and drops the
     * pending migration request.
     */
    @JvmStatic
    fun restorePreviousState(context: Context, previousEsn: String) {
        PreferenceUtils.putStringPref(context, EsnProviderFactory.ESN_OVERRIDE_PREF, previousEsn)
        PreferenceUtils.putStringPref(context, EsnProviderFactory.ESN_PREF, previousEsn)
        PreferenceUtils.putBoolean(context, "nf_drm_force_esn_migration", false)
    }
}
