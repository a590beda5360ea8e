/*
 * Decodes the result of creating a gaming web socket access token, which arrives as either a
 * success or a failure object. fromJson reads __typename, rewinds, and fills only the branch whose
 * type name matches, leaving the other null. toJson writes __typename followed by the fields of
 * whichever branch is set.
 */
package app.graphql.adapters

import app.ngp.CreateGamingWebSocketAccessToken
import app.ngp.OnNGPCreateGamingWebSocketAccessTokenFailure
import app.ngp.OnNGPCreateGamingWebSocketAccessTokenSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object WebSocketAccessTokenAdapter : Adapter<CreateGamingWebSocketAccessToken> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGamingWebSocketAccessToken {
    var __typename: kotlin.String? = null
    // The loop keeps reading while selectName returns 0 for __typename and stops on any other
    // result.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without __typename cannot be routed to either branch, so it throws
    // IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    var onNGPCreateGamingWebSocketAccessTokenSuccess: OnNGPCreateGamingWebSocketAccessTokenSuccess? = null
    // With __typename "NGPCreateGamingWebSocketAccessTokenSuccess", this check passes and
    // WebSocketTokenAdapter rereads the object. The failure check below then fails, and its field
    // remains null.
    if (possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(customScalarAdapters.variables(), __typename)) onNGPCreateGamingWebSocketAccessTokenSuccess = WebSocketTokenAdapter.fromJson(reader, customScalarAdapters)

    // This second rewind is needed because the success adapter, if it ran, left the reader past
    // the fields the failure adapter must read.
    reader.rewind()
    var onNGPCreateGamingWebSocketAccessTokenFailure: OnNGPCreateGamingWebSocketAccessTokenFailure? = null
    if (possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(customScalarAdapters.variables(), __typename)) onNGPCreateGamingWebSocketAccessTokenFailure = ReasonAdapter.fromJson(reader, customScalarAdapters)

      return CreateGamingWebSocketAccessToken(
      __typename = __typename,
      onNGPCreateGamingWebSocketAccessTokenSuccess = onNGPCreateGamingWebSocketAccessTokenSuccess,
      onNGPCreateGamingWebSocketAccessTokenFailure = onNGPCreateGamingWebSocketAccessTokenFailure
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateGamingWebSocketAccessToken,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onNGPCreateGamingWebSocketAccessTokenSuccess != null) {
    WebSocketTokenAdapter.toJson(writer, customScalarAdapters, value.onNGPCreateGamingWebSocketAccessTokenSuccess)
    }
    if (value.onNGPCreateGamingWebSocketAccessTokenFailure != null) {
    ReasonAdapter.toJson(writer, customScalarAdapters, value.onNGPCreateGamingWebSocketAccessTokenFailure)
    }
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
