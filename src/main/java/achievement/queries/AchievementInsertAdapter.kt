/*
 * Writes one AchievementEntry into achievement_table through a 17-column INSERT OR REPLACE. A row
 * that conflicts with an existing one on a unique key replaces it. The base class s_2 is built
 * with the database, d() supplies the SQL, and g() fills the placeholders for each entry.
 */
package achievement.queries

import androidx.room.d0_2
import androidx.room.s_2
import com.netflix.games.progression.achievements.db.AchievementEntry
import sqlite.SqliteStatement

class AchievementInsertAdapter(
    private val repository: AchievementRepository,
    database: d0_2
) : s_2<AchievementEntry>(database) {

    /**
     * Placeholder order must match the bind indexes in g(). Adding a column means changing the
     * column list, the VALUES count and the binds together.
     */
    override fun d(): String =
        "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`unlock_timestamp`,`notification_timestamp`,`remote_create_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`state`,`unlock_retry_count`,`notify_retry_count`,`locked_sort_order`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Bind indexes are 1-based. Every nullable property binds SQL NULL when absent, so the number
     * of bound parameters stays 17.
     */
    override fun g(statement: SqliteStatement, entry: AchievementEntry) {
        statement.bindString(1, entry.profileGuid)
        statement.bindString(2, entry.name)

        entry.title?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        entry.lockedDescription?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        entry.unlockedDescription?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        entry.lockedIconUrl?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
        entry.unlockedIconUrl?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
        entry.unlockTimestamp?.let { statement.bindLong(8, it) } ?: statement.bindNull(8)
        entry.notificationTimestamp?.let { statement.bindLong(9, it) } ?: statement.bindNull(9)
        entry.remoteCreateTimestamp?.let { statement.bindLong(10, it) } ?: statement.bindNull(10)

        // The achievement type is stored by its ordinal.
        statement.bindLong(11, entry.achievementType.ordinal.toLong())

        entry.statName?.let { statement.bindString(12, it) } ?: statement.bindNull(12)

        // The remaining Int fields are widened to Long because bindLong is the only integer bind
        // used here.
        statement.bindLong(13, entry.statThresholdValue.toLong())
        // The state is stored by its numeric code.
        statement.bindLong(14, entry.state.code.toLong())
        // Both retry counters are stored as plain integers, so stored values are whatever the
        // entry holds, with no clamping.
        statement.bindLong(15, entry.unlockRetryCount.toLong())
        statement.bindLong(16, entry.notifyRetryCount.toLong())
        statement.bindLong(17, entry.lockedSortOrder.toLong())
    }
}
