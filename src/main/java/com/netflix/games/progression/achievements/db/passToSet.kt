/*
 * Forwards profileGuid, entries and value unchanged to the receiver's set.
 */
package com.netflix.games.progression.achievements.db

internal suspend fun putMetric.passToSet(
  profileGuid: String,
  entries: List<AchievementEntry>,
  value: Int,
): Unit {
  set(profileGuid, entries, value)
}
