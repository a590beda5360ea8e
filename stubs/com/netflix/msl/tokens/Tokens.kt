/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: the master token (the entity's session, issued by the server) and the user id token (a
 * user's identity, bound to a master token). Each is token data plus the issuer's signature; the
 * issuer alone can read the encrypted part and check the signature.
 */
package com.netflix.msl.tokens

import com.netflix.msl.MslEncodingException
import com.netflix.msl.crypto.SessionCryptoContext
import com.netflix.msl.util.b64
import com.netflix.msl.util.unb64
import org.json.JSONException
import org.json.JSONObject

abstract class Token(val tokenData: ByteArray, val signature: ByteArray) {
    protected val data: JSONObject = try {
        JSONObject(String(tokenData))
    } catch (e: JSONException) {
        throw MslEncodingException("Bad token data", e)
    }

    val serialNumber: Long get() = data.getLong("serialnumber")
    val renewalWindow: Long get() = data.getLong("renewalwindow")
    val expiration: Long get() = data.getLong("expiration")

    /**
     * These compare the fields with the clock in milliseconds, so the fields hold milliseconds
     * here; MSL's token data carries the renewal window and expiration in seconds since the epoch.
     */
    fun isRenewable(now: Long = System.currentTimeMillis()) = now >= renewalWindow
    fun isExpired(now: Long = System.currentTimeMillis()) = now >= expiration

    fun toJson(): JSONObject = JSONObject().put("tokendata", b64(tokenData)).put("signature", b64(signature))

    override fun toString(): String = toJson().toString()

    /** Checked by the issuer, whose crypto context signed the token. */
    fun isVerified(issuer: SessionCryptoContext) = issuer.verify(tokenData, signature)

    /** The issuer's private part of the token. */
    protected fun secret(issuer: SessionCryptoContext, field: String) =
        JSONObject(String(issuer.decrypt(unb64(data.getString(field)))))
}

class MasterToken(tokenData: ByteArray, signature: ByteArray) : Token(tokenData, signature) {
    val sequenceNumber: Long get() = data.getLong("sequencenumber")

    /** The session keys and the entity identity, as only the issuer can read them. */
    fun sessionData(issuer: SessionCryptoContext): JSONObject = secret(issuer, "sessiondata")

    override fun equals(other: Any?) = other is MasterToken && other.serialNumber == serialNumber &&
        other.sequenceNumber == sequenceNumber

    override fun hashCode() = (serialNumber * 31 + sequenceNumber).toInt()

    companion object {
        @JvmStatic
        fun parse(json: JSONObject) = MasterToken(unb64(json.getString("tokendata")), unb64(json.getString("signature")))

        @JvmStatic
        fun parse(text: String) = parse(JSONObject(text))

        /** Issues a token: the session data is encrypted and the token signed with the issuer's keys. */
        fun issue(issuer: SessionCryptoContext, serialNumber: Long, sequenceNumber: Long, renewalWindow: Long,
                  expiration: Long, sessionData: JSONObject): MasterToken {
            val tokenData = JSONObject()
                .put("serialnumber", serialNumber).put("sequencenumber", sequenceNumber)
                .put("renewalwindow", renewalWindow).put("expiration", expiration)
                .put("sessiondata", b64(issuer.encrypt(sessionData.toString().toByteArray())))
                .toString().toByteArray()
            return MasterToken(tokenData, issuer.sign(tokenData))
        }
    }
}

class UserIdToken(tokenData: ByteArray, signature: ByteArray) : Token(tokenData, signature) {
    val masterTokenSerialNumber: Long get() = data.getLong("mtserialnumber")

    fun isBoundTo(masterToken: MasterToken) = masterToken.serialNumber == masterTokenSerialNumber

    /** The user's identity, as only the issuer can read it. */
    fun userData(issuer: SessionCryptoContext): JSONObject = secret(issuer, "userdata")

    companion object {
        @JvmStatic
        fun parse(json: JSONObject) = UserIdToken(unb64(json.getString("tokendata")), unb64(json.getString("signature")))

        fun issue(issuer: SessionCryptoContext, serialNumber: Long, masterToken: MasterToken, renewalWindow: Long,
                  expiration: Long, userData: JSONObject): UserIdToken {
            val tokenData = JSONObject()
                .put("serialnumber", serialNumber).put("mtserialnumber", masterToken.serialNumber)
                .put("renewalwindow", renewalWindow).put("expiration", expiration)
                .put("userdata", b64(issuer.encrypt(userData.toString().toByteArray())))
                .toString().toByteArray()
            return UserIdToken(tokenData, issuer.sign(tokenData))
        }
    }
}
