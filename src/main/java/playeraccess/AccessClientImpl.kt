/*
 * Implements the public player-access API as a thin adapter over AccessServiceImpl. Asynchronous
 * calls are launched as coroutines in the scope built from the constructor's coroutineContext and
 * report back through the caller's Callback. Button show/hide and event-handler registration act
 * at once on the service's components. Handlers are kept in the service's shared
 * eventManager.handlers collection, so adding or removing one here affects whatever the service
 * dispatches to.
 */
package playeraccess

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.Log
import com.netflix.cl.Logger
import fh.LoggingClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import vg.SdkLogger

class AccessClientImpl(
    val accessService: AccessServiceImpl,
    logger: SdkLogger,
    tag: String,
    override val coroutineContext: CoroutineContext,
) : AccessApi, CoroutineScope, LoggingClient {

    override val logger: Logger = logger

    private val mutex = Mutex()

    override val logTag: String
        get() = "AccessClientImpl"

    /**
     * Runs the service call in this scope and passes its result through mapResult, using a
     * selector that takes the wrapped value; the callback runs on whatever dispatcher
     * coroutineContext provides.
     */
    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        launch { callback.onResult(mapResult({ it.value }, accessService.getPlayerAuthorizationCode())) }
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        accessService.components.uiService.run {
            Log.info("nf_AccessServiceImpl", "hideNetflixAccessButton activity=$activity")
            hideNetflixMenuButton(activity)
        }
    }

    override fun registerEventHandler(eventHandler: EventHandler) {
        accessService.components.eventManager.apply {
            handlers.add(eventHandler)
            // Replays the service's access event to a newly added handler only when it holds a
            // current or previous value, so a late handler still sees the latest state; with both
            // null, nothing is sent until the next change.
            if (accessService.playerAccessEvent.current != null || accessService.playerAccessEvent.previous != null) {
                eventHandler.onPlayerAccessChanged(accessService.playerAccessEvent)
            }
        }
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessEvent>) {
        launch { callback.onResult(accessService.requestPlayerAccess()) }
    }

    /**
     * The position is read from the service's menuButtonPosition each time the button is shown.
     */
    override fun showNetflixAccessButton(activity: Activity) {
        accessService.components.uiService.run {
            Log.info("nf_AccessServiceImpl", "showNetflixAccessButton activity=$activity")
            showNetflixMenuButton(
                accessService.menuButtonPosition,
                activity,
                2,
            )
        }
    }

    /**
     * Returns immediately; the access UI is started in a coroutine and no result goes back to the
     * caller.
     */
    override fun showNetflixAccessUIIfNecessary() {
        launch { accessService.startAccessUi() }
    }

    override fun showParentalGateModal(callback: Callback<ParentalGateResult>) {
        launch {
            val result = accessService.checkParentalGate()
            // Unlike the other callbacks here, this one is switched to the main dispatcher before
            // delivery, after the gate check finishes on this scope's context.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun unregisterEventHandler(eventHandler: EventHandler) {
        accessService.components.eventManager.handlers.remove(eventHandler)
    }
}
