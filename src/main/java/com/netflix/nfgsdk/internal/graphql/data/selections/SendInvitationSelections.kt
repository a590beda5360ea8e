package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationResult

/**
 * Selection set of the ngpFriendship_sendInvitation mutation.
 */
object SendInvitationSelections {
  private val successFields: List<u_2> = listOf(
    o_2.a_2("receiverId",
            GraphQLID.Companion.getType()).c()
  )

  /**
   * Each error type has its own list, so the fields requested for them can diverge even though all
   * ask only for description now.
   */
  private val duplicateInvitationFields: List<u_2> = listOf(
    o_2.a_2("description",
            GraphQLString.Companion.getType()).c()
  )

  private val alreadyExistsFields: List<u_2> = listOf(
    o_2.a_2("description",
            GraphQLString.Companion.getType()).c()
  )

  private val sendErrorFields: List<u_2> = listOf(
    o_2.a_2("description",
            GraphQLString.Companion.getType()).c()
  )

  private val currentLimitFields: List<u_2> = listOf(
    o_2.a_2("description",
            GraphQLString.Companion.getType()).c()
  )

  private val associatedLimitFields: List<u_2> = listOf(
    o_2.a_2("description",
            GraphQLString.Companion.getType()).c()
  )

  /**
   * __typename tells which of the six result types came back. Success carries receiverId, and
   * every error type carries only description. A type the server returns that is not listed here
   * arrives with __typename alone.
   */
  private val errorTypes: List<u_2> = listOf(
    o_2.a_2("__typename",
            q_2.b(GraphQLString.Companion.getType())).c(),
    p_2.a_2("NGPFriendship_SendInvitationSuccess",
            listOf("NGPFriendship_SendInvitationSuccess")).b(successFields).a(),
    p_2.a_2("NGPFriendship_DuplicateInvitationError",
            listOf("NGPFriendship_DuplicateInvitationError")).b(duplicateInvitationFields).a(),
    p_2.a_2("NGPFriendship_FriendshipAlreadyExistsError",
            listOf("NGPFriendship_FriendshipAlreadyExistsError")).b(alreadyExistsFields).a(),
    p_2.a_2("NGPFriendship_SendInvitationError",
            listOf("NGPFriendship_SendInvitationError")).b(sendErrorFields).a(),
    p_2.a_2("NGPFriendship_CurrentPlayerFriendshipLimitError",
            listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")).b(currentLimitFields).a(),
    p_2.a_2("NGPFriendship_AssociatedPlayerFriendshipLimitError",
            listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")).b(associatedLimitFields).a()
  )

  /**
   * The mutation argument refers to the name "input", which has to match a variable the mutation
   * declares.
   */
  @JvmStatic
  val selections: List<u_2> = listOf(
    o_2.a_2("ngpFriendship_sendInvitation",
            q_2.b(SendInvitationResult.Companion.getType())).b(listOf(n_2.a_2(Mutation.Companion.getSendInvitationInput()).b(w_2("input")).a())).d(errorTypes).c()
  )
}
