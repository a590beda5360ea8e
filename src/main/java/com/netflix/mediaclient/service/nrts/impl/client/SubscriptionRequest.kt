/*
 * Pairs a request id with subscriptions and builds the payload once, at construction; toJson
 * encodes it with NrtsJson settings.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.client.subscription.Subscription

class SubscriptionRequest(
    private val requestId: String,
    private val topics: List<Subscription>
) {
    fun id(): String = requestId
    fun topicList(): List<Subscription> = topics
    private val payload = RequestBuilder.buildPayload(requestId, topics)

    fun toJson(): String = NrtsJson.json().encodeToString(SubscriptionEnvelope.serializer(), payload)
}
