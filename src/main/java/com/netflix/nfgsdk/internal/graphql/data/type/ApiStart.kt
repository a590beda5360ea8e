/*
 * Declares the object type "PinotCreatorHomeEntityTreatment", which implements three interfaces in
 * this order: failedExclusiveAction, endSession and Command. It is built through the Apollo
 * builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStart {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotCreatorHomeEntityTreatment").interfaces(
                listOf(
                        failedExclusiveAction.type,
                        endSession.type,
                        Command.type
                )
        ).build()
    }
}
