/*
 * Forwards profileGuid, entries and value unchanged to the receiver's CompositeMetrics.
 */
package com.netflix.games.progression.achievements.db

internal suspend fun putMetric.passToCompositeMetrics(
  profileGuid: String,
  entries: List<AchievementEntry>,
  value: Int,
): Unit {
  CompositeMetrics(profileGuid, entries, value)
}
