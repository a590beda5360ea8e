/*
 * Declares the NGPPlayer_SuggestedHandle GraphQL object type with no interfaces, exposed as the
 * companion's metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPPlayer_SuggestedHandle {
    companion object SuggestedHandle {
        val metric: ObjectType = ObjectType.Builder("NGPPlayer_SuggestedHandle").build()
    }
}
