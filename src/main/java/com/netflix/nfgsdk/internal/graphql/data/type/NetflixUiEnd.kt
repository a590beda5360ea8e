package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

class NetflixUiEnd {

    companion object Query {

        /**
         * Initialised once on first Query access, which also reads endSession.type and
         * Command.type.
         */
        val query: N_2 = N_2.a_2("PinotPostPlayCountdownTileEntityTreatment")
            .b(listOf(

              endSession.type, Command.type

            )).a()
    }
}
