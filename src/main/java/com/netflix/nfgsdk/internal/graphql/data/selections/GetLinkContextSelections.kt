/*
 * Describes the selection shape of the ngpLinks_getLinkContext query, which looks up a link by its
 * url variable. The result is a union chosen by __typename: the success case holds a non-null link
 * with an optional player and payload, and each of the two error types holds an optional
 * developerMessage. The player's fields are reused from PlayerFieldsSelections.root behind an
 * NGPPlayer fragment. Lists are declared after the lists they reference, because object
 * initializers run in order, and getLinkContext returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GetLinkContextOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_Link as Link
import com.netflix.nfgsdk.internal.graphql.data.type.Player as NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Compiled selections for fetching the context of a link by its URL.
 */
public object GetLinkContextSelections {
  /**
   * The shared player fields apply only when __typename resolves to NGPPlayer.
   */
  private val playerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(PlayerFieldsSelections.root).build()
  )

  /**
   * Both player and payload are nullable, so a found link may carry either one, both or neither.
   */
  private val linkFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("player", NGPPlayer.type).selections(playerFields).build(),
    CompiledField.Builder("payload", GraphQLString.type).build()
  )

  private val linkSuccessFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("link", Link.type.notNull()).selections(linkFields).build()
  )

  /**
   * This list and linkErrorFields hold the same single nullable field, one list for each error
   * fragment.
   */
  private val developerMessageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("developerMessage", GraphQLString.type).build()
  )

  private val linkErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("developerMessage", GraphQLString.type).build()
  )

  /**
   * At most one of the three fragments matches a given result, because each type condition names
   * only its own type.
   */
  private val getLinkContextUnionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPLinks_GetLinkContextSuccess", listOf("NGPLinks_GetLinkContextSuccess")).selections(linkSuccessFields).build(),
    CompiledFragment.Builder("NGPLinks_LinkNotFoundError", listOf("NGPLinks_LinkNotFoundError")).selections(developerMessageFields).build(),
    CompiledFragment.Builder("NGPLinks_LinkError", listOf("NGPLinks_LinkError")).selections(linkErrorFields).build()
  )

  /**
   * The url argument is filled from the operation variable url rather than from an input object.
   * The outcome type has no notNull, so a null result also fits this shape.
   */
  private val getLinkContextField: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpLinks_getLinkContext", GetLinkContextOutcomeType.metric).arguments(listOf(CompiledArgument.Builder(Query.url()).value(CompiledVariable("url")).build())).selections(getLinkContextUnionFields).build()
  )

  @JvmStatic
  public val getLinkContext: List<CompiledSelection>
    get() {
      return getLinkContextField
    }
}
