/*
 * Creates ProfilePinViewModel with a new ProfilePinRepository for ViewModelProvider and rejects
 * any other class. Its companion holds a character decoder whose key table is built on first use
 * and cached in keyStream.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of ProfilePinViewModel, such as ViewModel
        // itself.
        if (!modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) {
            throw IllegalArgumentException(unsupportedClassMessage)
        }
        @Suppress("UNCHECKED_CAST")
        return ProfilePinViewModel(ProfilePinRepository()) as T
    }

    companion object {
        @JvmField
        var keyStream: CharArray? = null

        /**
         * This is computed when the companion initializes, and that first decode call fills
         * keyStream.
         */
        private val unsupportedClassMessage = decode("")

        // Decodes a string by XOR-ing each char with a lazily generated key stream.
        @JvmStatic
        fun decode(s: String): String {
            var key = keyStream
            // The table is built once with 32767 entries. Each entry is a value in 0..62 from the
            // running recurrence.
            if (key == null) {
                key = CharArray(32767)
                var value = 3
                for (i in 0 until 32767) {
                    value = (value + (value xor i) + 120) % 63
                    key[i] = value.toChar()
                }
                keyStream = key
            }
            val out = CharArray(s.length)
            val chars = s.toCharArray()
            // Input longer than 32767 chars would index past the key table.
            for (i in 0 until s.length) {
                // Each out[i] starts as char 0, so the result is the input char XOR the key char
                // at the same position.
                out[i] = (out[i].code + (chars[i].code xor key[i].code)).toChar()
            }
            return String(out)
        }
    }
}
