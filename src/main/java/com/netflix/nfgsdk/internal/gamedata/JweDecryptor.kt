package com.netflix.nfgsdk.internal.gamedata

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

/**
 * JWE token decryptor.
 * Format of the token:
 * <pre>
 *  ${JWE header}.
 *  ${JWE encrypted key}.
 *  ${JWE initialization vector}.
 *  ${JWE ciphertext}.
 *  ${JWE tag}
 * </pre>
 * <ul>
 *  <li>JWE header - base64 URL encoded header</li>
 *  <li>JWE encrypted key - encrypted secret key</li>
 *  <li>JWE initialization vector - base64 URL encoded</li>
 *  <li>JWE ciphertext - encrypted json structure</li>
 *  <li>JWE tag - based64 URL encoded</li>
 * </ul>
 */
val decryptor: (String, Key) -> GameData = { token, key ->
    val parts  = token.split(".")
    if(parts.size < 5) {
        // Fewer than five dot-separated parts is rejected; parts past the fifth are ignored, and
        // the encrypted key part is never read.
        throw IllegalArgumentException("JWE encrypted key is malformed")
    }

    fun ByteString?.toBytes(): ByteArray {
        // decodeBase64 gives null for invalid input, which becomes the exception below.
        this?.toByteArray()?.let {
            return it
        }
        throw IllegalArgumentException("JWE encrypted part could not be decoded. JWE key is malformed.")
    }

    val header = parts[0].toByteArray(Charsets.UTF_8)
    val initializationVector = parts[2].decodeBase64().toBytes()
    val ciphertext = parts[3].decodeBase64().toBytes()
    val tag = parts[4].decodeBase64().toBytes()

    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, initializationVector))
    cipher.updateAAD(header)
    val decryptedPayload = cipher.doFinal(ciphertext + tag).decodeToString()
    val decryptedData = JSONObject(decryptedPayload)
    GameData.fromJson(decryptedData)
}
