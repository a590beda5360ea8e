/*
 * Wraps android.util.Base64 with NO_WRAP in both directions.
 */
package com.netflix.mediaclient.util

import android.util.Base64

/**
 * Base64 text of bytes and back (standard alphabet, no line breaks).
 */
object Base64Utils {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * Throws IllegalArgumentException on malformed input.
     */
    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
}
