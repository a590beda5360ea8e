/*
 * Describes the upiSuggestHandle GraphQL mutation, which asks the server for a suggested player
 * handle. The Apollo client identifies it through document(), name() and id(), writes the single
 * prefetch flag via UpiSuggestHandleSerialization, and parses the reply with
 * UpiSuggestHandleAdapters into Data. The result is a union whose __typename says whether a handle
 * was suggested, the suggestion pool is exhausted, or the request was throttled.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSuggestHandleAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSuggestHandleSerialization
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiSuggestHandleSelections
import com.apollographql.apollo.api.json.JsonWriter

/**
 * prefetch maps to the non-null Boolean $prefetch and is passed straight to
 * ngpPlayer_suggestHandle.
 */
data class UpiSuggestHandleMutation(
  val prefetch: Boolean,
) : Mutation<UpiSuggestHandleMutation.Data> {
  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpiSuggestHandleSerialization.serialize(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = UpiSuggestHandleAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(
      UpiSuggestHandleSelections.selections()
    ).build()

  /**
   * The field is non-null, so Data cannot be built without a suggestion outcome.
   */
  data class Data(val ngpPlayer_suggestHandle: NgpPlayer_suggestHandle) : Mutation.Data

  /**
   * Each nullable member holds the fields of one inline fragment in DOCUMENT; a returned type
   * matches one of these branches, so callers check the members in turn to learn which case came
   * back.
   */
  data class NgpPlayer_suggestHandle(
    val __typename: String,
    val onNGPPlayer_SuggestedHandle: OnNGPPlayer_SuggestedHandle?,
    val onNGPPlayer_HandleSuggestionsPoolExhaustedError: OnNGPPlayer_HandleSuggestionsPoolExhaustedError?,
    val onNGPPlayer_SuggestHandleThottledError: OnNGPPlayer_SuggestHandleThottledError?,
  )

  /**
   * handle and nextAvailableAfterMillis are both non-null whenever this branch is present.
   */
  data class OnNGPPlayer_SuggestedHandle(
    val handle: String,
    val nextAvailableAfterMillis: Int,
  )

  /**
   * Both error branches carry only a message, so they are told apart by which member of
   * NgpPlayer_suggestHandle is set.
   */
  data class OnNGPPlayer_HandleSuggestionsPoolExhaustedError(val message: String)

  data class OnNGPPlayer_SuggestHandleThottledError(val message: String)

  companion object {
    const val OPERATION_ID: String =
        "95e700e4-73b3-489f-9bca-e18f3dc0e726"

    /**
     * Each inline fragment selects exactly the fields its Kotlin class holds, so adding a field
     * here needs the matching class property as well.
     */
    val DOCUMENT: String =
        "mutation upiSuggestHandle(\$prefetch: Boolean!) { ngpPlayer_suggestHandle(prefetch: \$prefetch) { __typename ... on NGPPlayer_SuggestedHandle { handle nextAvailableAfterMillis } ... on NGPPlayer_HandleSuggestionsPoolExhaustedError { message } ... on NGPPlayer_SuggestHandleThottledError { message } } }"

    const val OPERATION_NAME: String = "upiSuggestHandle"
  }
}
