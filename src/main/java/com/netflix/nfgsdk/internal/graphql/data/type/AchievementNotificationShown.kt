/*
 * Declares the GraphQL object type "PinotMessagingHeroSectionTreatment", one of several section
 * treatments here that implement SectionTreatmentInterface.type() together with
 * SocialNotificationPresented.getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementNotificationShown {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingHeroSectionTreatment")
            .interfaces(
                listOf(
                    SectionTreatmentInterface.type(),
                    SocialNotificationPresented.getMetric,
                ),
            )
            .build()
    }
}
