/*
 * Declares the GraphQL object type NGPCreateGamingWebSocketAccessTokenSuccess for Apollo, and the
 * builder sets only the type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GamingWebSocketAccessTokenSuccessType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenSuccess")
                .build()
    }
}
