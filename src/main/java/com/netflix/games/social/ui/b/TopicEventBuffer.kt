/*
 * Filters topic events by their updatedAt, keeping the newest value passed on for each topic in a
 * concurrent map.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.service.nrts.model.TopicEvent

/**
 * Holds back a topic's event that is not newer than the last one handed on for that topic (a repeat that a
 * subscription's renewal brings again, or one that arrives late); a new subscription of a topic starts afresh.
 */
class TopicEventBuffer {
    private val lastUpdatedAt = java.util.concurrent.ConcurrentHashMap<String, Long>()

    fun onSubscribed(topics: List<String>) {
        // Forgetting the mark lets the first event after a new subscription pass, whatever its
        // time.
        topics.forEach { lastUpdatedAt.remove(it) }
    }

    /** True when the event is held back. */
    fun buffer(topic: String, event: TopicEvent): Boolean {
        // Events other than TopicData always pass and never change the map.
        if (event !is TopicEvent.TopicData) return false
        val last = lastUpdatedAt[topic]
        // With 100 recorded, an event at 100 or 90 is held back; one at 101 passes and becomes the
        // new mark.
        if (last != null && event.updatedAt <= last) return true
        lastUpdatedAt[topic] = event.updatedAt
        return false
    }
}
