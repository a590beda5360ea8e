/*
 * Wraps a message and cause in an exception; its companion decodes strings by XORing each
 * character with a lazily built shared key table.
 */
package com.netflix.nfgsdk.internal.zenvadex

/**
 * Exception thrown by ZenvaDex APIs.
 */
class ZenvaDexException(message: String, throwable: Throwable) : Exception(message, throwable) {

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /**
         * Reverses the per-position XOR obfuscation of [s], building the key table on first use.
         */
        @JvmStatic
        fun decode(s: String): String {
            if (keyTable == null) {
                val table = CharArray(32767)
                var key = 3
                for (index in 0 until 32767) {
                    // Each key mixes the previous key with the position; % 63 keeps entries in 0
                    // to 62.
                    key = (key + (key xor index) + 119) % 63
                    table[index] = key.toChar()
                }
                keyTable = table
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                // Character i uses table entry i; XOR is its own inverse, so decoding twice
                // restores the input.
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
