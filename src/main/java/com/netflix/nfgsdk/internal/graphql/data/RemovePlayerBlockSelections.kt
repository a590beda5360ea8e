package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.RemovePlayerBlockResult

/**
 * Compiled selections for the remove player block mutation.
 */
object RemovePlayerBlockSelections {
  private val blockedIdArgs: List<u_2> = listOf(
        o_2.a_2("unblockedId", GraphQLID.Companion.type()).c()
      )

  private val descriptionArgs: List<u_2> = listOf(
        o_2.a_2("description", GraphQLString.Companion.type()).c()
      )

  /**
   * __typename comes first so the result can be matched to one of the two listed types. A success
   * yields unblockedId and a not-found result yields description, while any other type gets only
   * __typename.
   */
  private val fragmentTypes: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.Companion.type())).c(),
        p_2.a_2("NGPPlayerPrivacy_RemovePlayerBlockSuccess", listOf("NGPPlayerPrivacy_RemovePlayerBlockSuccess"))
                .b(blockedIdArgs).a(),
        p_2.a_2("NGPPlayerPrivacy_PlayerBlockNotFoundError", listOf("NGPPlayerPrivacy_PlayerBlockNotFoundError"))
                .b(descriptionArgs).a()
      )

  /**
   * The whole mutation input is taken from "input" as a single argument.
   */
  private val removePlayerBlockField: List<u_2> = listOf(
        o_2.a_2("ngpPlayerPrivacy_removePlayerBlock", q_2.b(RemovePlayerBlockResult.Companion.type()))
                .b(
                    listOf(
                    n_2.a_2(Mutation.Companion.removePlayerBlockInputArgument()).b(w_2("input")).a()
                    )
                ).d(fragmentTypes).c()
      )

  /**
   * Returns the same list instance on every call.
   */
  @JvmStatic
  public fun selections(): List<u_2> = removePlayerBlockField
}
