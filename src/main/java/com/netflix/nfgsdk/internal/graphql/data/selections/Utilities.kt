/*
 * Holds the compiled selection tree for the ngpFriendship_acceptInvitation mutation, which takes
 * the input variable and returns a non-null outcome union. The __typename value picks one of five
 * fragments. The success type reads a nullable senderId, and each of the four error types reads a
 * nullable description from its own list. The root is a property whose JVM getter is renamed set,
 * so Java callers reach it as a static set() method.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipAcceptInvitationOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object Utilities {
  /**
   * Each fragment gets its own list, so changing what one error type selects leaves the other
   * three unchanged.
   */
  private val accept_InvitationFragmentSelections1 = listOf(
      CompiledField.Builder("senderId", GraphQLID.type).build()
  )

  private val accept_InvitationFragmentSelections2 = listOf(
      CompiledField.Builder("description", GraphQLString.type).build()
  )

  private val accept_InvitationFragmentSelections3 = listOf(
      CompiledField.Builder("description", GraphQLString.type).build()
  )

  private val accept_InvitationFragmentSelections4 = listOf(
      CompiledField.Builder("description", GraphQLString.type).build()
  )

  private val accept_InvitationFragmentSelections5 = listOf(
      CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * For example, a response whose __typename is NGPFriendship_CurrentPlayerFriendshipLimitError
   * matches only the fourth fragment, so its description is read through
   * accept_InvitationFragmentSelections4; a typename matching none of the five yields only
   * __typename.
   */
  private val accept_InvitationFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPFriendship_AcceptInvitationSuccess", listOf("NGPFriendship_AcceptInvitationSuccess")).selections(accept_InvitationFragmentSelections1).build(),
      CompiledFragment.Builder("NGPFriendship_InvitationNotFoundError", listOf("NGPFriendship_InvitationNotFoundError")).selections(accept_InvitationFragmentSelections2).build(),
      CompiledFragment.Builder("NGPFriendship_AcceptInvitationError", listOf("NGPFriendship_AcceptInvitationError")).selections(accept_InvitationFragmentSelections3).build(),
      CompiledFragment.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError", listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")).selections(accept_InvitationFragmentSelections4).build(),
      CompiledFragment.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError", listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")).selections(accept_InvitationFragmentSelections5).build()
  )

  @JvmStatic
  @get:JvmName("set")
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpFriendship_acceptInvitation", NGPFriendshipAcceptInvitationOutcomeType.type.notNull()).arguments(listOf(
              CompiledArgument.Builder(Mutation.inputArg).value(CompiledVariable("input")).build()
          )).selections(accept_InvitationFragmentSelections).build()
  )
}
