/*
 * Declares the GraphQL object type "PinotMessagingNavigateToHomepageAction" for Apollo,
 * implementing the interfaces from ActionInterface.getType() and ValidateInput.type, built once
 * when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEventEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToHomepageAction")
            .interfaces(
                listOf(
                    ActionInterface.getType(),
                    ValidateInput.type,
                ),
            )
            .build()
    }
}
