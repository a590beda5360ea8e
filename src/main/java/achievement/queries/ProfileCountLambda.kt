/*
 * Returns a suspending function that builds a COUNT(*) query on achievement_table for one profile.
 * It hands the query to n_2.a, watching that table.
 */
package achievement.queries

import androidx.room.h0_2
import androidx.room.n_2
import kotlinx.coroutines.flow.f_2

/**
 * The cast throws if the DAO is not an AchievementRepository.
 */
internal fun profileCountQuery(profileGuid: String): suspend (AchievementDao) -> f_2<Int> = { dao ->
    val repository = dao as AchievementRepository
    val statement = h0_2.g(
        "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? ",
        1
    ).apply { a(1, profileGuid) }
    n_2.a(repository.database, false, arrayOf("achievement_table"), CountQuery(repository, statement))
}
