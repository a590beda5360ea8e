/*
 * Implements AchievementDao over an AchievementDatabase. It creates the insert adapter and three
 * statement objects once, each given this repository and the database. Each suspend DAO call is
 * then forwarded to the matching AchievementQueries function, which receives the repository and so
 * can reach these members.
 */
package achievement.queries

import androidx.room.d0_2
import androidx.room.e0_2
import androidx.room.k0_2
import androidx.room.s_2
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry

class AchievementRepository(
    database: AchievementDatabase
) : AchievementDao {

    val converters = AchievementStateConverter()

    /**
     * Kept as d0_2 so that e0_2.d and profileCountQuery can use it directly.
     */
    val database: d0_2 = database

    val insertAdapter: s_2<AchievementEntry> =
        AchievementInsertAdapter(this, database)

    val updateAdapter: k0_2 =
        UpdateUnlockRetryCountStatement(this, database)

    /**
     * The name does not match the contents: this holds the notify-retry-count update statement.
     */
    val deleteAdapter: k0_2 =
        UpdateNotifyRetryCountStatement(this, database)

    /**
     * This holds the delete statement.
     */
    val clearAdapter: k0_2 =
        DeleteAchievementStatement(this, database)

    // Each call runs the shared implementation inside a database transaction.
    override suspend fun updateProfileEntries(profileGuid: String, names: List<String>, value: Int): Unit =
        e0_2.d(this.database) { AchievementQueries.updateProfileEntries(this, profileGuid, names, value) }

    /**
     * The spread passes the array on as varargs, so an empty array still runs inside e0_2.d.
     */
    override suspend fun insertEntries(entries: Array<out AchievementEntry>) {
        e0_2.d(this.database) { AchievementQueries.insertEntries(this, *entries) }
    }

    override suspend fun syncProfileEntries(
        profileGuid: String,
        names: List<String>,
        value: Int
    ): Unit = e0_2.d(this.database) { AchievementQueries.syncProfileEntries(this, profileGuid, names, value) }
}
