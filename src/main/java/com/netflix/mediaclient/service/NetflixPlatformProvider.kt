/*
 * Keeps one process-wide platform, built on the first getOrCreateNetflixPlatform call and returned
 * unchanged afterwards, and lets callers reach its agents. Listener registration and waitForAgent
 * work only once that platform exists; before then they report failure at once rather than
 * queueing. The session id and SDK type are exposed both as properties and as renamed getter
 * functions for callers that use the function form.
 */
package com.netflix.mediaclient.service

import com.netflix.cl.model.game.GameSdkType
import com.netflix.games.cl.ClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Provider for [NetflixPlatform]
 */
object NetflixPlatformProvider {
    @get:Synchronized
    val netflixPlatform: NetflixPlatform?
        get() = netflixPlatformProperty

    /**
     * The JVM getter is renamed because the explicit getNetflixPlatformProperty function below
     * would otherwise clash with the property's generated getter of the same signature.
     */
    @get:JvmName("netflixPlatformPropertyValue")
    var netflixPlatformProperty: NetflixPlatformImpl? = null
        private set

    /** The same platform, for the callers that ask for it as a function. */
    fun getNetflixPlatformProperty(): NetflixPlatformImpl? = netflixPlatformProperty

    /**
     * Null when no platform exists yet or no GameSessionAgent is registered with it.
     */
    val gamePlaySessionId: String?
        get() =
            netflixPlatformProperty
                ?.getAgentRepository()
                ?.getAgent(com.netflix.nfgsdk.internal.gamesession.GameSessionAgent::class.java)
                ?.getGamePlaySessionId()

    // The requests read these in the getter form.
    @JvmName("gamePlaySessionIdValue")
    fun getGamePlaySessionId(): String? = gamePlaySessionId

    @JvmName("gameSdkTypeValue")
    fun getGameSdkType(): GameSdkType = gameSdkType

    val gameSdkType: GameSdkType
        get() = when (com.netflix.games.SdkPlatform.UNITY) {
            com.netflix.games.SdkPlatform.ANDROID -> GameSdkType.Android
            com.netflix.games.SdkPlatform.UNITY -> GameSdkType.Unity
            com.netflix.games.SdkPlatform.C -> GameSdkType.C
        }

    @Synchronized
    fun getOrCreateNetflixPlatform(
        clientContext: PlatformClientContext,
        clLogger: ClLogger = com.netflix.games.cl.DefaultClLogger(),
    ): NetflixPlatform {
        // Later calls ignore their arguments and return the first platform, even with a different
        // client context or logger.
        if (netflixPlatformProperty != null) {
            return netflixPlatformProperty!!
        }
        netflixPlatformProperty = NetflixPlatformFactory.createNetflixPlatform(clientContext, clLogger)
        return netflixPlatformProperty!!
    }

    @Synchronized
    fun <T : Agent> registerAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<T>) {
        if (netflixPlatformProperty != null) {
            netflixPlatformProperty!!.addAgentReadyListener(clazz, listener)
        } else {
            listener.onFailed()
        }
    }

    suspend fun <T : Agent> waitForAgent(clazz: Class<T>): T? = suspendCancellableCoroutine {
        registerAgentReadyListener(
            clazz,
            AgentContinuationListener(it)
        )
    }

    private class AgentContinuationListener<T : Agent>(private val continuation: Continuation<T?>) :
        AgentReadyListener<T> {
        override fun onReady(agent: T) {
            continuation.resume(agent)
        }

        override fun onFailed() {
            continuation.resume(null)
        }

    }
}
