/*
 * Declares the GraphQL object type "PinotMessagingSubjectLineSectionTreatment" for Apollo,
 * implementing the interfaces given by SectionTreatmentInterface.type() and
 * SocialNotificationPresented.getMetric, built once per class load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEventStart {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingSubjectLineSectionTreatment")
            .interfaces(
                listOf(
                    SectionTreatmentInterface.type(),
                    SocialNotificationPresented.getMetric,
                ),
            )
            .build()
    }
}
