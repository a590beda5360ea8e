/*
 * Declares the object type "PinotMultiHeadlineSectionTreatment" with the single interface from
 * resetState.type(). AlertPresented includes it in its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthCheckFailed {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMultiHeadlineSectionTreatment").interfaces(
                listOf(
                        resetState.type()
                )
        ).build()
    }
}
