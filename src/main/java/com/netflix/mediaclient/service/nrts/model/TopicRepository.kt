package com.netflix.mediaclient.service.nrts.model

import kotlinx.coroutines.flow.Flow

interface TopicRepository {
    fun state(): Flow<SessionState>
    fun subscribe(topic: NrtsTopic): Flow<TopicEvent>
    /**
     * Takes a topic's name: every subscription of that topic ends.
     */
    fun unsubscribe(topic: String)
    fun results(): Flow<TopicResult>

    interface Listener {
    }

}
