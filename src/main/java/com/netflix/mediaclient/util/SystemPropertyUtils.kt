/*
 * Calls SystemProperties.get(key, default) through reflection, returning default when the value is
 * null or empty.
 */
package com.netflix.mediaclient.util

/**
 * Reads the device's system properties (android.os.SystemProperties, which the SDK cannot link to).
 */
object SystemPropertyUtils {
    /** The property's value, or [default] when it is unset or cannot be read. */
    @JvmStatic
    fun get(key: String, default: String): String =
        try {
            val value = Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
                .invoke(null, key, default) as String?
            if (value.isNullOrEmpty()) default else value
        } catch (e: Exception) {
            // Also covers a missing class or method, not only a failure inside the invoked call.
            default
        }
}
