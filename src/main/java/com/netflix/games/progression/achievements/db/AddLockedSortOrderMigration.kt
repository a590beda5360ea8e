package com.netflix.games.progression.achievements.db

import D1.a_2

import androidx.sqlite.SQLiteConnection

class AddLockedSortOrderMigration : a_2(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        // SQLite rejects adding a NOT NULL column without a default, so existing rows get 0.
        J1.a_2.a(connection, "ALTER TABLE `achievement_table` ADD COLUMN `locked_sort_order` INTEGER NOT NULL DEFAULT 0")
    }
}
