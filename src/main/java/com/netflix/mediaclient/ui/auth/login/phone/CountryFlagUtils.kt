package com.netflix.mediaclient.ui.auth.login.phone

/**
 * Utility for getting the flag for the specific country.
 */
object CountryFlagUtils {

    fun getCountryFlagAssetUrl(countryCode: String): String {
        return decodeString("") + countryCode + decodeString("")
    }

    // Decodes an obfuscated string by xor-ing it with a generated key table
    private fun decodeString(s: String): String {
        if (decodeTable == null) {
            decodeTable = CharArray(Short.MAX_VALUE.toInt())

            var value = 3
            for (i in 0 until Short.MAX_VALUE.toInt()) {
                value = (value + (value xor i) + 45) % 63
                decodeTable!![i] = value.toChar()
            }
        }
        val out = CharArray(s.length)
        val chars = s.toCharArray()
        for (i in s.indices) {
            out[i] += (chars[i].code xor decodeTable!![i].code)
        }
        return String(out)
    }

    private var decodeTable: CharArray? = null
}
