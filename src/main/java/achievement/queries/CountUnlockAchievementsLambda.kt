/*
 * Holds a profile guid so that, given a dao later, it can return that profile's unlock-count flow.
 */
package achievement.queries

import kotlinx.coroutines.flow.Flow

internal class CountUnlockAchievementsLambda(private val profileGuid: String) {
    suspend operator fun invoke(dao: AchievementDao): Flow<Int> = countUnlockAchievementsFlow(dao, profileGuid)
}
