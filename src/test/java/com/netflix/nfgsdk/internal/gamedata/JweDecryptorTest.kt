/*
 * Builds a compact JWE token with direct AES-128-GCM and checks that decryptor turns it back into
 * GameData, and that a token of fewer than five dot-separated parts is rejected.
 */
package com.netflix.nfgsdk.internal.gamedata

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JweDecryptorTest {
    private val key = SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    private fun token(payload: String): String {
        val header = b64.encodeToString("""{"alg":"dir","enc":"A128GCM"}""".toByteArray())
        val iv = ByteArray(12) { (it * 7).toByte() }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        // The encoded header, not its raw JSON, is the additional authenticated data, as JWE
        // requires; any other bytes would fail the tag check.
        cipher.updateAAD(header.toByteArray())
        val sealed = cipher.doFinal(payload.toByteArray())
        // Java's GCM cipher appends the 128-bit tag to the ciphertext, so the last 16 bytes are
        // split off as the tag part.
        val body = sealed.copyOfRange(0, sealed.size - 16)
        val tag = sealed.copyOfRange(sealed.size - 16, sealed.size)
        return listOf(header, "", b64.encodeToString(iv), b64.encodeToString(body), b64.encodeToString(tag)).joinToString(".")
    }

    @Test
    fun decryptsTheGameDataOfAToken() {
        val data = decryptor(token("""{"appid":{"id":"game-1","version":3,"key":"a2V5"},"backtrace":"https://crash"}"""), key)
        assertEquals(GameData(AppId("game-1", 3, "a2V5"), "", "https://crash"), data)
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsATokenOfFewerThanFiveParts() {
        decryptor("a.b.c", key)
    }
}
