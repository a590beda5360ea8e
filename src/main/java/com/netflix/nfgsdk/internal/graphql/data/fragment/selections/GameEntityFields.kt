/*
 * Defines the compiled selections for a game entity: fixed identity fields, a nullable title and
 * tags, and two Game-conditioned fragments. Those fragments add fields from
 * GameFragmentFields.getMetric() and Sysconf.getSelections(). getMetric exposes the list to Java
 * as a static method.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Tag

object GameEntityFields {
    private val listenerType = GraphQLString.Companion
    /**
     * This list is declared ahead of metrics because object properties initialize top to bottom;
     * each tag in the nullable tags list selects only its displayName.
     */
    private val displayNameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("displayName", listenerType.getType()).build()
    )

    /**
     * __typename, gameId and unifiedEntityId are non-null, and the two fragments apply only when
     * __typename is Game.
     */
    private val metrics: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.getType().notNull()).build(),
        CompiledField.Builder("gameId", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("unifiedEntityId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", listenerType.getType()).build(),

        CompiledField.Builder("tags", Tag.Companion.putMetric().list())
            .selections(displayNameFields)
            .build(),

        CompiledFragment.Builder("Game", listOf("Game"))
            .selections(GameFragmentFields.getMetric())
            .build(),

        CompiledFragment.Builder("Game", listOf("Game"))
            .selections(Sysconf.getSelections())
            .build()
    )

    @JvmStatic
    @JvmName("getMetric")
    fun getMetric(): List<CompiledSelection> = metrics
}
