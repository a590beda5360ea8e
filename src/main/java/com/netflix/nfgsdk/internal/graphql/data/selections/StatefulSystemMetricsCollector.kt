package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ByteArrayPool
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatusAsync
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.addOptionalHeaders
import com.netflix.nfgsdk.internal.graphql.data.type.isControlNetworkSpeed
import com.netflix.nfgsdk.internal.graphql.data.type.removeNetworkDispatcherListener

object StatefulSystemMetricsCollector {
    /**
     * "__typename" decides whether the NGPLeaderboard_EntriesConnection fragment's selections
     * apply.
     */
    private val entriesFragmentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.getLatestDiffAndReset.putMetric()).build()
    )

    /**
     * "name" is always present. "topEntries" may be null, and it takes the "maxEntries" variable
     * as its argument.
     */
    private val topEntriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", removeNetworkDispatcherListener.putMetric.CompositeMetrics().notNull()).build(),
        CompiledField.Builder("topEntries", isControlNetworkSpeed.diff.CompositeMetrics()).arguments(listOf(
            CompiledArgument.Builder(addOptionalHeaders.getMetric.CompositeMetrics()).value(CompiledVariable("maxEntries")).build())).selections(entriesFragmentFields).build()
    )

    /**
     * Only NGPLeaderboard results get "name" and "topEntries". Other types return just
     * "__typename".
     */
    private val leaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(topEntriesFields).build()
    )

    /**
     * The root field is nullable, so a null result is allowed and leaves leaderboardFields unused.
     * This is declared last because it references the lists above.
     */
    private val previousOccurrenceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpLeaderboard_previousOccurrence", ByteArrayPool.getMetric.set()).arguments(listOf(
            CompiledArgument.Builder(FriendshipStatusAsync.set.set()).value(CompiledVariable("leaderboardName")).build())).selections(leaderboardFields).build()
    )

    /** Selections of the operation's root field. */
    @JvmStatic
    fun set(): List<CompiledSelection> {
        return previousOccurrenceFields
    }
}
