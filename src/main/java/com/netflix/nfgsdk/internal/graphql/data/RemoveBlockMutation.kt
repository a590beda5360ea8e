/*
 * Builds a GraphQL mutation that removes a player block, passing a single RemovePlayerBlockInput
 * as the $input variable. Apollo serializes that input through the variables adapter, sends
 * OPERATION_DOCUMENT, and parses the reply with the player-block adapter into Data. The result
 * type carries __typename plus two inline-fragment branches, one for success and one for a
 * not-found error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerBlockAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveBlockMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.RemovePlayerBlockInput

data class RemoveBlockMutation(val input: RemovePlayerBlockInput) : Mutation<RemoveBlockMutation.Data> {
  /**
   * Constant identifier shared by all instances, independent of the input.
   */
  override fun id(): String = "57daddb0-abe2-422d-8934-be535b09360a"

  /**
   * Matches the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "NgpPlayerPrivacyRemoveBlock"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Writes input as the only variable, matching the single $input declaration.
    RemoveBlockMutationVariablesAdapter.toJson(writer, this, customScalarAdapters)
  }

  /**
   * Root "data" field of the mutation type with this operation's selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(RemovePlayerBlockSelections.selections()).build()

  /**
   * Reads the response object into Data through the removal adapter wrapped by obj().
   */
  override fun adapter(): Adapter<Data> = PlayerBlockAdapters.RemovePlayerBlockAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Uses the GraphQL operation name as the prefix.
   */
  override fun toString(): String = "NgpPlayerPrivacyRemoveBlockMutation(input=$input)"

  /**
   * Result of the removePlayerBlock mutation; at most one of the typed branches is set.
   */
  data class RemovePlayerBlock(
    val typename: String,
    val onSuccess: OnRemovePlayerBlockSuccess?,
    val onNotFoundError: OnPlayerBlockNotFoundError?
  ) {
    /**
     * Labels fields with their GraphQL names, so the log text matches the document rather than the
     * Kotlin property names.
     */
    override fun toString(): String =
        "NgpPlayerPrivacy_removePlayerBlock(__typename=$typename, onNGPPlayerPrivacy_RemovePlayerBlockSuccess=$onSuccess, onNGPPlayerPrivacy_PlayerBlockNotFoundError=$onNotFoundError)"
  }

  /**
   * Success branch; unblockedId is nullable even when this branch is present.
   */
  data class OnRemovePlayerBlockSuccess(
    val unblockedId: String?
  ) {
    override fun toString(): String = "OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(unblockedId=$unblockedId)"
  }

  /**
   * Error branch returned when no matching block exists; description may be null.
   */
  data class OnPlayerBlockNotFoundError(
    val description: String?
  ) {
    override fun toString(): String = "OnNGPPlayerPrivacy_PlayerBlockNotFoundError(description=$description)"
  }

  /**
   * Kotlin name for the ngpPlayerPrivacy_removePlayerBlock response field.
   */
  data class Data(
  val ngpPlayerPrivacyRemovePlayerBlock: RemovePlayerBlock) : Mutation.Data {
    override fun toString(): String = "Data(ngpPlayerPrivacy_removePlayerBlock=$ngpPlayerPrivacyRemovePlayerBlock)"
  }

  companion object {
    /**
     * __typename is selected beside both fragments, so the response states which concrete type
     * came back and which fragment's fields apply.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpPlayerPrivacyRemoveBlock(\$input: NGPPlayerPrivacy_RemovePlayerBlockInput!) { ngpPlayerPrivacy_removePlayerBlock(input: \$input) { __typename ... on NGPPlayerPrivacy_RemovePlayerBlockSuccess { unblockedId } ... on NGPPlayerPrivacy_PlayerBlockNotFoundError { description } } }"
  }
}
