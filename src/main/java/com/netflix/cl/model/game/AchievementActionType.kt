/*
 * ExtCLUtils writes these by name(), so renaming a constant changes the logged string.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum AchievementActionType; logged by constant name.
 */
enum class AchievementActionType {
    achievementReadReceipt,
    achievementUnlock,
    listAchievements,
    showAchievementNotification,
    showAchievementsPanel
}
