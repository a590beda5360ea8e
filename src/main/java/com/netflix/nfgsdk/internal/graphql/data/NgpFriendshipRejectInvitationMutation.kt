/*
 * Describes the friendship reject-invitation GraphQL mutation for the Apollo runtime, which asks
 * it for the operation text, the variables and a reply parser. The single input object becomes the
 * $input variable through the variables adapter, and the reply is parsed by the response adapter
 * into Data. Data wraps one result whose __typename says whether a success type or one of two
 * error types came back, filling the matching nullable holder. All classes compare by value
 * through hand-written equals and hashCode.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyLogMarkerLog
import com.apollographql.apollo.api.json.JsonWriter

/**
 * GraphQL mutation that rejects a friendship invitation.
 */
public class NgpFriendshipRejectInvitationMutation(
  public val input: VolleyLogMarkerLog
) : Mutation<NgpFriendshipRejectInvitationMutation.Data> {
  /**
   * A fixed constant, the same for every input; Apollo reads it as this operation's id.
   */
  override fun id(): String = "a86a4fd4-1bf0-4e16-8bcf-a5628cf6f410"

  override fun document(): String = operationDocument()

  /**
   * Must stay equal to the name in operationDocument, which it matches now.
   */
  override fun name(): String = "NgpFriendshipRejectInvitation"

  /**
   * Hands this instance and the scalar context to the variables adapter, which writes the input
   * object under $input.
   */
  override fun serializeVariables(writer: JsonWriter, context: CustomScalarAdapters, flag: Boolean) {
    com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipRejectInvitationMutation_VariablesAdapter.serializeVariables(writer, this,
        context)
  }

  /**
   * Parsing goes through RejectInvitationMutation_ResponseAdapter.Data, wrapped by obj() so it
   * reads the reply's data object.
   */
  override fun adapter(): com.apollographql.apollo.api.Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.adapter.RejectInvitationMutation_ResponseAdapter.Data.obj()

  /**
   * Root field "data" of the Mutation type; its selections come from RejectInvitationSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
  ).selections(com.netflix.nfgsdk.internal.graphql.data.selections.RejectInvitationSelections.rejectInvitation).build()

  /**
   * Two mutations are equal only when their input objects are equal, so this depends on the input
   * type's own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is NgpFriendshipRejectInvitationMutation) return false

    if (input != other.input) return false

    return true
  }

  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String = "NgpFriendshipRejectInvitationMutation(input=$input)"

  public class Data(
    public val ngpFriendship_rejectInvitation: NgpFriendship_rejectInvitation
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (ngpFriendship_rejectInvitation != other.ngpFriendship_rejectInvitation) return false

      return true
    }

    public override fun hashCode(): Int = ngpFriendship_rejectInvitation.hashCode()

    public override fun toString(): String =
        "Data(ngpFriendship_rejectInvitation=$ngpFriendship_rejectInvitation)"
  }

  /**
   * At most one of the three holders is expected to match __typename, since the document selects
   * each type in its own inline fragment.
   */
  public class NgpFriendship_rejectInvitation(
    public val __typename: String,
    public val onNGPFriendship_RejectInvitationSuccess: OnNGPFriendship_RejectInvitationSuccess?,
    public val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    public val onNGPFriendship_RejectInvitationError: OnNGPFriendship_RejectInvitationError?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is NgpFriendship_rejectInvitation) return false

      if (__typename != other.__typename) return false

      if (onNGPFriendship_RejectInvitationSuccess !=
          other.onNGPFriendship_RejectInvitationSuccess) return false

      if (onNGPFriendship_InvitationNotFoundError !=
          other.onNGPFriendship_InvitationNotFoundError) return false

      if (onNGPFriendship_RejectInvitationError != other.onNGPFriendship_RejectInvitationError) return false

      return true
    }

    /**
     * Same 31-multiplier fold as elsewhere; a null holder adds 0, so two results differing only in
     * which holder is null can still collide.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (onNGPFriendship_RejectInvitationSuccess?.hashCode() ?: 0)
      result = result * 31 + (onNGPFriendship_InvitationNotFoundError?.hashCode() ?: 0)
      result = result * 31 + (onNGPFriendship_RejectInvitationError?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "NgpFriendship_rejectInvitation(__typename=$__typename, onNGPFriendship_RejectInvitationSuccess=$onNGPFriendship_RejectInvitationSuccess, onNGPFriendship_InvitationNotFoundError=$onNGPFriendship_InvitationNotFoundError, onNGPFriendship_RejectInvitationError=$onNGPFriendship_RejectInvitationError)"
  }

  /**
   * senderId is nullable, so a success reply may still lack it.
   */
  public class OnNGPFriendship_RejectInvitationSuccess(
    public val senderId: String?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPFriendship_RejectInvitationSuccess) return false

      if (senderId != other.senderId) return false

      return true
    }

    public override fun hashCode(): Int = senderId?.hashCode() ?: 0

    public override fun toString(): String =
        "OnNGPFriendship_RejectInvitationSuccess(senderId=$senderId)"
  }

  /**
   * Shares its shape with OnNGPFriendship_RejectInvitationError, but instances of the two classes
   * never compare equal.
   */
  public class OnNGPFriendship_InvitationNotFoundError(
    public val description: String?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPFriendship_InvitationNotFoundError) return false

      if (description != other.description) return false

      return true
    }

    public override fun hashCode(): Int = description?.hashCode() ?: 0

    public override fun toString(): String =
        "OnNGPFriendship_InvitationNotFoundError(description=$description)"
  }

  public class OnNGPFriendship_RejectInvitationError(
    public val description: String?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPFriendship_RejectInvitationError) return false

      if (description != other.description) return false

      return true
    }

    public override fun hashCode(): Int = description?.hashCode() ?: 0

    public override fun toString(): String =
        "OnNGPFriendship_RejectInvitationError(description=$description)"
  }

  public companion object {
    /**
     * Takes one non-null NGPFriendship_RejectInvitationInput object rather than a list; ${'$'}
     * yields a literal dollar sign in the text.
     */
    public fun operationDocument(): String =
        "mutation NgpFriendshipRejectInvitation(${'$'}input: NGPFriendship_RejectInvitationInput!) { ngpFriendship_rejectInvitation(input: ${'$'}input) { __typename ... on NGPFriendship_RejectInvitationSuccess { senderId } ... on NGPFriendship_InvitationNotFoundError { description } ... on NGPFriendship_RejectInvitationError { description } } }"
  }
}
