package com.netflix.games.progression.achievements.db

/**
 * Forwards all entries in order. With none given, getMetric receives an empty array.
 */
internal suspend fun putMetric.getMetricFromCopy(vararg entry: AchievementEntry): Unit {
  // spreading passes a copy of the entries array
  getMetric(*entry)
}
