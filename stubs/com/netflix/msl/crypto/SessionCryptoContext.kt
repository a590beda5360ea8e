/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: the session crypto context that encrypts (AES-128-CBC) and signs (HMAC-SHA256) messages
 * with the keys that a key exchange agreed on.
 */
package com.netflix.msl.crypto

import com.netflix.msl.MslCryptoException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class SessionCryptoContext(val encryptionKey: ByteArray, val hmacKey: ByteArray) {

    /** The random IV comes first, then the ciphertext. */
    fun encrypt(data: ByteArray): ByteArray {
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(encryptionKey, "AES"), IvParameterSpec(iv))
        return iv + cipher.doFinal(data)
    }

    @Throws(MslCryptoException::class)
    fun decrypt(data: ByteArray): ByteArray {
        if (data.size <= IV_SIZE) throw MslCryptoException("Ciphertext too short")
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(encryptionKey, "AES"),
                IvParameterSpec(data, 0, IV_SIZE))
            cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
        } catch (e: Exception) {
            throw MslCryptoException("Decryption failed", e)
        }
    }

    fun sign(data: ByteArray): ByteArray = hmac(hmacKey, data)

    fun verify(data: ByteArray, signature: ByteArray?): Boolean =
        signature != null && MessageDigest.isEqual(sign(data), signature)

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val IV_SIZE = 16
        private val random = SecureRandom()

        fun hmac(key: ByteArray, data: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA256").run {
                init(SecretKeySpec(key, "HmacSHA256"))
                doFinal(data)
            }

        /** Fresh random keys, for a party that issues its own tokens. */
        fun generate(): SessionCryptoContext =
            SessionCryptoContext(ByteArray(16).also { random.nextBytes(it) }, ByteArray(32).also { random.nextBytes(it) })
    }
}
