package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.createtoken.CreateTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.createtoken.CreateTokenResult
import com.netflix.nfgsdk.internal.graphql.data.createtoken.CreateTokenSuccess
import com.netflix.nfgsdk.internal.graphql.data.createtoken.TokenData
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestResourceLocationTypeAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
public object CreateTokenAdapters {
  /**
   * @see TokenData
   */
  public object TokenDataAdapter : Adapter<TokenData> {
    private val NAMES: List<String> = listOf("ngpCreateGamingWebSocketAccessToken")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): TokenData = read(reader, cache)

    public fun read(reader: JsonReader, cache: CustomScalarAdapters): TokenData {
      var createToken: CreateTokenResult? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // Buffered so that CreateTokenResultAdapter can rewind for each inline fragment. There
          // is no nullable() wrapper, so JSON null is not accepted as a result.
          0 -> createToken = CreateTokenResultAdapter.obj(true).fromJson(reader, cache)
          else -> break
        }
      }
      // Unlike AccountData's account, this field is required. If it is absent, missingField
      // raises.
      return TokenData(createToken = createToken ?: missingField(reader, "ngpCreateGamingWebSocketAccessToken"))
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: TokenData) = write(writer, cache, value)

    public fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: TokenData) {
      writer.name("ngpCreateGamingWebSocketAccessToken")
      CreateTokenResultAdapter.obj(true).toJson(writer, cache, value.createToken)
    }
  }

  /**
   * @see CreateTokenResult
   */
  public object CreateTokenResultAdapter : Adapter<CreateTokenResult> {
    private val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): CreateTokenResult = read(reader, cache)

    /**
     * Each inline fragment is tested against __typename on its own, so none, one or both of
     * success and failure may be set. Every match rewinds and reads from the object's start.
     */
    public fun read(reader: JsonReader, cache: CustomScalarAdapters): CreateTokenResult {
      var typename: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, cache)
          else -> break
        }
      }
      // An absent __typename fails here through check with an IllegalStateException, not through
      // missingField. Every type test below needs typename.
      check(typename != null) {
        "__typename was not found"
      }
      var createTokenSuccess: CreateTokenSuccess? = null
      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(cache.falseVariables, typename,
            cache.deferredFragmentIdentifiers, null)) {
        // rewind so the inline fragment is read from the object's start
        reader.rewind()
        createTokenSuccess = CreateTokenSuccessAdapter.read(reader, cache)
      }
      var createTokenFailure: CreateTokenFailure? = null
      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(cache.falseVariables, typename,
            cache.deferredFragmentIdentifiers, null)) {
        // The success branch may already have read past these fields, so rewind again before
        // reading the failure fields.
        reader.rewind()
        createTokenFailure = CreateTokenFailureAdapter.read(reader, cache)
      }
      return CreateTokenResult(
        typename = typename,
        success = createTokenSuccess,
        failure = createTokenFailure,
      )
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: CreateTokenResult) = write(writer, cache, value)

    /**
     * Writes __typename, then the fields of each non-null branch into the same object. If both
     * branches are null, only __typename is written.
     */
    public fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: CreateTokenResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, cache, value.typename)
      if (value.success != null) {
        CreateTokenSuccessAdapter.write(writer, cache, value.success)
      }
      if (value.failure != null) {
        CreateTokenFailureAdapter.write(writer, cache, value.failure)
      }
    }
  }

  /**
   * @see CreateTokenFailure
   */
  public object CreateTokenFailureAdapter : Adapter<CreateTokenFailure> {
    private val NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): CreateTokenFailure = read(reader, cache)

    public fun read(reader: JsonReader, cache: CustomScalarAdapters): CreateTokenFailure {
      var reason: RequestResourceLocationType? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // The enum adapter is called directly, with no nullable wrapper. A missing "reason" is
          // reported by missingField below.
          0 -> reason = RequestResourceLocationTypeAdapter.read(reader, cache)
          else -> break
        }
      }
      return CreateTokenFailure(reason = reason ?: missingField(reader, "reason"))
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: CreateTokenFailure) = write(writer, cache, value)

    public fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: CreateTokenFailure) {
      writer.name("reason")
      RequestResourceLocationTypeAdapter.write(writer, cache, value.reason)
    }
  }

  /**
   * @see CreateTokenSuccess
   */
  public object CreateTokenSuccessAdapter : Adapter<CreateTokenSuccess> {
    private val NAMES: List<String> = listOf("gamingWebSocketAccessToken", "nonceB64")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): CreateTokenSuccess = read(reader, cache)

    public fun read(reader: JsonReader, cache: CustomScalarAdapters): CreateTokenSuccess {
      var gamingWebSocketAccessToken: String? = null
      var nonceB64: String? = null
      while (true) {
        // Indices follow NAMES order: 0 is gamingWebSocketAccessToken and 1 is nonceB64. Keys in
        // either order are accepted.
        when (reader.selectName(NAMES)) {
          0 -> gamingWebSocketAccessToken = StringAdapter.fromJson(reader, cache)
          1 -> nonceB64 = StringAdapter.fromJson(reader, cache)
          else -> break
        }
      }
      // Both fields are required. If both are absent, gamingWebSocketAccessToken is evaluated
      // first and is the one reported.
      return CreateTokenSuccess(
        gamingWebSocketAccessToken = gamingWebSocketAccessToken ?: missingField(reader, "gamingWebSocketAccessToken"),
        nonceB64 = nonceB64 ?: missingField(reader, "nonceB64"),
      )
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: CreateTokenSuccess) = write(writer, cache, value)

    public fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: CreateTokenSuccess) {
      writer.name("gamingWebSocketAccessToken")
      StringAdapter.toJson(writer, cache, value.gamingWebSocketAccessToken)
      writer.name("nonceB64")
      StringAdapter.toJson(writer, cache, value.nonceB64)
    }
  }
}
