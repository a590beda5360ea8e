package com.netflix.mediaclient.service.nrts.model

import kotlinx.coroutines.flow.Flow

interface TopicRepository {
    fun state(): Flow<SessionState>
    fun subscribe(topic: NrtsTopic): Flow<TopicEvent>
    /**
     * Takes a subscription id such as the one carried by TopicData.
     */
    fun unsubscribe(subscriptionId: String)
    fun results(): Flow<TopicResult>

    interface Listener {
    }

}
