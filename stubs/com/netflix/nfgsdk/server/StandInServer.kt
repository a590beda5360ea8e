/*
 * Stand-in for the SDK's servers (the games GraphQL gateway behind its message-security endpoint, and
 * the gaming websocket), which are not rebuilt: a plain server on this machine that the tests and the
 * README's example start. It answers each GraphQL operation by name from what it was sent and stored;
 * each part of the SDK adds handlers for the operations that its jobs send (see handle()). The websocket
 * authenticates its clients and serves their real-time subscriptions (RealTime.kt).
 */
package com.netflix.nfgsdk.server

import com.netflix.msl.MslError
import com.netflix.msl.MslException
import com.netflix.msl.crypto.SessionCryptoContext
import com.netflix.msl.keyexchange.KeyRequestData
import com.netflix.msl.msg.ErrorHeader
import com.netflix.msl.msg.MessageHeader
import com.netflix.msl.msg.MslMessage
import com.netflix.msl.tokens.MasterToken
import com.netflix.msl.tokens.UserIdToken
import com.netflix.msl.util.b64
import com.netflix.msl.util.unb64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

/** One GraphQL operation as the server received it, with who sent it. */
class GraphQlCall(
    val operationName: String,
    val variables: JSONObject,
    /** The device (ESN) whose session the request came under. */
    val esn: String,
    /** The user whose user id token came with the request, or null. */
    val user: JSONObject?,
    val headers: Map<String, String>,
) {
    /** Set by a handler that signs a user in: the response carries a user id token for this user. */
    var signedInUser: JSONObject? = null

    fun requireUser(): JSONObject = user ?: throw GraphQlError("Not signed in")
}

/** A GraphQL error, answered in the response's errors list. */
class GraphQlError(message: String) : RuntimeException(message)

class StandInServer : AutoCloseable {
    private val web = MockWebServer()
    private val issuerKeys = SessionCryptoContext.generate()
    private val serials = AtomicLong()
    private val handlers = ConcurrentHashMap<String, (GraphQlCall) -> JSONObject>()

    /** What the server stores, for the handlers: by kind, then by key. */
    val store = ConcurrentHashMap<String, MutableMap<String, Any>>()

    /** The operations that reached the server, in order. */
    val calls = CopyOnWriteArrayList<GraphQlCall>()

    /** How long after issue a token may be renewed and when it expires, in ms. */
    @Volatile var renewalWindowMs = 60 * 60_000L
    @Volatile var expirationMs = 24 * 60 * 60_000L

    /** The websocket connections that authenticated, by access token. */
    val websockets = ConcurrentHashMap<String, WebSocket>()

    init {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path.orEmpty().startsWith(WEBSOCKET_PATH) -> MockResponse().withWebSocketUpgrade(WebsocketSession())
                request.method == "POST" && request.path.orEmpty().startsWith("/msl") ->
                    MockResponse().setBody(okio.Buffer().write(serveMsl(request.body.readByteArray(), ::serveGraphQl)))
                request.method == "POST" && (request.path.orEmpty().startsWith(LOGGING_PATH) ||
                    request.path.orEmpty().startsWith(LIFECYCLE_EVENTS_PATH)) ->
                    MockResponse().setBody(okio.Buffer().write(serveMsl(request.body.readByteArray(), ::serveLogs)))
                else -> MockResponse().setResponseCode(404)
            }
        }
        web.start()
    }

    /** The API base URL that the SDK's endpoint setting takes. */
    val baseUrl: String get() = web.url("/").toString().removeSuffix("/")

    /** Answers the operation with the data that the handler returns. */
    fun handle(operationName: String, handler: (GraphQlCall) -> JSONObject) {
        handlers[operationName] = handler
    }

    fun table(kind: String): MutableMap<String, Any> = store.getOrPut(kind) { ConcurrentHashMap() }

    /** Every websocket that the SDK opened, closed with the server (its thread waits for the close). */
    private val openWebsockets = CopyOnWriteArrayList<WebSocket>()

    override fun close() {
        openWebsockets.forEach { it.close(1001, "server closing") }
        // A websocket that the SDK is still opening when a test ends keeps MockWebServer's queue busy, and its
        // shutdown gives up waiting for it: nothing that a test checks depends on that connection.
        try { web.shutdown() } catch (e: java.io.IOException) { }
    }

    // Message security

    /** What a payload is answered with: status, answer and the user it signed in (or null). */
    private fun interface PayloadHandler {
        fun serve(payload: ByteArray, esn: String, user: JSONObject?, headers: Map<String, String>): Triple<Int, ByteArray, JSONObject?>
    }

    private fun serveMsl(body: ByteArray, handler: PayloadHandler): ByteArray {
        var messageId = 0L
        return try {
            val message = MslMessage.parse(body)
            val identity = message.entityIdentity
            if (identity != null) {
                val (header, _) = message.open(null)
                messageId = header.messageId
                val keyRequest = header.keyRequestData ?: throw MslException(MslError.KEYX_REQUIRED)
                val (keyResponse, session) = KeyRequestData.respond(keyRequest)
                val masterToken = issueMasterToken(session, identity)
                return MslMessage.seal(session, masterToken, MessageHeader(messageId), ByteArray(0), keyResponse).encode()
            }
            val masterToken = message.masterToken ?: throw MslException(MslError.ENTITY_REAUTH)
            if (!masterToken.isVerified(issuerKeys) || masterToken.isExpired()) throw MslException(MslError.ENTITY_REAUTH)
            val sessionData = masterToken.sessionData(issuerKeys)
            val esn = sessionData.getString("identity")
            var session = sessionOf(sessionData)
            val (header, payload) = message.open(session)
            messageId = header.messageId

            val user = header.userIdToken?.let { token ->
                if (!token.isVerified(issuerKeys) || !token.isBoundTo(masterToken) || token.isExpired()) {
                    throw MslException(MslError.USER_REAUTH)
                }
                token.userData(issuerKeys)
            }
            var replyToken = masterToken
            var keyResponse: JSONObject? = null
            if (header.renewable && header.keyRequestData != null) {
                val (response, newSession) = KeyRequestData.respond(header.keyRequestData!!)
                keyResponse = response
                session = newSession
                replyToken = issueMasterToken(newSession, esn)
            }
            val (status, answer, signedIn) = handler.serve(payload, esn, user, header.httpHeaders)
            val userToken = when {
                signedIn != null && header.requestUserTokens -> issueUserIdToken(replyToken, signedIn)
                user != null && (replyToken !== masterToken || header.renewable && header.userIdToken!!.isRenewable()) ->
                    issueUserIdToken(replyToken, user)
                else -> null
            }
            MslMessage.seal(session, replyToken, MessageHeader(messageId, userIdToken = userToken, status = status),
                answer, keyResponse).encode()
        } catch (e: MslException) {
            MslMessage.error(ErrorHeader(messageId, e.error, e.message)).encode()
        }
    }

    private fun issueMasterToken(session: SessionCryptoContext, identity: String): MasterToken {
        val now = System.currentTimeMillis()
        val sessionData = JSONObject().put("identity", identity)
            .put("encryption", b64(session.encryptionKey)).put("hmac", b64(session.hmacKey))
        return MasterToken.issue(issuerKeys, serials.incrementAndGet(), 1, now + renewalWindowMs, now + expirationMs, sessionData)
    }

    private fun issueUserIdToken(masterToken: MasterToken, user: JSONObject): UserIdToken {
        val now = System.currentTimeMillis()
        return UserIdToken.issue(issuerKeys, serials.incrementAndGet(), masterToken, now + renewalWindowMs,
            now + expirationMs, user)
    }

    private fun sessionOf(sessionData: JSONObject) =
        SessionCryptoContext(unb64(sessionData.getString("encryption")), unb64(sessionData.getString("hmac")))

    /** The session of a master token that the SDK passes on (as a passport); null if it is not ours. */
    fun sessionOfPassport(passport: String): SessionCryptoContext? = runCatching {
        MasterToken.parse(passport).takeIf { it.isVerified(issuerKeys) }?.let { sessionOf(it.sessionData(issuerKeys)) }
    }.getOrNull()

    // GraphQL

    private fun serveGraphQl(payload: ByteArray, esn: String, user: JSONObject?, headers: Map<String, String>):
        Triple<Int, ByteArray, JSONObject?> {
        val request = JSONObject(String(payload))
        val name = request.optString("operationName")
        val call = GraphQlCall(name, request.optJSONObject("variables") ?: JSONObject(), esn, user, headers)
        calls += call
        return Triple(200, answer(call).toString().toByteArray(), call.signedInUser)
    }

    /** The response to a GraphQL call: the data that its handler returns, or its error. */
    fun answer(call: GraphQlCall): JSONObject {
        val handler = handlers[call.operationName]
        return try {
            if (handler == null) throw GraphQlError("No handler for operation ${call.operationName}")
            JSONObject().put("data", handler(call))
        } catch (e: GraphQlError) {
            JSONObject().put("data", JSONObject.NULL)
                .put("errors", JSONArray().put(JSONObject().put("message", e.message)))
        }
    }

    // Client logging: each batch is kept, by the device that sent it.

    /** The client-logging batches that reached the server, in order. */
    val loggedBatches = CopyOnWriteArrayList<JSONObject>()

    private fun serveLogs(payload: ByteArray, esn: String, user: JSONObject?, headers: Map<String, String>):
        Triple<Int, ByteArray, JSONObject?> {
        loggedBatches += JSONObject(String(payload)).put("esn", esn)
        return Triple(200, "{}".toByteArray(), null)
    }

    // Websocket: the client authenticates with an access token that a GraphQL operation issued and the
    // nonce that came with it, signed with its MSL session keys.

    /** Records an access token and nonce issued for a passport, for the websocket's authentication. */
    fun issueWebsocketToken(passport: String): Pair<String, String> {
        val token = "gwat-" + serials.incrementAndGet()
        val nonce = b64(SessionCryptoContext.generate().hmacKey)
        table("websocketTokens")[token] = passport to nonce
        return token to nonce
    }

    private inner class WebsocketSession : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            openWebsockets += webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JSONObject(text)
            if (message.optString("category") == "nrts") {
                if (webSocket in websockets.values) serveRealTime(webSocket, message)
                return
            }
            if (message.optString("type") != "auth") return
            val token = message.optString("authToken")
            @Suppress("UNCHECKED_CAST")
            val issued = table("websocketTokens")[token] as Pair<String, String>?
            val ok = issued != null && sessionOfPassport(issued.first)
                ?.verify(unb64(issued.second), runCatching { unb64(message.optString("authTag")) }.getOrNull()) == true
            if (ok) websockets[token] = webSocket
            webSocket.send(JSONObject().put("category", message.optString("category")).put("type", "auth")
                .put("msg", if (ok) "Authentication success" else "Authentication failure").toString())
        }

        /** The client closes: the server answers with its own close, as websocket servers do. */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            websockets.values.remove(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            websockets.values.remove(webSocket)
        }
    }

    companion object {
        const val WEBSOCKET_PATH = "/websocket"
        const val LOGGING_PATH = "/log"
        /** The game's lifecycle (gameplay) events, sent at once rather than batched; kept with the batches. */
        const val LIFECYCLE_EVENTS_PATH = "/games/lifecycleevents"
    }
}
