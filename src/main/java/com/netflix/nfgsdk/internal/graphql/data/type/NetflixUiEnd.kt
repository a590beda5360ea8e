/*
 * Describes for Apollo PinotPostPlayCountdownTileEntityTreatment, whose interfaces match
 * NetflixUi's except that flushPriorityEvent is left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUiEnd {

    companion object Query {

        val query: ObjectType = ObjectType.Builder("PinotPostPlayCountdownTileEntityTreatment")
            .interfaces(listOf(

              endSession.type, Command.type

            )).build()
    }
}
