/*
 * Declares the GraphQL object type "PinotTitleCardWithCharacterEntityTreatment" for Apollo,
 * implementing four interfaces, those of EntityTreatmentInterface, EntityInterface,
 * PushNotificationPresented and Command, each read from its type property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ActionTracked {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotTitleCardWithCharacterEntityTreatment")
            .interfaces(
                listOf(
                    EntityTreatmentInterface.type,
                    EntityInterface.type,
                    PushNotificationPresented.type,
                    Command.type,
                ),
            )
            .build()
    }
}
