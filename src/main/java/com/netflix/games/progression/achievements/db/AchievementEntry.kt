package com.netflix.games.progression.achievements.db

/**
 * Represents an Achievement entry
 * @property profileGuid: The identifier of the Profile User this achievement belongs to
 * @property name: The unique identifier for the achievement
 * @property state: The AchievementState of this achievement
 * @property title: The title of the achievement
 * @property lockedDescription: The description for the locked state
 * @property unlockedDescription: The description for the unlocked state
 * @property lockedIconUrl: The image URL for the locked state
 * @property unlockedIconUrl: The image URL for the unlocked state
 * @property lockedSortOrder: The sort order in the locked state
 * @property achievementType: The AchievementType of this achievement
 * @property statName: The name of the stat associated to this achievement
 * @property statThresholdValue: The threshold value of the stat associated to this achievement
 * @property unlockRetryCount: The number of retries attempted for the unlock
 * @property notifyRetryCount: The number of retries attempted for the notification
 * @property unlockTimestamp: The timestamp of the point in time the achievement was unlocked
 * @property notificationTimestamp: The timestamp of the point in time the unlock notification was shown
 * @property remoteCreateTimestamp: The timestamp of the point in time the achievement was saved to remote as unlocked
 */
data class AchievementEntry(
    val profileGuid: String,
    val name: String,
    val title: String?,
    val lockedDescription: String?,
    val unlockedDescription: String?,
    val lockedIconUrl: String?,
    val unlockedIconUrl: String?,
    val unlockTimestamp: Long?,
    val notificationTimestamp: Long?,
    val remoteCreateTimestamp: Long?,
    val achievementType: AchievementType,
    val statName: String?,
    val statThresholdValue: Long,
    val state: AchievementState,
    val unlockRetryCount: Int,
    val notifyRetryCount: Int,
    val lockedSortOrder: Int
)
