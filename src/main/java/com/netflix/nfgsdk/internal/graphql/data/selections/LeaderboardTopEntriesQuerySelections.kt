/*
 * Builds the selection tree for a leaderboard's top entries. ngpLeaderboard is picked by the
 * "leaderboardName" variable. Under an NGPLeaderboard condition it selects name and topEntries,
 * bound to the "maxEntries" variable, and the entries use LeaderboardPageFields.pageFields under
 * an NGPLeaderboard_EntriesConnection condition. Lists are declared innermost first, because
 * object vals initialize in order and each outer list reads the one above it. Only query is
 * public.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardPageFields
import com.netflix.nfgsdk.internal.graphql.data.type.ByteArrayPool
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardArguments
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_EntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Same leaderboard shape as LeaderboardPagedQuery, except topEntries replaces moreEntries and
 * takes only maxEntries, with no cursor.
 */
object LeaderboardTopEntriesQuerySelections {
  /**
   * __typename lets the entries fragment apply only when the object is an
   * NGPLeaderboard_EntriesConnection.
   */
  private val entriesConnectionFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection")).selections(LeaderboardPageFields.pageFields).build()
  )

  /**
   * With no declared type this is inferred as List<CompiledField>. selections still accepts it
   * because Kotlin's List is covariant. topEntries is nullable, so a leaderboard without top
   * entries parses with null there.
   */
  private val ngpLeaderboardSelections1 = listOf(
      CompiledField.Builder("name", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("topEntries", NGPLeaderboard_EntriesConnection.type).arguments(listOf(
              CompiledArgument.Builder(NGPLeaderboardArguments.maxEntriesArg).value(CompiledVariable("maxEntries")).build()
          )).selections(entriesConnectionFragmentSelections).build()
  )

  /**
   * __typename sits beside the NGPLeaderboard fragment, so name and topEntries are read only for
   * that type.
   */
  private val ngpLeaderboardFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(ngpLeaderboardSelections1).build()
  )

  /**
   * Java sees the getter as putMetric(). InGameConfigQuery uses the same JVM name, so the two are
   * told apart only by their owning class.
   */
  @JvmStatic
  @get:JvmName("putMetric")
  val query: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpLeaderboard", ByteArrayPool.type).arguments(listOf(
              CompiledArgument.Builder(Query.firstLeaderboardName()).value(CompiledVariable("leaderboardName")).build()
          )).selections(ngpLeaderboardFragment).build()
  )
}
