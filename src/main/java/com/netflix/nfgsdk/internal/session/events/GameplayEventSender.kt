/*
 * Queues gameplay events under a lock and writes each one to the event sink, under the metric that
 * matches the event's type.
 */
package com.netflix.nfgsdk.internal.session.events

import android.content.Context
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.nfgsdk.internal.eventsink.EventSink

/**
 * Hands the gameplay events to the host app, through its event sink; events are queued and written
 * in order when flushed.
 */
internal class GameplayEventSender(private val context: Context) {
    /**
     * Every read or change of the list holds the list's own monitor.
     */
    private val queue = ArrayList<DiscreteEvent>()

    fun send(event: DiscreteEvent) {
        synchronized(queue) { queue += event }
        // Every send flushes at once, so an event stays in the queue only between being added and
        // this call.
        flush()
    }

    fun sendStart(event: GameplayStart) = send(event)

    fun flush() {
        // The copy and clear happen inside the lock, while logging happens outside it. An event
        // added during logging waits for the next flush.
        val events = synchronized(queue) { queue.toList().also { queue.clear() } }
        events.forEach { EventSink.logEvent(context, metricOf(it).metric, it.toJSONObject().toString()) }
    }

    /**
     * Maps each event to its sink metric. Any other DiscreteEvent throws IllegalArgumentException
     * out of flush, and so out of send.
     */
    private fun metricOf(event: DiscreteEvent) = when (event) {
        is GameplayStart -> EventSink.Metric.GAME_PLAY_EVENT_START
        is GameHeartbeat -> EventSink.Metric.GAME_PLAY_EVENT_HEARTBEAT
        is GameplayStop -> EventSink.Metric.GAME_PLAY_EVENT_STOP
        else -> throw IllegalArgumentException("Not a gameplay event: ${event.javaClass.simpleName}")
    }
}
