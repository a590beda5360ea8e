/*
 * Fetches the websocket authentication credentials, builds the auth message sent with them and
 * checks the server's reply. getAuthTokens uses the MSL master token to request an access token
 * result. It rejects a non-OK status or a missing gwat or nonce, then signs the decoded nonce
 * through the MSL agent. The resulting pair (gwat, signed nonce) is the input to buildAuthMessage,
 * and isAuthSuccess reads the answer.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.gwat.AccessTokenFetcher as AuthTokenRequest
import com.netflix.mediaclient.service.websocket.gwat.AccessTokenResult
import com.netflix.mediaclient.util.Base64Utils as Encoding
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds and parses websocket authentication messages and fetches the auth tokens.
 */
class AuthTokenProvider(
    private val userAgent: UserAgent,
    private val mslAgent: MSLAgent)  {

    private val tag = "nf_websocket_auth"
    /**
     * The same category is written into outgoing messages and required in replies.
     */
    private val category = "ngpMsg"

    /**
     * Parses websocket auth message.
     */
    fun isAuthSuccess(message: String): Boolean {
        return try {
            val jsonObject = JSONObject(message)
            // This local shadows the field, which is why the comparison below uses this.category.
            val category = jsonObject.optString("category")
            val type = jsonObject.optString("type")
            val msg = jsonObject.optString("msg")
            // optString yields an empty string for a missing key, so a reply lacking any field
            // returns false; only msg is compared case-insensitively.
            category == this.category && type == "auth" && msg.equals("Authentication success", ignoreCase = true)
        } catch (e: JSONException) {
            Log.e(tag, "Could not parse message: " + message, e)
            false
        }
    }

    /**
     * Builds delayed auth message to authenticate over websocket.
     */
    fun buildAuthMessage(tokens: Pair<String, String>): String {
        val jsonObject = JSONObject()
        jsonObject.putOpt("category", category)
        jsonObject.putOpt("type", "auth")
        jsonObject.putOpt("deviceType", "androidGame")
        // nextInt excludes its upper bound, so msgId falls in 20001..Int.MAX_VALUE-1; putOpt
        // returns the same object, allowing the chain.
        val message = jsonObject.putOpt("msgId", Random.nextInt(20001, Int.MAX_VALUE))
            .putOpt("authToken", tokens.first)
            .putOpt("authTag", tokens.second)
        return message.toString();
    }

    /**
     * Retrieves the auth tokens:
     * - GWAT -> gwat
     * - nonce -> nonceHmac
     */
    suspend fun getAuthTokens(): Pair<String, String> {
        Log.d(tag, "getAuthTokens")
        val mslMasterToken = mslAgent.getMslMasterToken()
        // A null master token throws NullPointerException here before any request is made.
        val request = AuthTokenRequest(userAgent.graphQLRepository, mslMasterToken!!)
        val authResult = request.execute()
        // Failures surface as RuntimeException rather than a null result, so callers must catch.
        if (authResult.getStatus() != StatusCode.OK) {
            val message = "gwat fetch failed status:${authResult.getStatus()}"
            Log.d(tag, message)
            throw RuntimeException(message)
        }
        if (authResult.getGwat() == null) {
            val message = "gwat is null, bailing out"
            Log.d(tag, message)
            throw RuntimeException(message)
        }
        if (authResult.getNonce() == null) {
            val message = "nonce is null, bailing out"
            Log.d(tag, message)
            throw RuntimeException(message)
        }

        // The nonce is Base64-decoded, signed, then re-encoded; this becomes the authTag (second)
        // element.
        val nonceHmac = Encoding.encode(mslAgent.sign(Encoding.decode(authResult.getNonce()!!)))
        Log.d(tag, "authTokens fetched")
        return authResult.getGwat()!! to nonceHmac
    }

    // The websocket bridge's names: the auth answer, the credentials (access token and signed
    // nonce) and the auth message sent with them.
    fun isAuthSuccessMessage(message: String): Boolean = isAuthSuccess(message)

    suspend fun fetchCredentials(): Pair<String, String> = getAuthTokens()

    fun buildAuthPayload(tokens: Pair<String, String>): String = buildAuthMessage(tokens)
}

// The access token result read in the getter form.
private fun AccessTokenResult.getStatus() = statusCode

private fun AccessTokenResult.getGwat() = gwat

private fun AccessTokenResult.getNonce() = nonce
