/*
 * Declares the object type "PinotDoubleWideBoxshotEntityTreatment" with the endSession and Command
 * interfaces, matching ApiEndMobile's list in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiError {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotDoubleWideBoxshotEntityTreatment").interfaces(
                listOf(
                        endSession.type,
                        Command.type
                )
        ).build()
    }
}
