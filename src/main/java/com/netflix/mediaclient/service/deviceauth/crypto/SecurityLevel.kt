/*
 * Pairs each level with the DRM's own level string. fromName matches the constant's name, not that
 * string, so "L1" yields null.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

/**
 * The Widevine security level that the device's crypto runs at.
 */
enum class SecurityLevel(val widevineLevel: String) {
    WIDEVINE_L1("L1"),
    WIDEVINE_L3("L3");

    companion object {
        /** The level of that enum name, or null when it is not one. */
        @JvmStatic
        fun fromName(name: String?): SecurityLevel? = values().firstOrNull { it.name == name }
    }
}
