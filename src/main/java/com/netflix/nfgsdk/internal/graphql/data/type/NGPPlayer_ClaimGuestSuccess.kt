/*
 * Declares the NGPPlayer_ClaimGuestSuccess GraphQL object type with no interfaces, exposed as the
 * companion's metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPPlayer_ClaimGuestSuccess {
    companion object ClaimGuest {
        val metric: ObjectType = ObjectType.Builder("NGPPlayer_ClaimGuestSuccess").build()
    }
}
