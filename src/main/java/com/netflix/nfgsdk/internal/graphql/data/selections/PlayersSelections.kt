/*
 * Declares the compiled selection tree the ngpPlayers query uses to read each requested player as
 * one of three result types. The root field takes the userIds variable and returns a list, and
 * each element's __typename decides which inline fragment in typeFields applies. The NGPPlayer
 * branch further merges five fragment selection sets held in other selection objects, while the
 * two error branches read only the player id and a localized description. The lists reference each
 * other with the smallest first, so each must stay declared before the lists that use it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString as LocalizedText
import com.netflix.nfgsdk.internal.graphql.data.type.DiskBasedCacheCountingInputStream
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Selection set of the ngpPlayers query.
 */
object PlayersSelections {
  /**
   * All five fragments carry the same NGPPlayer condition, so for a player element their fields
   * are merged into one object. __typename is read first so the condition can be matched.
   */
  private val playerFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(PlayerFieldsSelections.root).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(CpuMetricsCollectorInitializer.fields).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(FriendshipFields.friendshipFields).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(SocialEvidenceSelections.selections).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(BlockSelections.fields).build()
  )

  /**
   * Nested under localizedDescription; value is nullable, so a description may carry no text.
   */
  private val valueFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("value",
            GraphQLString.type).build()
  )

  /**
   * Fields read when an element resolves to NGPPlayerNotFoundError: the non-null playerId that was
   * asked for and a nullable description.
   */
  private val playerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledField.Builder("playerId",
            GraphQLID.type.notNull()).build(),
    CompiledField.Builder("localizedDescription", LocalizedText.type).selections(valueFields).build()
  )

  /**
   * Same shape as valueFields, held as its own list for the lookup error branch.
   */
  private val lookupValueFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("value",
            GraphQLString.type).build()
  )

  /**
   * Fields for NGPPlayerLookupError, matching the not-found branch field for field.
   */
  private val lookupFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledField.Builder("playerId",
            GraphQLID.type.notNull()).build(),
    CompiledField.Builder("localizedDescription", LocalizedText.type).selections(lookupValueFields).build()
  )

  /**
   * Dispatch point for each list element: __typename is compared with each fragment's type
   * condition, and only a matching fragment contributes fields. An element whose typename is none
   * of these three yields only __typename.
   */
  private val typeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(playerFragments).build(),
    CompiledFragment.Builder("NGPPlayerNotFoundError",
            listOf("NGPPlayerNotFoundError")).selections(playerFields).build(),
    CompiledFragment.Builder("NGPPlayerLookupError",
            listOf("NGPPlayerLookupError")).selections(lookupFields).build()
  )

  /**
   * The type is built as putMetric().notNull().list(), a nullable list of non-null elements, so
   * the whole list may be null but no entry may be. The argument defined by Query.userIds() is
   * bound to the operation variable userIds.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayers",
            DiskBasedCacheCountingInputStream.putMetric().notNull().list()).arguments(listOf(CompiledArgument.Builder(Query.userIds()).value(CompiledVariable("userIds")).build())).selections(typeFields).build()
  )
}
