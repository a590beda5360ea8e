/*
 * Chooses the platform wrapper for the running SDK level and wraps it in a closeable DrmHandle.
 */
package com.netflix.mediaclient.drm

import android.media.UnsupportedSchemeException
import android.os.Build
import com.netflix.mediaclient.drm.handle.DrmHandle
import java.util.UUID

/**
 * Opens the platform DRM for a scheme, through the wrapper of the device's API level.
 */
object DrmFactory {
    @JvmStatic
    @Throws(UnsupportedSchemeException::class)
    fun create(uuid: UUID): DrmHandle = DrmHandle(
        when {
            // Checked from the newest level down, so the first match wins: a level 26 device gets
            // PlatformMediaDrmApi23.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> PlatformMediaDrmApi28(uuid)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PlatformMediaDrmApi23(uuid)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 -> PlatformMediaDrmApi22(uuid)
            else -> PlatformMediaDrmApi18(uuid)
        }
    )
}
