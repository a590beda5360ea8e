/*
 * Carries two required non-null strings, an achievement name and an idempotent key; toString
 * labels them NGPAchievement_UnlockInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class AchievementUnlockInput(
        val achievementName: String,
        val idempotentKey: String
) {
    override fun toString(): String {
        return "NGPAchievement_UnlockInput(achievementName=" + achievementName + ", idempotentKey=" + idempotentKey + ")"
    }
}
