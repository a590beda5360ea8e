package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.logging.SdkLoggable as Loggable
import com.netflix.games.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Each launch below uses this class as its scope, so work runs on coroutineContext and the public
 * methods return before the client call finishes.
 */
internal class CompositeMetrics constructor(
    val client: AccessClient,
    override val logger: Logger,
    override val tag: String = "AccessClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope, AccessApi, Loggable {
    private val mutex = Mutex()

    /**
     * Check player access.
     */
    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        launch {
            val result = client.requestAccess(false)
            // Results switch to the main thread before the callback runs, so callers may touch
            // views inside onResult; the client call itself stays on the scope's context, which is
            // IO unless another context is passed.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    /**
     * Get the player transfer info for the caller app.
     */
    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) {
        launch {
            val result = client.getTransferInfo()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    /**
     * Get an authorization code for the caller app.
     */
    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        launch {
            val result = logOnError(client.getAuthorizationCode())
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    /**
     * Show Netflix Access dialog if necessary, this will check user access
     */
    @Deprecated(
        message = "Use requestPlayerAccess instead",
        replaceWith = ReplaceWith("requestPlayerAccess()")
    )
    override fun showNetflixAccessUIIfNecessary() {
        launch {
            // Passes true where requestPlayerAccess passes false; the result is dropped, so
            // callers get no outcome from this path.
            client.requestAccess(true)
        }
    }

    suspend fun connect() {
        client.connect()
    }

    suspend fun disconnect() {
        client.disconnect()
    }

    /**
     * Subscribe to status updates
     */
    override fun registerEventHandler(handler: EventHandler) {
        client.registerEventHandler(handler)
    }

    /**
     * Unsubscribe from status updates
     */
    override fun unregisterEventHandler(handler: EventHandler) {
        client.unregisterEventHandler(handler)
    }

    /**
     * Shows the Netflix Access button in the top right corner
     */
    override fun showNetflixAccessButton(activity: Activity) {
        // The one-argument overload always places the button at top right.
        showNetflixAccessButton(activity, Location.TopRight)
    }

    /**
     * Shows the Netflix Access "button" only, does not check for Access status
     */
    override fun showNetflixAccessButton(activity: Activity, location: Location) {
        client.showAccessButton(activity, location)
    }

    /**
     * Hides the Netflix Access button
     */
    override fun hideNetflixAccessButton(activity: Activity) {
        client.hideAccessButton(activity)
    }

    override fun showParentalGateModal(callback: Callback<ParentalGateResult>) {
        launch {
            val result = client.showParentalGate()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun presentUpgradeMembership() {
        // Unlike the other calls, this whole coroutine runs on the main thread, since the client
        // call is started there directly.
        launch(Dispatchers.Main){
            client.presentUpgradeMembership()
        }
    }

    /** Checks access now, for the SDK's own screens. */
    fun accessChecker(): AccessChecker = object : AccessChecker {
        override suspend fun checkAccess() = PlayerAccessOutcome(client.checkAccess())
    }

    /** The access check's results, for the deep links that wait for access. */
    fun accessStateSource(): PlayerAccessStateSource = object : PlayerAccessStateSource {
        override fun accessStates() = client.accessResults().map(::PlayerAccessOutcome)
    }

    /** Forgets the last access check (headless command). */
    suspend fun resetLastPlayerAccess() = disconnect()

    /** Checks access again (headless command). */
    suspend fun checkPlayerAccess() = connect()

    companion object
}
