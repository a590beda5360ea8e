package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

class NetflixAccessButtonRequest {

    companion object Query {
        /**
         * Evaluated once, on first access to Query; each listed .type is read then.
         */
        val query: N_2 = N_2.a_2("PinotPostPlayPreviewSectionTreatment")
            .b(
                    listOf(
                            resetState.type
                    )
            )
            .a()
    }
}
