/*
 * Logs each result from the agent's results flow, reporting success or failure with the topic
 * name. The subscription handler uses it as the collector for that flow, with the same log tag.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.model.TopicResult as SubscriptionResult
import kotlinx.coroutines.flow.FlowCollector

object SubscriptionResultLogger : FlowCollector<SubscriptionResult> {
    private const val TAG = "nf_socialSubscriptionHandler"

    override suspend fun emit(value: SubscriptionResult) {
        when (value) {
            is SubscriptionResult.Success -> Log.d(TAG, "Subscription successful! topic: ${value.topicName}")
            is SubscriptionResult.Failure -> Log.d(TAG, "Subscription failed topic: ${value.topicName}")
        }
    }
}
