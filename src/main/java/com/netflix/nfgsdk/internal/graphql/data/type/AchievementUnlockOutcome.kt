/*
 * Declares the Apollo union type NGPAchievement_UnlockOutcome, whose value resolves to exactly one
 * of the three member object types listed below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementUnlockOutcome {
    companion object {
        val type: UnionType = UnionType("NGPAchievement_UnlockOutcome",
                UnlockInProgressResponse.type,
                UnlockCompleteResponse.type,
                DescribedError.type
        )
    }
}
