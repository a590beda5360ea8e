/*
 * Declares the GraphQL object type "PinotMessagingNavigateToCollectionAction" for Apollo,
 * implementing the same two interfaces as the other navigate actions: ActionInterface.getType()
 * and ValidateInput.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementNotificationSelected {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToCollectionAction")
            .interfaces(
                listOf(
                    ActionInterface.getType(),
                    ValidateInput.type,
                ),
            )
            .build()
    }
}
