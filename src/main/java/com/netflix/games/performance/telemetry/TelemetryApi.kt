/*
 * Declares the game's telemetry entry points: logging named in-game events and asking through a
 * callback whether player attribution may be on, with an extended form that answers that question
 * synchronously and also sends client-logging events.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Callback

/**
 * In-game telemetry: the game's own events, and whether player attribution may be turned on.
 */
interface TelemetryApi {
    fun logEvent(event: InGameEvent)

    fun shouldEnablePlayerAttribution(callback: Callback<Boolean>)
}

interface TelemetryExtendedApi {
    fun shouldEnablePlayerAttribution(): Boolean

    /** Sends a client-logging event of the given type with its values (a JSON object). */
    fun sendCLEvent(eventType: String, values: String)
}

/**
 * An event that the game logs, by name.
 */
abstract class InGameEvent(val name: String)
