/*
 * Declares the GraphQL object type "PinotMessagingDefaultButtonSectionTreatment" for Apollo, with
 * two implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementDelayedDelivery {
    companion object {
        /**
         * SectionTreatmentInterface is read through a function call and the other interface
         * through the getMetric property; both are resolved when the companion object initializes.
         */
        val type: ObjectType = ObjectType.Builder("PinotMessagingDefaultButtonSectionTreatment")
            .interfaces(
                listOf(
                    SectionTreatmentInterface.type(),
                    SocialNotificationPresented.getMetric,
                ),
            )
            .build()
    }
}
