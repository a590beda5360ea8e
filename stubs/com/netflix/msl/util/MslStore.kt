/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: the client's store of its session (master token and keys) and of the user id token of
 * each user, kept as JSON text by the caller's persistence.
 */
package com.netflix.msl.util

import com.netflix.msl.crypto.SessionCryptoContext
import com.netflix.msl.tokens.MasterToken
import com.netflix.msl.tokens.UserIdToken
import org.json.JSONObject

/**
 * A concrete store, saved through load and save; in MSL, MslStore is an interface, and its
 * SimpleMslStore keeps everything in memory.
 */
class MslStore(private val load: () -> String?, private val save: (String) -> Unit) {
    var masterToken: MasterToken? = null
        private set
    var session: SessionCryptoContext? = null
        private set
    private val userIdTokens = LinkedHashMap<String, UserIdToken>()
    private var messageId = 0L

    init {
        load()?.let { text ->
            runCatching {
                val json = JSONObject(text)
                json.optJSONObject("mastertoken")?.let { mt ->
                    val keys = json.getJSONObject("session")
                    masterToken = MasterToken.parse(mt)
                    session = SessionCryptoContext(unb64(keys.getString("encryption")), unb64(keys.getString("hmac")))
                }
                json.optJSONObject("useridtokens")?.let { users ->
                    users.keys().forEach { userIdTokens[it] = UserIdToken.parse(users.getJSONObject(it)) }
                }
                messageId = json.optLong("messageid")
            }
        }
    }

    @Synchronized
    fun setMasterToken(masterToken: MasterToken, session: SessionCryptoContext) {
        this.masterToken = masterToken
        this.session = session
        persist()
    }

    /** Drops the session and with it the user id tokens, which are bound to its master token. */
    @Synchronized
    fun clearMasterToken() {
        masterToken = null
        session = null
        userIdTokens.clear()
        persist()
    }

    @Synchronized
    fun getUserIdToken(userId: String?): UserIdToken? = userId?.let { userIdTokens[it] }

    @Synchronized
    fun putUserIdToken(userId: String, token: UserIdToken) {
        userIdTokens[userId] = token
        persist()
    }

    @Synchronized
    fun removeUserIdToken(userId: String?) {
        if (userIdTokens.remove(userId) != null) persist()
    }

    /** Moves a user's token to a new user id; false when the old id has none. */
    @Synchronized
    fun renameUser(oldUserId: String, newUserId: String): Boolean {
        val token = userIdTokens.remove(oldUserId) ?: return false
        userIdTokens[newUserId] = token
        persist()
        return true
    }

    @Synchronized
    fun clearUserIdTokens() {
        userIdTokens.clear()
        persist()
    }

    @Synchronized
    fun userIds(): Set<String> = userIdTokens.keys.toSet()

    @Synchronized
    fun nextMessageId(): Long = ++messageId

    private fun persist() {
        val users = JSONObject()
        userIdTokens.forEach { (id, token) -> users.put(id, token.toJson()) }
        val json = JSONObject().put("useridtokens", users).put("messageid", messageId)
        masterToken?.let { mt ->
            val keys = session!!
            json.put("mastertoken", mt.toJson())
                .put("session", JSONObject().put("encryption", b64(keys.encryptionKey)).put("hmac", b64(keys.hmacKey)))
        }
        save(json.toString())
    }
}
