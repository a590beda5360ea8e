/*
 * Exposes the DrmHandle scheme UUID and sets a DrmHandle's securityLevel string property to "L3".
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.drm.handle.DrmHandle
import java.util.UUID

/**
 * The Widevine DRM scheme, and its security level forced down to L3.
 */
object WidevineDrm {
    @JvmField
    val WIDEVINE_UUID: UUID = DrmHandle.WIDEVINE_SCHEME

    @JvmStatic
    fun forceL3(drm: DrmHandle) {
        drm.setPropertyString("securityLevel", "L3")
    }
}
