/*
 * Declares the GraphQL object type NGPAccess for Apollo, with Node as its only implemented
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AccessType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("NGPAccess")
                .interfaces(listOf(Node.type))
                .build()
    }
}
