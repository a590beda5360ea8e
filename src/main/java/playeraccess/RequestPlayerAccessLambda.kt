/*
 * Serves a player-access request. It logs a start event, initializes the platform under two locks
 * and handles any deep link on the current activity. It then processes the access result, logs the
 * request's duration and returns player info or an error.
 */
package playeraccess

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import kotlinx.coroutines.sync.withLock
import android.os.SystemClock
import java.util.UUID
import workflow.DeepLinkHandler

    internal suspend fun AccessServiceImpl.requestPlayerAccess(showUi: Boolean): NetflixResult<PlayerAccessInfo> {
        val requestId = UUID.randomUUID().toString()
        // A monotonic start time keeps the duration passed to logRequestEnd unaffected by
        // wall-clock changes.
        val parseTime = SystemClock.elapsedRealtime()
        
        val gameSession = gameSession
        val clGameSessionId = gameSession?.sessionId()
        if (showUi) {
            Logger.logEvent(NetflixUi(requestId, clGameSessionId))
        } else {
            Logger.logEvent(RequestPlayerAccess(requestId, clGameSessionId))
        }

        // The locks nest initMutex outside checkAccessMutex; code that takes both in the reverse
        // order could deadlock against this.
        return initMutex.withLock {
            val checkResult = checkAccessMutex.withLock {
                initPlatform()
                accessResult
            }
            val activity = playerAccessRepository.getCurrentState()

            Log.info("nf_AccessServiceImpl", "showNetflixUI activity " + activity?.componentName)
            if (activity != null) {
                DeepLinkHandler.handle(activity.intent)
            }
            handleCheckAccessResult(checkResult, showUi)

            logRequestEnd(
                checkResult,
                SystemClock.elapsedRealtime() - parseTime,
                requestId,
                showUi
            )

            // Error code -3 takes its message from accessResult as read now, not from the
            // checkResult snapshot.
            AccessServiceImpl.playerAccessInfo(userAgent)?.let {
                NetflixResult.withData(it)
            } ?: NetflixResult.withError(-3, accessResult.status.message)
        }
    }
