/*
 * Gets player access info by running a request on the IO dispatcher with the holder's agent, then
 * hands the result to the callback on the main dispatcher.
 */
package playeraccess

import com.netflix.games.Callback
import com.netflix.games.player.access.PlayerAccessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlayerAccessLambda(private val service: ProfileHolder,
                         private val callback: Callback<PlayerAccessInfo>
) {
    /**
     * Requests to fetch player access information.
     */
    suspend operator fun invoke() {
        // If the agent is of another type, the cast throws ClassCastException.
        val agent = service.agent as AccessServiceImpl
        val result = withContext(Dispatchers.IO) {
            RequestPlayerAccessLambda(agent, false).invoke()
        }

        // propagates result onto main thread
        withContext(Dispatchers.Main) { callback.onResult(result) }
    }
}
