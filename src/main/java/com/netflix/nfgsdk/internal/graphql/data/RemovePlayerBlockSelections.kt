/*
 * Builds the Apollo field tree for reading a remove-player-block mutation response. The root field
 * takes the "input" variable, and its outcome is split by __typename into a success fragment with
 * the unblocked id or a not-found fragment with a description. Object vals initialize in
 * declaration order, so leaf lists must stay above the lists that reference them.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.RemovePlayerBlockOutcomeType

/**
 * Compiled selections for the remove player block mutation.
 */
object RemovePlayerBlockSelections {
  /**
   * Selected only inside the success fragment. The id may be null because notNull() is not
   * applied.
   */
  private val blockedIdArgs: List<CompiledSelection> = listOf(
        CompiledField.Builder("unblockedId", GraphQLID.type).build()
      )

  private val descriptionArgs: List<CompiledSelection> = listOf(
        CompiledField.Builder("description", GraphQLString.type).build()
      )

  /**
   * __typename is non-null and lets the response match one fragment; any other outcome type keeps
   * only __typename.
   */
  private val fragmentTypes: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess", listOf("NGPPlayerPrivacy_RemovePlayerBlockSuccess"))
                .selections(blockedIdArgs).build(),
        CompiledFragment.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError", listOf("NGPPlayerPrivacy_PlayerBlockNotFoundError"))
                .selections(descriptionArgs).build()
      )

  /**
   * The argument holds a variable reference that is resolved from the operation's "input" variable
   * at execution, not a literal value.
   */
  private val removePlayerBlockField: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpPlayerPrivacy_removePlayerBlock", RemovePlayerBlockOutcomeType.metric.notNull())
                .arguments(
                    listOf(
                    CompiledArgument.Builder(Mutation.inputArg).value(CompiledVariable("input")).build()
                    )
                ).selections(fragmentTypes).build()
      )

  /**
   * Java callers can call this without INSTANCE, and every call returns the same list.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = removePlayerBlockField
}
