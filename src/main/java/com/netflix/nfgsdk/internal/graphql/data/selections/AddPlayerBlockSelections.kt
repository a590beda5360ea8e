/*
 * Describes the response shape of the ngpPlayerPrivacy_addPlayerBlock mutation field as Apollo
 * compiled selections. The result is a union resolved by __typename into one success case, which
 * carries blockedId, and three error cases, each carrying an optional description. The lists are
 * built from the leaves upward: field lists first, then the fragment list that uses them, then the
 * root field that wraps it. Kotlin runs object property initializers in declaration order, so each
 * val must be declared after the lists it references, or it would read null. The addPlayerBlock
 * getter returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_AddPlayerBlockOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

/**
 * Compiled selections for blocking a player.
 */
public object AddPlayerBlockSelections {
  /**
   * The success case's only field; blockedId has no notNull, so a success result without an id
   * still fits this shape.
   */
  private val blockedIdFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("blockedId", GraphQLID.type).build()
  )

  private val selfBlockErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type).build()
  )

  private val duplicateErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type).build()
  )

  private val notFoundErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * __typename is non-null so that the concrete type is always present for choosing a fragment.
   * Each fragment's type condition names only its own type, so at most one of the four matches a
   * given result.
   */
  private val addPlayerBlockUnionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess", listOf("NGPPlayerPrivacy_AddPlayerBlockSuccess")).selections(blockedIdFields).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_SelfPlayerBlockError", listOf("NGPPlayerPrivacy_SelfPlayerBlockError")).selections(selfBlockErrorFields).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError", listOf("NGPPlayerPrivacy_DuplicatePlayerBlockError")).selections(duplicateErrorFields).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", listOf("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError")).selections(notFoundErrorFields).build()
  )

  /**
   * The input argument is bound to the operation variable named input, so its value comes from the
   * variables of each request rather than from this object.
   */
  private val addPlayerBlockField: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayerPrivacy_addPlayerBlock", NGPPlayerPrivacy_AddPlayerBlockOutcome.metric.notNull()).arguments(listOf(CompiledArgument.Builder(Mutation.inputArg).value(CompiledVariable("input")).build())).selections(addPlayerBlockUnionFields).build()
  )

  @JvmStatic
  public val addPlayerBlock: List<CompiledSelection>
    get() {
      return addPlayerBlockField
    }
}
