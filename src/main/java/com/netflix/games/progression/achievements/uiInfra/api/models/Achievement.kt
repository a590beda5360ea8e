/*
 * Holds one achievement's text, image and status, and orders achievements by status, then by
 * title.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class Achievement(
    val achievementId: String,
    val localizedTitle: String,
    val localizedDescription: String,
    val imageUrl: String?,
    val status: AchievementStatus,
) : Comparable<Achievement> {
    /* The fields under the names the in-game notifications read. */
    val id: String get() = achievementId

    val description: String get() = localizedDescription

    /**
     * Unlocked sorts before locked, newer unlock dates first; two locked, non-hidden achievements
     * titled "B" and "A" sort "A" first.
     */
    override fun compareTo(other: Achievement): Int {
        val statusOrder = status.compareStatus(other.status)
        if (statusOrder != 0) return statusOrder
        return localizedTitle.compareTo(other.localizedTitle)
    }
}
