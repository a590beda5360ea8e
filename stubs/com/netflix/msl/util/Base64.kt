/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: the base64 text form of binary message fields.
 */
package com.netflix.msl.util

import com.netflix.msl.MslEncodingException

fun b64(data: ByteArray): String = java.util.Base64.getEncoder().encodeToString(data)

@Throws(MslEncodingException::class)
fun unb64(text: String): ByteArray = try {
    java.util.Base64.getDecoder().decode(text)
} catch (e: IllegalArgumentException) {
    throw MslEncodingException("Bad base64", e)
}
