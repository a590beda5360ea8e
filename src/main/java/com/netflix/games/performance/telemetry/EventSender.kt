/*
 * Sends telemetry through the client-logging logger. EventSenderImpl logs typed game events as
 * generic in-game events, and raw events as InGameEventBase records stamped with the play session
 * and SDK type. PlayerAttributionConfigImpl answers from the SDK config's analytics flag and logs
 * that answer at debug level.
 */
package com.netflix.games.performance.telemetry

import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.games.cl.ClLogger
import com.netflix.games.common.ClientInfo
import com.netflix.mediaclient.service.ServiceMetrics
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.GameAppContext

/** Sends the game's in-game events and its raw client-logging events. */
interface EventSender {
    fun send(event: InGameEvent)

    fun sendClEvent(eventType: String, values: String)
}

/** Logs each game event as its JSON, and each raw client-logging event as an in-game event of the current play session. */
internal class EventSenderImpl(
    private val clientInfo: ClientInfo,
    private val logger: ClLogger,
    private val serviceMetrics: ServiceMetrics,
    private val appContext: GameAppContext,
) : EventSender {
    override fun send(event: InGameEvent) {
        clientInfo.debug(TAG) { "send ${event.name} (${appContext.getPackageName()})" }
        // The event as its JSON: a Custom event's data, any other event's own fields.
        logger.logEvent(GenericInGameEvent.from(event, null))
    }

    /**
     * Raw events skip the debug line that send writes.
     */
    override fun sendClEvent(eventType: String, values: String) = log(eventType, values)

    private fun log(name: String, extra: String?) {
        // The session id and SDK type are read at send time, so each event carries the session in
        // force when it is logged.
        logger.logEvent(
            InGameEventBase(name, extra, serviceMetrics.gamePlaySessionId(), serviceMetrics.gameSdkType(), null),
        )
    }

    private companion object {
        const val TAG = "EventSenderImpl"
    }
}

/** Whether the game may turn player attribution on. */
interface PlayerAttributionConfig {
    fun shouldEnablePlayerAttribution(): Boolean
}

/** Player attribution follows the app's analytics setting in the SDK config. */
internal class PlayerAttributionConfigImpl(
    private val configAgent: SdkConfigAgent,
    private val serviceMetrics: ServiceMetrics,
    private val logger: ClLogger,
    private val clientInfo: ClientInfo,
) : PlayerAttributionConfig {
    /**
     * also logs the value without changing it, so the result is exactly isAnalyticsEnabled.
     */
    override fun shouldEnablePlayerAttribution(): Boolean = configAgent.isAnalyticsEnabled().also {
        clientInfo.debug("PlayerAttributionConfig") { "shouldEnablePlayerAttribution=$it (${serviceMetrics.gameSdkType()})" }
    }
}
