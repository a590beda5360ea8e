/*
 * Root selections for an operation that fetches games by id. The games field takes the gameId
 * variable. Each entry gives its typename and unifiedEntityId and, when it is a Game, the
 * selections of six fragment objects. CompositeMetrics() returns setFields, which nests
 * getMetricFields, which nests compositeMetricsFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatusAsync
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.onUnhandledError
import com.netflix.nfgsdk.internal.graphql.data.type.removeNetworkDispatcherListener

object InterfaceProxyHelper {
    /**
     * Six fragments share the type condition Game, and each points at a different fragment
     * selections object. A Game entry therefore gets all six selection sets, and an entry of
     * another type gets only __typename.
     */
    private val compositeMetricsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetricsCollector.putMetric()).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.addMetricsCollector.getMetric()).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetricsCollectorBuilder.putMetric()).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.getLatestDiff.diff()).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.build.set()).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.getSnapshot.diff()).build()
    )

    /**
     * unifiedEntityId is wrapped in notNull(), so every entry must carry it. The Game fragment
     * here wraps the six fragments above.
     */
    private val getMetricFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("unifiedEntityId", removeNetworkDispatcherListener.putMetric.CompositeMetrics().notNull()).build(),
        CompiledFragment.Builder("Game", listOf("Game")).selections(compositeMetricsFields).build()
    )

    /**
     * The argument value is a list literal holding the one gameId variable. The alias equals the
     * field name, so the response key stays games. The list gets no notNull(), so the list may be
     * null.
     */
    private val setFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("games", onUnhandledError.putMetric.isValid().list()).alias("games").arguments(listOf(
            CompiledArgument.Builder(FriendshipStatusAsync.set.getMetrics()).value(listOf(CompiledVariable("gameId"))).build())).selections(getMetricFields).build()
    )

    /** Selections of the operation's root field. */
    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> {
        // Returns the same prebuilt list on every call; nothing is rebuilt.
        return setFields
    }
}
