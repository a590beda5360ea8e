/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: the Diffie-Hellman key exchange (ECDH on P-256) by which a client and the server agree on
 * the session keys of a master token.
 */
package com.netflix.msl.keyexchange

import com.netflix.msl.MslError
import com.netflix.msl.MslKeyExchangeException
import com.netflix.msl.crypto.SessionCryptoContext
import com.netflix.msl.util.b64
import com.netflix.msl.util.unb64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement
import org.json.JSONObject

/** The client's half of a key exchange: its key pair, sent as the key request data. */
class KeyRequestData(private val keyPair: KeyPair = newKeyPair()) {
    fun toJson(): JSONObject = JSONObject().put("scheme", SCHEME).put("publickey", b64(keyPair.public.encoded))

    /** Completes the exchange with the server's key response. */
    @Throws(MslKeyExchangeException::class)
    fun complete(keyResponse: JSONObject): SessionCryptoContext =
        deriveSession(keyPair.private, keyResponse.getString("publickey"))

    companion object {
        const val SCHEME = "ECDH"

        /** The server's half: answers a key request with its own public key and the agreed session. */
        @JvmStatic
        @Throws(MslKeyExchangeException::class)
        fun respond(keyRequest: JSONObject): Pair<JSONObject, SessionCryptoContext> {
            if (keyRequest.optString("scheme") != SCHEME) throw MslKeyExchangeException(MslError.KEY_EXCHANGE_ERROR)
            val serverPair = newKeyPair()
            val session = deriveSession(serverPair.private, keyRequest.getString("publickey"))
            return JSONObject().put("scheme", SCHEME).put("publickey", b64(serverPair.public.encoded)) to session
        }

        private fun newKeyPair(): KeyPair =
            KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

        private fun deriveSession(own: PrivateKey, otherPublicKey: String): SessionCryptoContext = try {
            val other = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(unb64(otherPublicKey)))
            val secret = KeyAgreement.getInstance("ECDH").run {
                init(own)
                doPhase(other, true)
                generateSecret()
            }
            SessionCryptoContext(
                SessionCryptoContext.hmac(secret, "encryption".toByteArray()).copyOf(16),
                SessionCryptoContext.hmac(secret, "hmac".toByteArray()),
            )
        } catch (e: Exception) {
            throw MslKeyExchangeException(MslError.KEY_EXCHANGE_ERROR, e)
        }
    }
}
