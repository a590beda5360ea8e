/*
 * Holds one entry read from a GraphQL fragment: position, rank, an integer stat value and a
 * non-null player. The player's typename and publicUser are also required, and toString prints the
 * entry labelled LeaderboardEntry.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class CpuFrequencyMetricsCollectorInitializer1(
    val position: Int,
    val rank: Int,
    val statValueAsInt: Int,
    val player: Player,
) : Fragment.Data {
    override fun toString(): String =
        "LeaderboardEntry(position=$position, rank=$rank, statValueAsInt=$statValueAsInt, player=$player)"


    data class Player(
        val typename: String,
        val publicUser: PublicUser,
    ) {

        override fun toString(): String =
            "Player(__typename=$typename, publicUser=$publicUser)"


    }
}
