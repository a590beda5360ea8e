/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: the message, the same for both directions. A message is JSON: who sends it (the entity's
 * identity in the clear, for the key exchange that opens a session, or the master token of the
 * session), the key response when the server answers a key request, and the header and payload,
 * encrypted and signed with the session's keys. A message that could not be served carries an error
 * header instead.
 */
package com.netflix.msl.msg

import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEncodingException
import com.netflix.msl.MslError
import com.netflix.msl.crypto.SessionCryptoContext
import com.netflix.msl.tokens.MasterToken
import com.netflix.msl.tokens.UserIdToken
import com.netflix.msl.util.b64
import com.netflix.msl.util.unb64
import org.json.JSONException
import org.json.JSONObject

class MessageHeader @JvmOverloads constructor(
    val messageId: Long,
    val renewable: Boolean = false,
    val keyRequestData: JSONObject? = null,
    /** The sender's user, or in a response the user id token issued or renewed for it. */
    val userIdToken: UserIdToken? = null,
    val requestUserTokens: Boolean = false,
    val httpHeaders: Map<String, String> = emptyMap(),
    val status: Int = 200,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("messageid", messageId)
        .put("renewable", renewable)
        .put("requestusertokens", requestUserTokens)
        .put("status", status)
        .put("httpheaders", JSONObject(httpHeaders))
        .putOpt("keyrequestdata", keyRequestData)
        .putOpt("useridtoken", userIdToken?.toJson())

    companion object {
        fun parse(json: JSONObject): MessageHeader {
            val headers = json.optJSONObject("httpheaders")
            return MessageHeader(
                json.getLong("messageid"),
                json.optBoolean("renewable"),
                json.optJSONObject("keyrequestdata"),
                json.optJSONObject("useridtoken")?.let { UserIdToken.parse(it) },
                json.optBoolean("requestusertokens"),
                headers?.keys()?.asSequence()?.associateWith { headers.getString(it) } ?: emptyMap(),
                json.optInt("status", 200),
            )
        }
    }
}

class ErrorHeader @JvmOverloads constructor(
    val messageId: Long,
    val error: MslError,
    val errorMessage: String? = error.message,
) {
    fun toJson(): JSONObject = JSONObject().put("messageid", messageId).put("errorcode", error.code)
        .putOpt("errormsg", errorMessage)

    override fun toString() = "ErrorHeader{$error, $errorMessage}"

    companion object {
        fun parse(json: JSONObject) =
            ErrorHeader(json.optLong("messageid"), MslError.fromCode(json.optInt("errorcode")), json.optString("errormsg", null))
    }
}

/**
 * Carries the whole payload as one field under one signature; MSL sends a message's application
 * data as a series of payload chunks, each with its own sequence number and signature.
 */
class MslMessage private constructor(
    /** The sender's identity, sent in the clear when it has no session yet. */
    val entityIdentity: String?,
    /** The token of the session that protects this message. */
    val masterToken: MasterToken?,
    /** The server's half of a key exchange; the message is protected with the new session. */
    val keyResponseData: JSONObject?,
    val errorHeader: ErrorHeader?,
    private val headerData: ByteArray?,
    private val headerSignature: ByteArray?,
    private val payloadData: ByteArray?,
    private val payloadSignature: ByteArray?,
) {
    /** Checks and decrypts the header and payload; without a session they were sent in the clear. */
    @Throws(MslCryptoException::class, MslEncodingException::class)
    fun open(session: SessionCryptoContext?): Pair<MessageHeader, ByteArray> {
        val header = headerData ?: throw MslEncodingException("No header")
        val payload = payloadData ?: ByteArray(0)
        if (session == null) return MessageHeader.parse(json(header)) to payload
        if (!session.verify(header, headerSignature) || !session.verify(payload, payloadSignature)) {
            throw MslCryptoException("Message signature does not verify")
        }
        return MessageHeader.parse(json(session.decrypt(header))) to
            if (payload.isEmpty()) payload else session.decrypt(payload)
    }

    fun encode(): ByteArray = JSONObject()
        .putOpt("entityauthdata", entityIdentity?.let { JSONObject().put("scheme", "NONE").put("identity", it) })
        .putOpt("mastertoken", masterToken?.toJson())
        .putOpt("keyresponsedata", keyResponseData)
        .putOpt("errordata", errorHeader?.let { b64(it.toJson().toString().toByteArray()) })
        .putOpt("headerdata", headerData?.let { b64(it) })
        .putOpt("signature", headerSignature?.let { b64(it) })
        .putOpt("payload", payloadData?.let { b64(it) })
        .putOpt("payloadsignature", payloadSignature?.let { b64(it) })
        .toString().toByteArray()

    companion object {
        /**
         * A message from an entity without a session: identity, header and payload in the clear (the
         * header carries the key request).
         */
        @JvmStatic
        fun clear(entityIdentity: String, header: MessageHeader) = MslMessage(
            entityIdentity, null, null, null, header.toJson().toString().toByteArray(), null, null, null,
        )

        /** A message protected by the session of the master token. */
        @JvmStatic
        @JvmOverloads
        fun seal(session: SessionCryptoContext, masterToken: MasterToken, header: MessageHeader, payload: ByteArray,
                 keyResponseData: JSONObject? = null): MslMessage {
            val headerData = session.encrypt(header.toJson().toString().toByteArray())
            val payloadData = if (payload.isEmpty()) payload else session.encrypt(payload)
            return MslMessage(null, masterToken, keyResponseData, null, headerData, session.sign(headerData),
                payloadData, session.sign(payloadData))
        }

        @JvmStatic
        fun error(errorHeader: ErrorHeader) = MslMessage(null, null, null, errorHeader, null, null, null, null)

        @JvmStatic
        @Throws(MslEncodingException::class)
        fun parse(bytes: ByteArray): MslMessage {
            val m = json(bytes)
            return MslMessage(
                m.optJSONObject("entityauthdata")?.getString("identity"),
                m.optJSONObject("mastertoken")?.let { MasterToken.parse(it) },
                m.optJSONObject("keyresponsedata"),
                m.optString("errordata", null)?.let { ErrorHeader.parse(json(unb64(it))) },
                m.optString("headerdata", null)?.let { unb64(it) },
                m.optString("signature", null)?.let { unb64(it) },
                m.optString("payload", null)?.let { unb64(it) },
                m.optString("payloadsignature", null)?.let { unb64(it) },
            )
        }

        private fun json(bytes: ByteArray): JSONObject = try {
            JSONObject(String(bytes))
        } catch (e: JSONException) {
            throw MslEncodingException("Message is not JSON", e)
        }
    }
}
