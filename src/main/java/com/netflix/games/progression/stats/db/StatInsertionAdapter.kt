/*
 * Writes a complete Stat row with INSERT OR REPLACE, so a row that conflicts on a unique
 * constraint is replaced. bind fills the seven 1-based placeholders in the same order as the
 * column list.
 */
package com.netflix.games.progression.stats.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class StatInsertionAdapter : EntityInsertAdapter<Stat>() {
        protected override fun bind(
            statement: SQLiteStatement,
            entity: Stat,
        ) {
            statement.bindText(
                1,
                entity.uniqueKey,
            )
            statement.bindText(2, entity.profileGuid)
            statement.bindText(3, entity.name)
            statement.bindLong(4, entity.value)
            statement.bindLong(5, entity.timestamp)
            // Widened to Long for binding; the DAO narrows it back with toInt when reading.
            statement.bindLong(6, entity.retries.toLong())
            statement.bindLong(7, entity.firstSyncTimestamp)
        }

        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)"
    }
