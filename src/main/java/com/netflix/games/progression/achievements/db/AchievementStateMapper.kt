package com.netflix.games.progression.achievements.db

import androidx.room.TypeConverter
import com.netflix.games.progression.achievements.db.AchievementType as OrdinalEnum

/**
 * Room converters for custom types:
 * - [AchievementState]: stored as its `metric` integer value.
 * - [OrdinalEnum]: stored as its `ordinal`.
 *
 * These converters enable Room to persist enums that don't have direct SQLite types.
 */
class AchievementStateMapper {

  /**
   * Stored as the metric, so reordering the entries is harmless but changing a metric alters what
   * stored rows mean.
   */
  @TypeConverter
  fun toMetric(state: AchievementState): Int = state.metric

  /**
   * Ordinal follows declaration order, so reordering constants changes the meaning of stored rows.
   */
  @TypeConverter
  fun toOrdinal(valid: OrdinalEnum): Int = valid.ordinal
}
