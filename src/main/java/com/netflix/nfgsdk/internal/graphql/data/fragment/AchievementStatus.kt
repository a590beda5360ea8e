/*
 * Holds an achievement status fragment: the __typename plus two nullable type-specific parts, one
 * with an untyped unlockedAt and optional markedReadAt, the other with only a hidden flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class AchievementStatus(
    val __typename: String,
    val onNGPAchievement_Unlocked: OnNGPAchievement_Unlocked?,
    val onNGPAchievement_Locked: OnNGPAchievement_Locked?,
) : Fragment.Data {

    data class OnNGPAchievement_Unlocked(
        val unlockedAt: Any,
        val markedReadAt: Any?,
    ) {
        companion object {
            const val SIZE: Int = 8
        }
    }

    data class OnNGPAchievement_Locked(
        val isHidden: Boolean,
    )
}
