/*
 * Deletes a Stat row by its unique_key. The DELETE has a single placeholder, which bind fills from
 * the entity's key, so every other field is ignored.
 */
package com.netflix.games.progression.stats.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class StatDeletionAdapter : EntityDeleteOrUpdateAdapter<Stat>() {
        protected override fun bind(
            statement: SQLiteStatement,
            `value`: Stat,
        ) {
            statement.bindText(
                1,
                `value`.uniqueKey,
            )
        }

        protected override fun createQuery(): String = "DELETE FROM `stats_table` WHERE `unique_key` = ?"
    }
