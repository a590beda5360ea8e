/*
 * Builds the fixed Apollo selection set for a leaderboard entry: three required integers and a
 * required player object. For the player, __typename is always requested, and the
 * ProfileSelections fields only when its concrete type is NGPPlayer.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.Player as PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object LeaderboardEntrySelections {
    /**
     * Must stay above rootFields, because object properties initialize in declaration order and
     * the player field reads this list.
     */
    private val playerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(ProfileSelections.selections).build()
    )

    private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("position", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("rank", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("statValueAsInt", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("player", PlayerType.Companion.type.notNull()).selections(playerFields).build()
    )

    @JvmStatic
    fun root(): List<CompiledSelection> = rootFields
}
