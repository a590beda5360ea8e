/*
 * Declares the object type "PinotCreatorHomeSectionTreatment" with one interface, obtained by
 * calling resetState.type() rather than by reading a property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSectionTreatment").interfaces(
                listOf(
                        resetState.type()
                )
        ).build()
    }
}
