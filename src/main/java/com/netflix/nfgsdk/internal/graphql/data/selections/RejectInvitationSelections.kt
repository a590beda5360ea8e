/*
 * Describes the response shape of the ngpFriendship_rejectInvitation mutation as a non-null union
 * chosen by __typename. The success case carries an optional senderId, and the not-found and
 * reject error cases each carry an optional description. The lists are built from the leaves
 * upward, so each must be declared after the lists it uses for object initialization to see them.
 * rejectInvitation returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipRejectInvitationOutcomeType

/**
 * Compiled selections for rejecting a friendship invitation.
 */
public object RejectInvitationSelections {
  /**
   * senderId has no notNull, so a success result without a sender id still fits this shape.
   */
  private val senderIdFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("senderId", GraphQLID.type).build()
  )

  private val invitationNotFoundFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type).build()
  )

  private val rejectErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * A non-null __typename selects the fragment; a result whose type matches none of the three gets
   * only __typename.
   */
  private val rejectInvitationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPFriendship_RejectInvitationSuccess", listOf("NGPFriendship_RejectInvitationSuccess")).selections(senderIdFields).build(),
    CompiledFragment.Builder("NGPFriendship_InvitationNotFoundError", listOf("NGPFriendship_InvitationNotFoundError")).selections(invitationNotFoundFields).build(),
    CompiledFragment.Builder("NGPFriendship_RejectInvitationError", listOf("NGPFriendship_RejectInvitationError")).selections(rejectErrorFields).build()
  )

  /**
   * The non-null outcome field takes its input argument from the operation variable input, so each
   * request supplies the invitation to reject.
   */
  private val rejectInvitationField: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpFriendship_rejectInvitation", NGPFriendshipRejectInvitationOutcomeType.type.notNull()).arguments(listOf(CompiledArgument.Builder(Mutation.inputArg).value(CompiledVariable("input")).build())).selections(rejectInvitationFields).build()
  )

  @JvmStatic
  public val rejectInvitation: List<CompiledSelection>
    get() {
      return rejectInvitationField
    }
}
