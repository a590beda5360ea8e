/*
 * Declares the GraphQL object type "PinotMobileAppIconBillboardEntityTreatment" for Apollo with
 * seven implemented interfaces, the longest interface list among these type declarations.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementSelected {
    companion object {
        /**
         * Six entries are read from properties named type, but PushTokenRequested contributes its
         * token property instead, so changing that member changes this list.
         */
        val type: ObjectType = ObjectType.Builder("PinotMobileAppIconBillboardEntityTreatment")
            .interfaces(
                listOf(
                    BillboardEntityInterface.type,
                    EntityTreatmentInterface.type,
                    BillboardTreatmentInterface.type,
                    EntityInterface.type,
                    PushNotificationPresented.type,
                    PushTokenRequested.token,
                    Command.type,
                ),
            )
            .build()
    }
}
