/*
 * Describes for Apollo a GraphQL object type, PinotPostPlayPreviewSectionTreatment, that
 * implements only the one interface returned by resetState.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixAccessButtonRequest {

    companion object Query {
        val query: ObjectType = ObjectType.Builder("PinotPostPlayPreviewSectionTreatment")
            .interfaces(
                    listOf(
                            resetState.type()
                    )
            )
            .build()
    }
}
