/*
 * Adapts an AchievementsService to the callback-based AchievementsApi. Each request launches a
 * coroutine in the client's own scope, which is IO by default, and awaits the service. It logs the
 * status, turns the response into a NetflixResult and hands it to the callback on the main
 * dispatcher. Requests do not wait on each other, so their callbacks may arrive in any order.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.GameLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementation of the [AchievementsApi]
 *
 * @param service an implementation of [AchievementsService]
 * @param logger an instance of [GameLogger]
 * @param coroutineContext the coroutine context to launch coroutines in
 */
internal class AchievementsClient(
    private val service: AchievementsService,
    val logger: GameLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : AchievementsApi, CoroutineScope {
    companion object {
        private const val TAG = "nf_achievementClientImpl"
    }

    /**
     * Failures pass the status code through unchanged, so ERROR_NETWORK reaches the callback as
     * error -7.
     */
    override fun getAchievements(callback: Callback<List<Achievement>>) {
        launch {
            val response = service.fetchAchievements()

            logger.log(TAG, "getAchievements(callback=${response.status}, ${response.achievements?.size})")

            // Successful responses without data are reported as an internal error (-1)
            val result: NetflixResult<List<Achievement>> = if (response.status == AchievementResultCode.OK) {
                response.achievements?.let { NetflixResult.withData(it) } ?: NetflixResult.withError(-1)
            } else {
                NetflixResult.withError(response.status.code)
            }

            // This child coroutine inherits the client's scope but switches to the main
            // dispatcher, so callbacks never run on the IO thread that did the fetch.
            launch(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    /**
     * Nothing is reported back to the caller; the tray call is launched straight on the main
     * dispatcher with no IO step.
     */
    override fun showAchievementsPanel() {
        logger.log(TAG, "showAchievementTray()")
        launch(Dispatchers.Main) {
            service.showAchievementTray()
        }
    }

    /**
     * Uses the same mapping as getAchievements: ERROR_UNKNOWN_ACHIEVEMENT reaches the callback as
     * -5001, and OK with a null achievement becomes -1.
     */
    override fun unlockAchievement(
        achievementId: String,
        callback: Callback<Achievement>
    ) {
        launch {
            val result = service.unlockAchievement(achievementId)

            logger.log(TAG, "unlockAchievement(unlockAchievementNow=${result.status}, callback=${result.achievement}")

            // Successful responses without data are reported as an internal error (-1)
            val callbackResult: NetflixResult<Achievement> = if (result.status == AchievementResultCode.OK) {
                result.achievement?.let { NetflixResult.withData(it) } ?: NetflixResult.withError(-1)
            } else {
                NetflixResult.withError(result.status.code)
            }

            launch(Dispatchers.Main) {
                callback.onResult(callbackResult)
            }
        }
    }
}
