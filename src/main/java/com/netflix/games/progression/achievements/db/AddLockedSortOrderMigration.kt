/*
 * Moves the achievements database schema from version 1 to 2 by adding a locked sort order column.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AddLockedSortOrderMigration : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing rows get 0, since SQLite needs a default to add a NOT NULL column.
        connection.execSQL("ALTER TABLE `achievement_table` ADD COLUMN `locked_sort_order` INTEGER NOT NULL DEFAULT 0")
    }
}
