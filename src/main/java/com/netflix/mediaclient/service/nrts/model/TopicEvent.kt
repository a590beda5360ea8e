/*
 * Events for one topic: a data update with its subscription id and update time, or the topic's
 * end.
 */
package com.netflix.mediaclient.service.nrts.model

sealed interface TopicEvent {
    val topic: NrtsTopic

    data class TopicData(
        val subscriptionId: String,
        val updatedAt: Long,
        val data: NrtsData,
        override val topic: NrtsTopic
    ) : TopicEvent

    data class EndOfTopic(
        override val topic: NrtsTopic
    ) : TopicEvent
}
