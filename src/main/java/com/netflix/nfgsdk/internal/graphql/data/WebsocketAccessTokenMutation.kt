/*
 * Defines an Apollo GraphQL mutation that sends the mslMasterTokenCbor string and gets back a
 * gaming WebSocket access token. The variable is written by
 * WebsocketAccessTokenMutationVariablesAdapter, and the response is parsed by
 * CreateTokenAdapters.TokenDataAdapter into Data. Data holds one CreateToken, which carries
 * __typename and two nullable fragment objects. Success carries the token and nonceB64, both
 * non-null, and Failure carries a non-null reason. As with the other operation classes, equality
 * and hashing go by field values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateTokenAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.WebsocketAccessTokenMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateGamingWebSocketAccessTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType

class WebsocketAccessTokenMutation(
  val mslMasterTokenCbor: String
) : Mutation<WebsocketAccessTokenMutation.Data> {
  /**
   * The generated token adapter, adapted by obj() for an object-valued field, turns the response's
   * data object into Data.
   */
  override fun adapter(): Adapter<Data> = CreateTokenAdapters.TokenDataAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * A fixed identifier for this operation, which Apollo can use for persisted queries instead of
   * sending the document text.
   */
  override fun id(): String = "e5649a61-45a2-4308-80de-1ebf3bb816cf"

  override fun name(): String = "WebsocketAccessToken"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebsocketAccessTokenMutation) return false
    // Only mslMasterTokenCbor decides equality, matching hashCode, so two requests built from the
    // same string compare equal.
    if (mslMasterTokenCbor != other.mslMasterTokenCbor) return false
    return true
  }

  override fun hashCode(): Int = mslMasterTokenCbor.hashCode()

  /**
   * The variables adapter writes the single mslMasterTokenCbor value; only the writer, this
   * instance and the scalar adapters are passed to it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean): Unit =
      WebsocketAccessTokenMutationVariablesAdapter.toJson(writer, this, customScalarAdapters)

  override fun toString(): String =
      "WebsocketAccessTokenMutation(mslMasterTokenCbor=$mslMasterTokenCbor)"

  /**
   * Here the selections are read from a property of CreateGamingWebSocketAccessTokenSelections,
   * and Apollo uses the tree when it normalizes the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(CreateGamingWebSocketAccessTokenSelections.selections)
      .build()

  class Data(
    val ngpCreateGamingWebSocketAccessToken: CreateToken
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpCreateGamingWebSocketAccessToken != other.ngpCreateGamingWebSocketAccessToken) return false
      return true
    }

    override fun hashCode(): Int = ngpCreateGamingWebSocketAccessToken.hashCode()

    override fun toString(): String =
        "Data(ngpCreateGamingWebSocketAccessToken=$ngpCreateGamingWebSocketAccessToken)"
  }

  /**
   * __typename tells which fragment matched, and each nullable field matches one inline fragment
   * of OPERATION_DOCUMENT.
   */
  class CreateToken(
    val __typename: String,
    val onNGPCreateGamingWebSocketAccessTokenSuccess: Success?,
    val onNGPCreateGamingWebSocketAccessTokenFailure: Failure?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CreateToken) return false
      if (__typename != other.__typename) return false
      if (onNGPCreateGamingWebSocketAccessTokenSuccess != other.onNGPCreateGamingWebSocketAccessTokenSuccess) return false
      if (onNGPCreateGamingWebSocketAccessTokenFailure != other.onNGPCreateGamingWebSocketAccessTokenFailure) return false
      return true
    }

    /**
     * The hash starts from __typename and folds in each fragment with a multiplier of 31, counting
     * a null fragment as 0; with Failure null, the result is 31 * (31 * typenameHash +
     * successHash).
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPCreateGamingWebSocketAccessTokenSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPCreateGamingWebSocketAccessTokenFailure?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpCreateGamingWebSocketAccessToken(__typename=$__typename, onNGPCreateGamingWebSocketAccessTokenSuccess=$onNGPCreateGamingWebSocketAccessTokenSuccess, onNGPCreateGamingWebSocketAccessTokenFailure=$onNGPCreateGamingWebSocketAccessTokenFailure)"
  }

  /**
   * Both fields are non-null, matching the two fields selected in the success fragment, so a
   * parsed Success always has a token and a nonce.
   */
  class Success(
    val gamingWebSocketAccessToken: String,
    val nonceB64: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Success) return false
      if (gamingWebSocketAccessToken != other.gamingWebSocketAccessToken) return false
      if (nonceB64 != other.nonceB64) return false
      return true
    }

    override fun hashCode(): Int {
      var result = gamingWebSocketAccessToken.hashCode()
      result = 31 * result + nonceB64.hashCode()
      return result
    }

    override fun toString(): String =
        "OnNGPCreateGamingWebSocketAccessTokenSuccess(gamingWebSocketAccessToken=$gamingWebSocketAccessToken, nonceB64=$nonceB64)"
  }

  /**
   * reason is non-null, so every Failure reports an RequestResourceLocationType.
   */
  class Failure(
    val reason: RequestResourceLocationType
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Failure) return false
      if (reason != other.reason) return false
      return true
    }

    /**
     * The hash comes only from reason, so two failures with the same reason hash and compare
     * equal.
     */
    override fun hashCode(): Int = reason.hashCode()

    override fun toString(): String =
        "OnNGPCreateGamingWebSocketAccessTokenFailure(reason=$reason)"
  }

  /**
   * The $mslMasterTokenCbor variable is passed to the server argument mslMasterTokenB64, and
   * ${'$'} writes each dollar sign literally instead of starting a Kotlin template.
   */
  companion object {
    // GraphQL text sent for this operation
    val OPERATION_DOCUMENT: String
      get() = "mutation WebsocketAccessToken(${'$'}mslMasterTokenCbor: String!) { ngpCreateGamingWebSocketAccessToken(mslMasterTokenB64: ${'$'}mslMasterTokenCbor) { __typename ... on NGPCreateGamingWebSocketAccessTokenSuccess { gamingWebSocketAccessToken nonceB64 } ... on NGPCreateGamingWebSocketAccessTokenFailure { reason } } }"
  }
}
