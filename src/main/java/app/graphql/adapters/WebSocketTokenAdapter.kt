/*
 * Converts a gaming WebSocket access token response, holding the token and a nonce string, to and
 * from WebSocketToken.
 */
package app.graphql.adapters

import app.ngp.WebSocketToken
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WebSocketTokenAdapter : Adapter<WebSocketToken> {
  private val RESPONSE_NAMES: List<String> = listOf("gamingWebSocketAccessToken", "nonceB64")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebSocketToken {
    var _gamingWebSocketAccessToken: String? = null
    var _nonceB64: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _gamingWebSocketAccessToken = StringAdapter.fromJson(reader, customScalarAdapters)
        // nonceB64 is kept as the raw string from the response, and this adapter does no Base64
        // decoding.
        1 -> _nonceB64 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so a response missing either one makes !! throw
    // NullPointerException instead of returning a partial token.
    return WebSocketToken(
      gamingWebSocketAccessToken = _gamingWebSocketAccessToken!!,
      nonceB64 = _nonceB64!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebSocketToken) {
    writer.name("gamingWebSocketAccessToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.gamingWebSocketAccessToken)
    writer.name("nonceB64")
    // The two fields are written in RESPONSE_NAMES order, each as a plain JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
  }
}
