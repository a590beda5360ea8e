/*
 * Describes one schema object type for Apollo: its name plus the four interface types it
 * implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * type: object
 *
 */
class IrmaBoxShotEntityTreatment {
    companion object {
        /**
         * Built once when the class is initialized, then shared by every reader.
         */
        val type: ObjectType = ObjectType.Builder("IrmaBoxShotEntityTreatment")
            .interfaces(listOf(
                changeHostUrl.type,
                getParams.type,
                failedExclusiveAction.type,
                endSession.type
            ))
            .build()
    }
}
