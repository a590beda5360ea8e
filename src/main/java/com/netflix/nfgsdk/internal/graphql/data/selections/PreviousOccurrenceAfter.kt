/*
 * Builds the compiled selection tree for the ngpLeaderboard_previousOccurrence query field. The
 * tree nests from rootFields down: the leaderboard picked by name, then its NGPLeaderboard
 * fragment with name and moreEntries, then the entries connection, whose fields come from
 * LeaderboardPageFields. Each level pairs __typename with a type-conditioned fragment, so the
 * parser checks the concrete type before reading that level's fields. The private lists are built
 * bottom-up, and object properties initialize in declaration order, so each list must stay above
 * the list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardPageFields
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_EntriesConnection as LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardArguments
import com.netflix.nfgsdk.internal.graphql.data.type.ByteArrayPool as PreviousOccurrenceResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Compiled selections of the ngpLeaderboard_previousOccurrence field, paging moreEntries
 * forwards with the after and first arguments.
 */
object PreviousOccurrenceAfter {
  /**
   * The NGPLeaderboard_EntriesConnection fragment reuses the shared page fields from
   * LeaderboardPageFields, so entry fields stay identical to other leaderboard selections.
   */
  private val connectionFields =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull())
              .build(),
          CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection"))
              .selections(LeaderboardPageFields.pageFields)
              .build())
  /**
   * moreEntries is nullable and pages forward. Its after cursor and first count are bound to
   * operation variables of the same names, so one compiled selection serves every forward page
   * request.
   */
  private val pageFields =
      listOf(
          CompiledField.Builder("name",
              GraphQLID.type.notNull())
              .build(),
          CompiledField.Builder("moreEntries", LeaderboardEntriesConnection.type)
              .arguments(listOf(
                  CompiledArgument.Builder(NGPLeaderboardArguments.afterArg).value(CompiledVariable("after")).build(),
                  CompiledArgument.Builder(NGPLeaderboardArguments.firstArg).value(CompiledVariable("first")).build()))
              .selections(connectionFields)
              .build())
  /**
   * Applies pageFields only when the returned object is an NGPLeaderboard.
   */
  private val leaderboardFields =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull())
              .build(),
          CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard"))
              .selections(pageFields)
              .build())
  /**
   * Selects the leaderboard through the leaderboardName variable. The result type is left nullable
   * because notNull is not applied.
   */
  @JvmStatic
  val rootFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("ngpLeaderboard_previousOccurrence",
          PreviousOccurrenceResult.type)
          .arguments(listOf(CompiledArgument.Builder(Query.secondLeaderboardName()).value(CompiledVariable("leaderboardName")).build()))
          .selections(leaderboardFields)
          .build())
}
