/*
 * Asks MediaDrm whether this device supports the DRM scheme that WidevineDrm.WIDEVINE_UUID names,
 * and answers false when the query itself throws.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.media.MediaDrm

/**
 * Whether the SDK supports the device: it needs the Widevine DRM, which gives the device its
 * identity.
 */
object DeviceSupport {
    @JvmStatic
    fun isSupported(@Suppress("UNUSED_PARAMETER") context: Context): Boolean =
        try {
            MediaDrm.isCryptoSchemeSupported(WidevineDrm.WIDEVINE_UUID)
        } catch (e: Exception) {
            // An exception from the query counts as unsupported instead of reaching the caller.
            false
        }
}
