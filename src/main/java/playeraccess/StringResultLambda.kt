/*
 * Requests a player auth code for the current session's player, converts it through the holder,
 * and passes the resulting string to the callback on the main dispatcher.
 */
package playeraccess

import com.netflix.games.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.GameSessionImpl

internal class StringResultLambda(
    private val service: ProfileHolder,
    private val callback: Callback<String>
) {
    suspend operator fun invoke() {
        val agent = service.agent as AccessServiceImpl
        // If there is no game session, the player id passed to the request is null.
        val playerAuthCode = PlayerAuthCodeRequest(agent.clLogger,
            (agent.gameSession as GameSessionImpl?)?.playerId()
        ).fetchPlayerAuthCode(agent.userAgent)
        val result = service.convert(playerAuthCode)

        // propagates result onto main thread
        withContext(Dispatchers.Main) { callback.onResult(result) }
    }
}
