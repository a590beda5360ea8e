/*
 * Defines an Apollo GraphQL mutation that removes a friend. An instance holds the input value,
 * writes it through RemoveFriendMutationVariablesAdapter and sends OPERATION_DOCUMENT under the
 * fixed name and id. The response is parsed by RemoveFriendMutationAdapter into Data. Data wraps
 * one RemoveFriend, which carries __typename plus three nullable objects, one for each inline
 * fragment in the document: success, friendship not found, and removal error. Every class compares
 * and hashes by its fields, so equal values are treated as equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RemoveFriendSelections
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyLogMarkerLogMarker

class RemoveFriendMutation(
  val input: VolleyLogMarkerLogMarker
) : Mutation<RemoveFriendMutation.Data> {
  /**
   * Parsing of the response's data object is handed to the generated adapter, and obj() adapts it
   * for an object-valued JSON field.
   */
  override fun adapter(): Adapter<Data> = RemoveFriendMutationAdapter.RemoveFriendAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * A fixed identifier for this operation, which Apollo can send in place of the document text
   * when persisted queries are used.
   */
  override fun id(): String = "e58f3bca-cc16-495d-98cb-783fee96acd0"

  override fun name(): String = "NgpFriendshipRemoveFriend"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveFriendMutation) return false
    // Equality rests only on input, matching hashCode below, so two mutations with equal input
    // compare equal and hash alike.
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * Only the writer, this instance and the scalar adapters are passed to the variables adapter,
   * which writes the input variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean): Unit =
      RemoveFriendMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)

  override fun toString(): String = "NgpFriendshipRemoveFriendMutation(input=$input)"

  /**
   * The compiled root field is named "data" and typed as the schema's Mutation type, with the
   * selection tree from RemoveFriendSelections; Apollo uses this tree when it normalizes the
   * response for caching.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(RemoveFriendSelections.getSelections())
      .build()

  /**
   * The field is non-null, so every parsed Data carries a removeFriend result.
   */
  class Data(
    val ngpFriendship_removeFriend: RemoveFriend
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpFriendship_removeFriend != other.ngpFriendship_removeFriend) return false
      return true
    }

    override fun hashCode(): Int = ngpFriendship_removeFriend.hashCode()

    override fun toString(): String = "Data(ngpFriendship_removeFriend=$ngpFriendship_removeFriend)"
  }

  /**
   * __typename names the concrete result type, and each of the three nullable fields matches one
   * inline fragment of OPERATION_DOCUMENT.
   */
  class RemoveFriend(
    val __typename: String,
    val onRemoveFriendSuccess: RemoveFriendSuccess?,
    val onFriendshipNotFoundError: FriendshipNotFoundError?,
    val onRemoveFriendError: RemoveFriendError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RemoveFriend) return false
      if (__typename != other.__typename) return false
      if (onRemoveFriendSuccess != other.onRemoveFriendSuccess) return false
      if (onFriendshipNotFoundError != other.onFriendshipNotFoundError) return false
      if (onRemoveFriendError != other.onRemoveFriendError) return false
      return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, and a null field adds 0; with all
     * three fragments null, the result is just __typename.hashCode().
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onRemoveFriendSuccess?.hashCode() ?: 0)
      result = 31 * result + (onFriendshipNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onRemoveFriendError?.hashCode() ?: 0)
      return result
    }

    /**
     * The label uses the GraphQL field and fragment names, with their NGPFriendship_ prefixes,
     * rather than the Kotlin property names.
     */
    override fun toString(): String =
        "NgpFriendship_removeFriend(__typename=$__typename, onNGPFriendship_RemoveFriendSuccess=$onRemoveFriendSuccess, onNGPFriendship_FriendshipNotFoundError=$onFriendshipNotFoundError, onNGPFriendship_RemoveFriendError=$onRemoveFriendError)"
  }

  class RemoveFriendSuccess(
    val playerId: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RemoveFriendSuccess) return false
      if (playerId != other.playerId) return false
      return true
    }

    override fun hashCode(): Int = playerId?.hashCode() ?: 0

    override fun toString(): String = "OnNGPFriendship_RemoveFriendSuccess(playerId=$playerId)"
  }

  /**
   * FriendshipNotFoundError and RemoveFriendError have the same shape, but their type checks in
   * equals keep them unequal even when their descriptions match.
   */
  class FriendshipNotFoundError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FriendshipNotFoundError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String =
        "OnNGPFriendship_FriendshipNotFoundError(description=$description)"
  }

  class RemoveFriendError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RemoveFriendError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String = "OnNGPFriendship_RemoveFriendError(description=$description)"
  }

  /**
   * ${'$'} puts a literal dollar sign into the text, so $input reaches the server as a GraphQL
   * variable and is not read as a Kotlin string template.
   */
  companion object {
    // GraphQL text sent for this operation
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpFriendshipRemoveFriend(${'$'}input: NGPFriendship_RemoveFriendInput!) { ngpFriendship_removeFriend(input: ${'$'}input) { __typename ... on NGPFriendship_RemoveFriendSuccess { playerId } ... on NGPFriendship_FriendshipNotFoundError { description } ... on NGPFriendship_RemoveFriendError { description } } }"
  }
}
