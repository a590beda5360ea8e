/*
 * Converts the JSON result of the websocket access token mutation to and from Data, CreateToken,
 * Success and Failure. TokenDataAdapter reads the required root field and passes its object,
 * buffered by obj(true), to CreateTokenResultAdapter. That adapter reads __typename first. Then,
 * for each inline fragment whose type condition matches, it rewinds the buffered reader and lets
 * CreateTokenSuccessAdapter or CreateTokenFailureAdapter pick their own fields from the same
 * object. Writing runs the same chain, putting __typename and the fields of any set fragment flat
 * into one JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation.Failure
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation.CreateToken
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation.Success
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestResourceLocationTypeAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
public object CreateTokenAdapters {
  /**
   * @see Data
   */
  public object TokenDataAdapter : Adapter<Data> {
    private val NAMES: List<String> = listOf("ngpCreateGamingWebSocketAccessToken")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): Data = read(reader, cache)

    public fun read(reader: JsonReader, cache: CustomScalarAdapters): Data {
      var ngpCreateGamingWebSocketAccessToken: CreateToken? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // obj(true) buffers this object, which the rewinds in CreateTokenResultAdapter.read
          // depend on; without buffering the reader could not return to the object's start.
          0 -> ngpCreateGamingWebSocketAccessToken = CreateTokenResultAdapter.obj(true).fromJson(reader, cache)
          else -> break
        }
      }
      // An absent root field fails through missingField, so a returned Data always holds a
      // non-null result.
      return Data(ngpCreateGamingWebSocketAccessToken = ngpCreateGamingWebSocketAccessToken ?: missingField(reader, "ngpCreateGamingWebSocketAccessToken"))
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: Data) = write(writer, cache, value)

    public fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: Data) {
      writer.name("ngpCreateGamingWebSocketAccessToken")
      CreateTokenResultAdapter.obj(true).toJson(writer, cache, value.ngpCreateGamingWebSocketAccessToken)
    }
  }

  /**
   * @see CreateToken
   */
  public object CreateTokenResultAdapter : Adapter<CreateToken> {
    private val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): CreateToken = read(reader, cache)

    /**
     * Each inline fragment is tested against __typename on its own, so none, one or both of
     * onNGPCreateGamingWebSocketAccessTokenSuccess and onNGPCreateGamingWebSocketAccessTokenFailure may be set. Every match rewinds and reads from the object's start.
     */
    public fun read(reader: JsonReader, cache: CustomScalarAdapters): CreateToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, cache)
          else -> break
        }
      }
      // An absent __typename fails here through check with an IllegalStateException, not through
      // missingField. Every type test below needs __typename.
      check(__typename != null) {
        "__typename was not found"
      }
      // Stays null unless __typename matches the success type.
      var createTokenSuccess: Success? = null
      // For example, a __typename of NGPCreateGamingWebSocketAccessTokenFailure fails this test
      // and passes the next one, so only createTokenFailure is filled and createTokenSuccess stays
      // null.
      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(cache.falseVariables, __typename,
            cache.deferredFragmentIdentifiers, null)) {
        // rewind so the inline fragment is read from the object's start
        reader.rewind()
        // Reads gamingWebSocketAccessToken and nonceB64 from the rewound object; either one
        // missing throws through missingField inside CreateTokenSuccessAdapter, which aborts the
        // whole read.
        createTokenSuccess = CreateTokenSuccessAdapter.read(reader, cache)
      }
      var createTokenFailure: Failure? = null
      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(cache.falseVariables, __typename,
            cache.deferredFragmentIdentifiers, null)) {
        // The onNGPCreateGamingWebSocketAccessTokenSuccess branch may already have read past these fields, so rewind again before
        // reading the onNGPCreateGamingWebSocketAccessTokenFailure fields.
        reader.rewind()
        // Reads the required reason field from the object's start.
        createTokenFailure = CreateTokenFailureAdapter.read(reader, cache)
      }
      // When __typename matches neither type condition, both fragments are null and only the
      // typename is kept.
      return CreateToken(
        __typename = __typename,
        onNGPCreateGamingWebSocketAccessTokenSuccess = createTokenSuccess,
        onNGPCreateGamingWebSocketAccessTokenFailure = createTokenFailure,
      )
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: CreateToken) = write(writer, cache, value)

    /**
     * Each set fragment writes its fields straight after __typename into the same object. If both
     * were set, one object would hold __typename, the token, the nonce and the reason. A null
     * fragment writes nothing, so a value matching neither type writes only __typename.
     */
    public fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: CreateToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, cache, value.__typename)
      if (value.onNGPCreateGamingWebSocketAccessTokenSuccess != null) {
        CreateTokenSuccessAdapter.write(writer, cache, value.onNGPCreateGamingWebSocketAccessTokenSuccess)
      }
      if (value.onNGPCreateGamingWebSocketAccessTokenFailure != null) {
        CreateTokenFailureAdapter.write(writer, cache, value.onNGPCreateGamingWebSocketAccessTokenFailure)
      }
    }
  }

  /**
   * @see Failure
   */
  public object CreateTokenFailureAdapter : Adapter<Failure> {
    private val NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): Failure = read(reader, cache)

    public fun read(reader: JsonReader, cache: CustomScalarAdapters): Failure {
      // Decoded through RequestResourceLocationTypeAdapter rather than as a plain string, and
      // required.
      var reason: RequestResourceLocationType? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> reason = RequestResourceLocationTypeAdapter.fromJson(reader, cache)
          else -> break
        }
      }
      // An absent reason fails through missingField rather than giving a Failure with a null
      // reason.
      return Failure(reason = reason ?: missingField(reader, "reason"))
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: Failure) = write(writer, cache, value)

    public fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: Failure) {
      writer.name("reason")
      RequestResourceLocationTypeAdapter.toJson(writer, cache, value.reason)
    }
  }

  /**
   * @see Success
   */
  public object CreateTokenSuccessAdapter : Adapter<Success> {
    /**
     * The position in this list is the branch number in read: 0 fills the token, 1 fills the
     * nonce.
     */
    private val NAMES: List<String> = listOf("gamingWebSocketAccessToken", "nonceB64")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): Success = read(reader, cache)

    /**
     * Each field is matched by name, so the token and the nonce may come in either order in the
     * JSON.
     */
    public fun read(reader: JsonReader, cache: CustomScalarAdapters): Success {
      var gamingWebSocketAccessToken: String? = null
      var nonceB64: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> gamingWebSocketAccessToken = StringAdapter.fromJson(reader, cache)
          1 -> nonceB64 = StringAdapter.fromJson(reader, cache)
          else -> break
        }
      }
      // The token is checked before the nonce, so when both are missing the error names
      // gamingWebSocketAccessToken.
      return Success(
        gamingWebSocketAccessToken = gamingWebSocketAccessToken ?: missingField(reader, "gamingWebSocketAccessToken"),
        nonceB64 = nonceB64 ?: missingField(reader, "nonceB64"),
      )
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: Success) = write(writer, cache, value)

    /**
     * Writes the token and then the nonce, the same order as NAMES, so a written Success reads
     * back unchanged.
     */
    public fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: Success) {
      writer.name("gamingWebSocketAccessToken")
      StringAdapter.toJson(writer, cache, value.gamingWebSocketAccessToken)
      writer.name("nonceB64")
      StringAdapter.toJson(writer, cache, value.nonceB64)
    }
  }
}
