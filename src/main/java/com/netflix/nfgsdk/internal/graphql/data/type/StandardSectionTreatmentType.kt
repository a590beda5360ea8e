/*
 * Declares the GraphQL object type PinotStandardSectionTreatment, which implements the one
 * interface returned by SectionTreatmentInterfaceType.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardSectionTreatmentType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("PinotStandardSectionTreatment")
                .interfaces(listOf(SectionTreatmentInterfaceType.type()))
                .build()
    }
}
