package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

class FlexLayoutSectionMetrics {
    companion object {
        /**
         * Created once, when the companion is first used, and shared afterwards.
         */
        val definition: N_2 = N_2.a_2("AB74220_PinotHawkinsFlexLayoutSection").a()
    }
}
