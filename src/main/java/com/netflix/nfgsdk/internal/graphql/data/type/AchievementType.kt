/*
 * Declares the GraphQL object type NGPAchievement for Apollo, with no interfaces and no other
 * settings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("NGPAchievement")
                .build()
    }
}
