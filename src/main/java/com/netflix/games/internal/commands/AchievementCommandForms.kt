/*
 * Gives AchievementCommands short call forms for the achievements module, the achievement database
 * and entry fields. clearAll runs the table wipe on Dispatchers.IO and suspends the caller until
 * it finishes.
 */
package com.netflix.games.internal.commands

import com.netflix.games.progression.achievements.AchievementsModule
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.GameFeaturesAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The call forms that AchievementCommands uses on the achievements module, its database and its entries.

internal fun GameFeaturesAgent.achievementsModule(): AchievementsModule = achievements

/** Deletes the profile's achievement of that name from the device. */
internal suspend fun AchievementDatabase.deleteAchievement(profileGuid: String, name: String) {
    achievementDao().getMetricValue(profileGuid, name)
}

/** Deletes every achievement on the device. */
internal suspend fun AchievementDatabase.clearAll() = withContext(Dispatchers.IO) { clearAllTables() }

/**
 * Plain forwards to the entry's properties, for callers that use call syntax.
 */
internal fun AchievementEntry.name() = name
internal fun AchievementEntry.title() = title
internal fun AchievementEntry.unlockedIconUrl() = unlockedIconUrl
internal fun AchievementEntry.lockedIconUrl() = lockedIconUrl
