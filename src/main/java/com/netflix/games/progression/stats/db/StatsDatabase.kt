/*
 * Room database holding Stat rows at schema version 1, reached through statsDao.
 */
package com.netflix.games.progression.stats.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Stat::class], version = 1)
internal abstract class StatsDatabase : RoomDatabase() {
    abstract fun statsDao(): StatsDao
}
