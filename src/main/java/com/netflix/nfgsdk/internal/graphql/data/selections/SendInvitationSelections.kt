/*
 * Describes the result shape of the ngpFriendship_sendInvitation mutation, which takes a single
 * input variable and returns an outcome. That outcome's __typename selects one of six inline
 * fragments: one for success, which reads the receiver id, and five error kinds that each read
 * only a nullable description. Each fragment's fields come from its own private list, declared
 * before errorTypes so that list can reference them.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationOutcome

/**
 * Selection set of the ngpFriendship_sendInvitation mutation.
 */
object SendInvitationSelections {
  /**
   * On success only receiverId is read, and it is nullable.
   */
  private val successFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("receiverId",
            GraphQLID.type).build()
  )

  /**
   * The five error lists share the same single description field but stay separate, one per
   * fragment, so a single error kind can gain fields without touching the others.
   */
  private val duplicateInvitationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description",
            GraphQLString.type).build()
  )

  private val alreadyExistsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description",
            GraphQLString.type).build()
  )

  private val sendErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description",
            GraphQLString.type).build()
  )

  private val currentLimitFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description",
            GraphQLString.type).build()
  )

  private val associatedLimitFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description",
            GraphQLString.type).build()
  )

  /**
   * __typename is read first and is non-null; it is compared with each fragment's type condition.
   * Every condition names exactly one type, so at most one fragment applies to a result, and a
   * typename outside these six leaves only __typename parsed.
   */
  private val errorTypes: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPFriendship_SendInvitationSuccess",
            listOf("NGPFriendship_SendInvitationSuccess")).selections(successFields).build(),
    CompiledFragment.Builder("NGPFriendship_DuplicateInvitationError",
            listOf("NGPFriendship_DuplicateInvitationError")).selections(duplicateInvitationFields).build(),
    CompiledFragment.Builder("NGPFriendship_FriendshipAlreadyExistsError",
            listOf("NGPFriendship_FriendshipAlreadyExistsError")).selections(alreadyExistsFields).build(),
    CompiledFragment.Builder("NGPFriendship_SendInvitationError",
            listOf("NGPFriendship_SendInvitationError")).selections(sendErrorFields).build(),
    CompiledFragment.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError",
            listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")).selections(currentLimitFields).build(),
    CompiledFragment.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError",
            listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")).selections(associatedLimitFields).build()
  )

  /**
   * The argument defined by Mutation.inputArg is bound to the operation variable named input. The
   * outcome is declared non-null, so a null result is not accepted.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpFriendship_sendInvitation",
            SendInvitationOutcome.type.notNull()).arguments(listOf(CompiledArgument.Builder(Mutation.inputArg).value(CompiledVariable("input")).build())).selections(errorTypes).build()
  )
}
