/*
 * Defines one GraphQL object type whose only interface is the value returned by resetState.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CrossPlatformSharedMetadata {
    companion object {
        val pinotEclipseLargeSectionTreatment: ObjectType =
            ObjectType.Builder("PinotEclipseLargeSectionTreatment").interfaces(listOf(resetState.type())).build()
    }
}
