/*
 * Declares the GraphQL object type "PinotSuggestionsSectionTreatment", implementing only the
 * interface from SectionTreatmentInterface.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Action {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotSuggestionsSectionTreatment")
            .interfaces(listOf(SectionTreatmentInterface.type()))
            .build()
    }
}
