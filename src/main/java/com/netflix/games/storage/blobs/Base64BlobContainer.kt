/*
 * Decodes a base64 string into the blob bytes before the parent constructor stores them, and keeps
 * the original string as a property; a null string gives a null blob. Its companion xors each char
 * against a key table that is built on first use and then reused.
 */
package com.netflix.games.storage.blobs

import java.util.Base64

/**
 * Base64BlobContainer is a BlobContainer, but the [blob] is represented in base64
 */
class Base64BlobContainer(
    serverSyncTimestamp: String? = null,
    val base64String: String?,
) : BlobContainer(base64String?.let { Base64.getDecoder().decode(it) }, serverSyncTimestamp) {
    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        // Simple xor decoding against a generated key table
        @JvmStatic
        fun decryptString(stringToDecrypt: String): String {
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(Short.MAX_VALUE.toInt())
                var d = 3
                for (i in 0..Short.MAX_VALUE - 1) {
                    // The modulo keeps every key char in the range 0..62.
                    d = (d + (i xor d) + 10) % 63
                    xorKeyTable!![i] = d.toChar()
                }
            }
            val table = xorKeyTable!!
            val charArray = CharArray(stringToDecrypt.length)
            for ((i, c) in stringToDecrypt.toCharArray().withIndex()) {
                charArray[i] += c.toInt() xor table[i].toInt()
            }
            return String(charArray)
        }
    }
}
