/*
 * Describes a read of one leaderboard. ngpLeaderboard is looked up by the leaderboardName variable
 * and, inside the NGPLeaderboard fragment, yields its name and a moreEntries connection. All three
 * arguments are variables, so one tree serves every leaderboard and every page requested. The
 * field layout of the entries connection comes from the shared list
 * LeaderboardPageFields.pageFields, not from this file.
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

object LeaderboardPagedQuery {
  /**
   * The shared page fields apply only when __typename reads NGPLeaderboard_EntriesConnection. That
   * typename is always selected so the check can be made.
   */
  private val entriesConnectionFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection")).selections(LeaderboardPageFields.pageFields).build()
  )

  /**
   * moreEntries takes its after and first arguments from operation variables of the same names. A
   * caller must supply them alongside leaderboardName for this part of the tree to resolve.
   */
  private val ngpLeaderboardFragmentSelections1 = listOf(
      CompiledField.Builder("name", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("moreEntries", NGPLeaderboard_EntriesConnection.type).arguments(listOf(
              CompiledArgument.Builder(NGPLeaderboardArguments.afterArg).value(CompiledVariable("after")).build(),
              CompiledArgument.Builder(NGPLeaderboardArguments.firstArg).value(CompiledVariable("first")).build()
          )).selections(entriesConnectionFragmentSelections).build()
  )

  private val ngpLeaderboardFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(ngpLeaderboardFragmentSelections1).build()
  )

  /**
   * Root of the tree, exposed to Java as a static getter named CompositeMetrics. The leaderboard
   * field itself is nullable; only its name inside the fragment is marked notNull.
   */
  @JvmStatic
  @get:JvmName("CompositeMetrics")
  val query: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpLeaderboard", ByteArrayPool.type).arguments(listOf(
              CompiledArgument.Builder(Query.firstLeaderboardName()).value(CompiledVariable("leaderboardName")).build()
          )).selections(ngpLeaderboardFragment).build()
  )
}
