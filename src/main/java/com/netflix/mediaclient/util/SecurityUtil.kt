/*
 * Maps a SecurityLevel to its widevineLevel name, passing a null level through as null.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.service.deviceauth.crypto.SecurityLevel

/** The DRM security level as the SDK config reports it ("L1", "L3"). */
object SecurityUtil {
    @JvmStatic
    fun levelName(level: SecurityLevel?): String? = level?.widevineLevel
}
