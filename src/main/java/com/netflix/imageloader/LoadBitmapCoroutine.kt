package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope as StateProducerScope

/** Lazily built XOR key table used by [decodeString]. */
@JvmField
var charTable: CharArray? = null

/**
 * XORs every character of [s] with the key table built on first use.
 */
fun decodeString(s: String): String {
    if (charTable == null) {
        charTable = CharArray(32767)
        var k = 3
        for (i in 0 until 32767) {
            // The % 63 keeps every key in 0..62.
            k = (k + (k xor i) + 46) % 63
            charTable!![i] = k.toChar()
        }
    }
    // An input longer than 32767 chars indexes past the table and throws.
    val decoded = CharArray(s.length)
    val chars = s.toCharArray()
    for (i in 0 until s.length) {
        // XOR is its own inverse, so decoding the output again restores the input.
        decoded[i] = (chars[i].code xor charTable!![i].code).toChar()
    }
    return String(decoded)
}

/**
 * Loading the bitmap from [repository] associated to the [url].
 * Clears the current value first, then publishes the result.
 * @param url Can be null.
 */
internal suspend fun StateProducerScope<Result<Bitmap>?>.emitLoadedBitmap(url: String?, repository: ImageRepository) {

    value = null

    val result = runCatching {
        requireNotNull(url) { "url is null" }
        repository.loadBitmap(url)
    }

    value = result
}
