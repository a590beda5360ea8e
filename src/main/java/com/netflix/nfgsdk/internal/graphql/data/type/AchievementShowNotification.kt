/*
 * Declares the GraphQL object type "PinotMessagingTitleRowSectionTreatment", implementing
 * SectionTreatmentInterface.type() and SocialNotificationPresented.getMetric, like the hero,
 * subject-line and default-button section treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementShowNotification {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowSectionTreatment")
            .interfaces(
                listOf(
                    SectionTreatmentInterface.type(),
                    SocialNotificationPresented.getMetric,
                ),
            )
            .build()
    }
}
