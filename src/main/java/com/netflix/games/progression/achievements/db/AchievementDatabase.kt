/*
 * Declares the Room database whose single abstract member supplies the achievement DAO.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.RoomDatabase

abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}
