/*
 * Reports a fixed DRM security level, derives the ESN migration state from an EsnProvider, and
 * stores an ESN for a later migration in PreferenceUtils' file.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.EsnMigrationState
import com.netflix.mediaclient.service.deviceauth.crypto.SecurityLevel
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider

/**
 * The device's DRM choices and the record of an ESN change.
 */
object DrmUtils {
    /**
     * Key in PreferenceUtils' shared preferences file that saveEsnForMigration writes; renaming it
     * leaves values stored under the old key unread.
     */
    private const val ESN_FOR_MIGRATION_PREF = "nf_drm_esn_for_migration"

    /** The security level that the device's DRM is used at: its own default. */
    @JvmStatic
    fun getDrmScheme(): SecurityLevel = SecurityLevel.WIDEVINE_L1

    /**
     * Any non-null previous ESN means a migration is needed, even an empty one; only null gives
     * NO_ESN_MIGRATION_L3.
     */
    @JvmStatic
    fun getEsnMigrationState(esn: EsnProvider): EsnMigrationState =
        if (esn.getPreviousEsn() != null) EsnMigrationState.ESN_MIGRATION_NEEDED else EsnMigrationState.NO_ESN_MIGRATION_L3

    /** Keeps the ESN for a migration that could not run yet. */
    @JvmStatic
    fun saveEsnForMigration(context: Context, esn: String) {
        PreferenceUtils.putStringPref(context, ESN_FOR_MIGRATION_PREF, esn)
    }
}
