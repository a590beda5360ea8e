/*
 * Declares the NGPPlayer_GuestPlayerNotFound GraphQL object type, without interfaces, exposed as
 * the companion's metric value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPPlayer_GuestPlayerNotFound {
    companion object GuestPlayerNotFound {
        val metric: ObjectType =
            ObjectType.Builder("NGPPlayer_GuestPlayerNotFound").build()
    }
}
