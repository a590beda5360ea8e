/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: the client side of a request. It opens a session with a key exchange when it has none,
 * renews the master token and the user id token when their renewal windows have begun, sends the
 * payload encrypted and signed under the session, and checks and decrypts the response.
 */
package com.netflix.msl.msg

import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslError
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.msl.client.d.ResponseStreamListener
import com.netflix.msl.crypto.SessionCryptoContext
import com.netflix.msl.io.Url
import com.netflix.msl.keyexchange.KeyRequestData
import com.netflix.msl.tokens.MasterToken
import com.netflix.msl.tokens.UserIdToken
import com.netflix.msl.util.MslStore
import java.io.IOException
import java.net.URL

/** A response's payload and the HTTP headers and status that the server put in its message header. */
class MslResponse(val payload: ByteArray, val httpHeaders: Map<String, String>, val status: Int)

class MslControl(
    /** The entity's identity (its ESN), read when a session is opened. */
    private val identity: () -> String,
    val store: MslStore,
    /** Opens the transport to a URL. */
    private val transport: (URL) -> Url,
    private val responseListener: ResponseStreamListener? = null,
    private val timeoutMs: Int = 10_000,
    /** Told of a user whose user id token the server rejected, before the token is dropped. */
    private val userRejected: (userId: String?, masterToken: MasterToken?, userIdToken: UserIdToken?) -> Unit = { _, _, _ -> },
) {
    /** Opens a session with the server when there is none yet. */
    @Throws(MslException::class, IOException::class)
    fun handshake(url: URL) {
        if (store.masterToken != null) return
        val keyRequest = KeyRequestData()
        val header = MessageHeader(store.nextMessageId(), renewable = true, keyRequestData = keyRequest.toJson())
        receive(url, send(url, MslMessage.clear(identity(), header)), keyRequest, null)
    }

    /**
     * Sends the payload for the user (null: the entity alone) and returns the server's response. An
     * error header from the server is thrown as MslErrorException, after the tokens that it rejects
     * are dropped; a rejected session is opened anew once.
     */
    @Throws(MslException::class, IOException::class)
    fun request(url: URL, payload: ByteArray, userId: String?, httpHeaders: Map<String, String>,
                requestUserTokens: Boolean): MslResponse {
        // Runs on the caller's thread and returns the response itself; MSL's MslControl.request
        // instead returns a Future of an MslChannel, run on the control's executor.
        try {
            return requestOnce(url, payload, userId, httpHeaders, requestUserTokens)
        } catch (e: MslErrorException) {
            if (e.error != MslError.ENTITY_REAUTH && e.error != MslError.KEYX_REQUIRED) throw e
        }
        return requestOnce(url, payload, userId, httpHeaders, requestUserTokens)
    }

    private fun requestOnce(url: URL, payload: ByteArray, userId: String?, httpHeaders: Map<String, String>,
                            requestUserTokens: Boolean): MslResponse {
        handshake(url)
        val masterToken = store.masterToken ?: throw MslException(MslError.KEYX_REQUIRED)
        val session = store.session!!
        val userIdToken = store.getUserIdToken(userId)
        val keyRequest = if (masterToken.isRenewable()) KeyRequestData() else null
        val header = MessageHeader(
            store.nextMessageId(),
            renewable = keyRequest != null || userIdToken?.isRenewable() == true,
            keyRequestData = keyRequest?.toJson(),
            userIdToken = userIdToken,
            requestUserTokens = requestUserTokens,
            httpHeaders = httpHeaders,
        )
        return receive(url, send(url, MslMessage.seal(session, masterToken, header, payload)), keyRequest, userId)
    }

    /** Signs data with the session's keys, so that the server can check it came from this entity. */
    fun sign(data: ByteArray): ByteArray =
        (store.session ?: throw IllegalStateException("No MSL session")).sign(data)

    private fun send(url: URL, message: MslMessage): Pair<Url, ByteArray> {
        val transport = transport(url).apply { setTimeout(timeoutMs) }
        val connection = transport.openConnection()
        connection.getOutputStream().use { it.write(message.encode()) }
        val input = connection.getInputStream()
        responseListener?.onResponseStream(transport, input)
        return transport to input.use { it.readBytes() }
    }

    private fun receive(url: URL, sent: Pair<Url, ByteArray>, keyRequest: KeyRequestData?, userId: String?): MslResponse {
        val message = MslMessage.parse(sent.second)
        message.errorHeader?.let { error ->
            when (error.error) {
                MslError.ENTITY_REAUTH, MslError.KEYX_REQUIRED -> store.clearMasterToken()
                MslError.USER_REAUTH -> {
                    userRejected(userId, store.masterToken, store.getUserIdToken(userId))
                    store.removeUserIdToken(userId)
                }
                else -> Unit
            }
            throw MslErrorException(error)
        }
        val masterToken = message.masterToken ?: throw MslCryptoException("Response has no master token")
        val session: SessionCryptoContext = when {
            message.keyResponseData != null -> {
                keyRequest ?: throw MslCryptoException("Key response without a key request")
                keyRequest.complete(message.keyResponseData)
            }
            masterToken == store.masterToken -> store.session!!
            else -> throw MslCryptoException("Response under an unknown master token")
        }
        val (header, payload) = message.open(session)
        if (message.keyResponseData != null) store.setMasterToken(masterToken, session)
        if (userId != null && header.userIdToken != null) store.putUserIdToken(userId, header.userIdToken)
        return MslResponse(payload, header.httpHeaders, header.status)
    }
}
