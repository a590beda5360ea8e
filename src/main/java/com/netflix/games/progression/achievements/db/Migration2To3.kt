package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migrates achievement states from version 2 to version 3 by multiplying
 * each stored state value by ten, with state 6 becoming 100.
 */
class Migration2To3 : Migration(2, 3) {
  override fun migrate(db: SupportSQLiteDatabase) {
    // Old values scale by ten, so 3 becomes 30, but 6 becomes 100 instead of 60, which now belongs
    // to OFFLINE_UNLOCKED_NOTIFY_USER.
    db.execSQL(
      """
                    UPDATE achievement_table
                    SET state = CASE state
                        WHEN 6 THEN 100
                        ELSE state * 10
                    END
                    """
    )
  }
}
