package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

class NetflixUi {

    companion object Query {

        /**
         * Evaluated once, on first use of Query; the three .type values are read then.
         */
        val query: N_2 = N_2.a_2("PinotPostPlayPreviewTileEntityTreatment")
            .b(listOf(

              endSession.type, flushPriorityEvent.type, Command.type

            )).a()
    }
}
