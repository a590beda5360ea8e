/*
 * Provides the Apollo object type descriptor for NGPLeaderboard_NotFoundError; it sets only the
 * name and declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * type: object
 *
 */
class NGPLeaderboard_NotFoundError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NotFoundError")
            .build()
    }
}
