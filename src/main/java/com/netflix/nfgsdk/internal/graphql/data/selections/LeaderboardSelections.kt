/*
 * Builds the Apollo compiled selections for the ngpLeaderboard_previousOccurrence query field,
 * whose argument is bound to the "leaderboardName" variable. Data nests two levels. The
 * leaderboard is read through its NGPLeaderboard fragment for name and currentPlayerEntry. The
 * entry is then read through NGPLeaderboard_Entry, with fields taken from
 * LeaderboardEntrySelections. Each level selects __typename so the matching fragment can be
 * chosen.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEntrySelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Authenticator
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardArguments
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object LeaderboardSelections {

    /**
     * The entry fields come from the shared LeaderboardEntrySelections.root(), so changing that
     * fragment also changes what this query fetches.
     */
    private val entryFields = listOf<CompiledSelection>(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPLeaderboard_Entry", listOf("NGPLeaderboard_Entry")).selections(LeaderboardEntrySelections.root()).build())

    /**
     * currentPlayerEntry has no notNull wrapper, so the response may carry null there, and then no
     * entry fragment is read.
     */
    private val nameAndEntryFields = listOf<CompiledSelection>(
      CompiledField.Builder("name", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("currentPlayerEntry", Authenticator.type).selections(entryFields).build())

    private val leaderboardFields = listOf<CompiledSelection>(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(nameAndEntryFields).build())

    private val rootField = listOf<CompiledSelection>(
      CompiledField.Builder("ngpLeaderboard_previousOccurrence", NGPLeaderboardArguments.leaderboardType).arguments(listOf(
          CompiledArgument.Builder(Query.secondLeaderboardName()).value(CompiledVariable("leaderboardName")).build()
        )).selections(leaderboardFields).build()
    )

    @JvmStatic
    fun getSelections(): List<CompiledSelection> = rootField
}
