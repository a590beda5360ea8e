/*
 * Holds the Apollo object type for NGPAchievement_MarkAsReadSuccess, built without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementMarkAsReadSuccess {
    companion object {
        val type = ObjectType.Builder("NGPAchievement_MarkAsReadSuccess").build()
    }
}
