/*
 * Describes one GraphQL mutation that accepts a friendship invitation, and the typed result it is
 * read into. The outer class holds the input and meets the Apollo operation contract: the mutation
 * text, its name and id, the variables writer and the response adapter. A response becomes Data,
 * whose single field holds one result object. That object keeps the server's __typename plus one
 * nullable field per inline fragment, so callers branch on which field is set. Each nested result
 * type defines equality and hashing by its values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcceptInvitationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.FriendshipAcceptInvitationMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.Utilities
import com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationInput

/**
 * The input is the only state, so two mutations with equal inputs compare equal and share a hash.
 */
data class FriendshipAcceptInvitationMutation(
  val input: AcceptInvitationInput,
) : Mutation<FriendshipAcceptInvitationMutation.Data> {
  /**
   * Returns the mutation text from the companion, which declares the $input variable that
   * serializeVariables fills in.
   */
  override fun document(): String = MUTATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Returns the fixed OPERATION_ID string, which identifies this operation alongside its name.
   */
  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the response adapter so it reads the JSON object under "data" into Data; the
   * parsing of each fragment is left to that adapter.
   */
  override fun adapter(): Adapter<Data> = AcceptInvitationResponseAdapter.AcceptInvitationAdapter.obj()

  /**
   * Describes the response root as a field named "data" of the schema Mutation type, with its
   * sub-selections taken from Utilities.root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
    .selections(Utilities.root)
    .build()

  /**
   * withDefaultValues is not read; the variables adapter writes this mutation's input into the
   * JSON variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
    FriendshipAcceptInvitationMutation_VariablesAdapter.writeInput(writer, this, customScalarAdapters)
  }

  /**
   * The printed label begins with the operation name rather than the class name, and only input is
   * shown.
   */
  override fun toString(): String = "NgpFriendshipAcceptInvitationMutation(input=$input)"

  /**
   * __typename is the concrete type the server returned; each on... field mirrors one inline
   * fragment in MUTATION_DOCUMENT and is null when the object did not match that fragment. The
   * success case carries senderId, while the four error cases carry only a description.
   */
  data class NgpFriendshipAcceptInvitation(
    val __typename: String,
    val onNGPFriendship_AcceptInvitationSuccess: OnNGPFriendship_AcceptInvitationSuccess?,
    val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    val onNGPFriendship_AcceptInvitationError: OnNGPFriendship_AcceptInvitationError?,
    val onNGPFriendship_CurrentPlayerFriendshipLimitError:
        OnNGPFriendship_CurrentPlayerFriendshipLimitError?,
    val onNGPFriendship_AssociatedPlayerFriendshipLimitError:
        OnNGPFriendship_AssociatedPlayerFriendshipLimitError?,
  ) {
    /**
     * Checks __typename first, then each fragment field in declaration order, returning false at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is NgpFriendshipAcceptInvitation) {
        return false
      }

      if (__typename != other.__typename) {
        return false
      }

      if (onNGPFriendship_AcceptInvitationSuccess !=
          other.onNGPFriendship_AcceptInvitationSuccess) {
        return false
      }

      if (onNGPFriendship_InvitationNotFoundError !=
          other.onNGPFriendship_InvitationNotFoundError) {
        return false
      }

      if (onNGPFriendship_AcceptInvitationError != other.onNGPFriendship_AcceptInvitationError) {
        return false
      }

      if (onNGPFriendship_CurrentPlayerFriendshipLimitError !=
          other.onNGPFriendship_CurrentPlayerFriendshipLimitError) {
        return false
      }

      if (onNGPFriendship_AssociatedPlayerFriendshipLimitError !=
          other.onNGPFriendship_AssociatedPlayerFriendshipLimitError) {
        return false
      }

      return true
    }

    /**
     * Combines the hashes with the usual multiply-by-31 step, counting a null fragment as 0; with
     * all five fragments null, the result is the __typename hash times 31^5 (28,629,151), wrapping
     * on 32-bit overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPFriendship_AcceptInvitationSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_InvitationNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_AcceptInvitationError?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_CurrentPlayerFriendshipLimitError?.hashCode() ?: 0)
      result = 31 * result + (onNGPFriendship_AssociatedPlayerFriendshipLimitError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpFriendship_acceptInvitation(__typename=${__typename}, onNGPFriendship_AcceptInvitationSuccess=" +
            "$onNGPFriendship_AcceptInvitationSuccess, onNGPFriendship_InvitationNotFoundError=" +
            "$onNGPFriendship_InvitationNotFoundError, onNGPFriendship_AcceptInvitationError=" +
            "$onNGPFriendship_AcceptInvitationError, onNGPFriendship_CurrentPlayerFriendshipLimitError=" +
            "$onNGPFriendship_CurrentPlayerFriendshipLimitError, onNGPFriendship_AssociatedPlayerFriendshipLimitError=" +
            "$onNGPFriendship_AssociatedPlayerFriendshipLimitError)"
  }

  /**
   * senderId is nullable, so a success value need not carry a sender id.
   */
  data class OnNGPFriendship_AcceptInvitationSuccess(
    val senderId: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is OnNGPFriendship_AcceptInvitationSuccess) {
        return false
      }

      if (senderId != other.senderId) {
        return false
      }

      return true
    }

    /**
     * Because senderId is nullable, this calls the Any? hashCode extension, which yields 0 for
     * null and keeps hashing consistent with equals.
     */
    override fun hashCode(): Int = senderId.hashCode()
  }

  /**
   * Filled from the NGPFriendship_InvitationNotFoundError fragment. Like every error type here, it
   * keeps only a nullable description, so callers tell errors apart by which result field is set,
   * not by its contents.
   */
  data class OnNGPFriendship_InvitationNotFoundError(
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is OnNGPFriendship_InvitationNotFoundError) {
        return false
      }

      if (description != other.description) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = description.hashCode()
  }

  /**
   * Same shape as the other error types, filled from the NGPFriendship_AcceptInvitationError
   * fragment.
   */
  data class OnNGPFriendship_AcceptInvitationError(
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is OnNGPFriendship_AcceptInvitationError) {
        return false
      }

      if (description != other.description) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = description.hashCode()
  }

  /**
   * Same shape, filled from the NGPFriendship_CurrentPlayerFriendshipLimitError fragment.
   */
  data class OnNGPFriendship_CurrentPlayerFriendshipLimitError(
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is OnNGPFriendship_CurrentPlayerFriendshipLimitError) {
        return false
      }

      if (description != other.description) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = description.hashCode()
  }

  /**
   * Same shape, filled from the NGPFriendship_AssociatedPlayerFriendshipLimitError fragment.
   */
  data class OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is OnNGPFriendship_AssociatedPlayerFriendshipLimitError) {
        return false
      }

      if (description != other.description) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = description.hashCode()
  }

  /**
   * The root of the parsed response; the result field is declared non-null, so every Data instance
   * holds one result object.
   */
  data class Data(
    val ngpFriendship_acceptInvitation: NgpFriendshipAcceptInvitation,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }

      if (ngpFriendship_acceptInvitation != other.ngpFriendship_acceptInvitation) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = ngpFriendship_acceptInvitation.hashCode()
  }

  companion object {
    const val OPERATION_ID: String = "8f996549-3032-4f2f-b8c3-37a8163317e8"

    /**
     * A getter that returns a literal; the \$ escapes stop Kotlin from treating $input as a
     * template, so the sent text contains the GraphQL variable $input.
     */
    val MUTATION_DOCUMENT: String
      get() =
          "mutation NgpFriendshipAcceptInvitation(\$input: NGPFriendship_AcceptInvitationInput!) { ngpFriendship_acceptInvitation(input: \$input) { __typename ... on NGPFriendship_AcceptInvitationSuccess { senderId } ... on NGPFriendship_InvitationNotFoundError { description } ... on NGPFriendship_AcceptInvitationError { description } ... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } ... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }"

    /**
     * Matches the operation name written inside MUTATION_DOCUMENT and is what name() returns.
     */
    const val OPERATION_NAME: String = "NgpFriendshipAcceptInvitation"
  }
}
