/*
 * Defines the Apollo UnionType NGPLeaderboard_EntriesOutcome, whose two members are read from
 * sibling classes' type fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// Type definition for: NGPLeaderboard_EntriesOutcome
class BasicNetwork {
    companion object Selections {
        val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome",
                isControlNetworkSpeed.type,
                logSlowRequests.type
        )
    }
}
