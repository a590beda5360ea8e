package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration

/**
 * Room migrations for the achievements database.
 */
object AchievementMigrations {
  /**
   * Exposed as a static getter for Java callers; one shared instance is created when the object
   * initializes.
   */
  @JvmStatic
  val MIGRATION_2_3: Migration = Migration2To3()
}
