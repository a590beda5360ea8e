/*
 * Reads a system property through reflection, returning null for an empty name, an empty value, or
 * any failure of the reflective call.
 */
package com.netflix.mediaclient.util

/** A device property (android.os.SystemProperties) by its name; null when it is unset or the name is empty. */
object StringUtil {
    @JvmStatic
    fun lookup(name: String): String? {
        if (name.isEmpty()) return null
        return runCatching {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String?
        }.getOrNull()?.takeIf { it.isNotEmpty() }
    }
}
