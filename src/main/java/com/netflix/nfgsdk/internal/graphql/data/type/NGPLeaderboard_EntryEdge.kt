/*
 * Declares the NGPLeaderboard_EntryEdge GraphQL object type with no interfaces, exposed through
 * the companion's metric property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPLeaderboard_EntryEdge {
    companion object EntryEdge {
        val metric: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryEdge").build()
    }
}
