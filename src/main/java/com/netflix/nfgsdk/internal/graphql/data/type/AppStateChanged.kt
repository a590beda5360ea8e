/*
 * Declares the object type "PinotMyListSectionTreatment" with the single interface from
 * resetState.type(). It is one of AlertPresented's union members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStateChanged {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMyListSectionTreatment").interfaces(
                listOf(
                        resetState.type()
                )
        ).build()
    }
}
