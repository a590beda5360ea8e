/*
 * Declares the object type "PinotMessagingTitleRowEntityTreatment", which implements the
 * interfaces from endSession and Command, the same pair that ApiError uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiEndMobile {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowEntityTreatment").interfaces(
                listOf(
                        endSession.type,
                        Command.type
                )
        ).build()
    }
}
