/*
 * Declares the GraphQL object type "PinotTextButtonWithChevronSectionTreatment", implementing just
 * the interface from SectionTreatmentInterface.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ActionWithStructuredTracked {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotTextButtonWithChevronSectionTreatment")
            .interfaces(listOf(SectionTreatmentInterface.type()))
            .build()
    }
}
