/*
 * Registers the GraphQL object type NGPAchievement_ArchivedAchievementError with Apollo, built
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementArchivedAchievementError {
    companion object {
        val type = ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()
    }
}
