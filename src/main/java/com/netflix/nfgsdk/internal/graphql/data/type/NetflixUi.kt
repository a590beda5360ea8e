/*
 * Describes for Apollo the GraphQL object type PinotPostPlayPreviewTileEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUi {

    companion object Query {

        /**
         * It implements three interfaces: endSession, flushPriorityEvent and Command.
         */
        val query: ObjectType = ObjectType.Builder("PinotPostPlayPreviewTileEntityTreatment")
            .interfaces(listOf(

              endSession.type, flushPriorityEvent.type, Command.type

            )).build()
    }
}
