/*
 * Declares the GraphQL object type AB71816_PinotEntityNavigationSectionTreatment, whose single
 * interface comes from calling SectionTreatmentInterfaceType.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EntityNavigationSectionTreatmentType {
    companion object {
        /**
         * StandardSectionTreatmentType uses the same interface call, so both object types report
         * the same interface.
         */
        val type: ObjectType =
            ObjectType.Builder("AB71816_PinotEntityNavigationSectionTreatment")
                .interfaces(listOf(SectionTreatmentInterfaceType.type()))
                .build()
    }
}
