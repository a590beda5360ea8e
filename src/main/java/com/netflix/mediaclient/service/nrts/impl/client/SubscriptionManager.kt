/*
 * Keeps the client's subscriptions and the requests still waiting for a reply, guarded by the
 * instance lock in every method except findByName. subscribe adds a subscription and sends a
 * one-item request through sendRequest, while buildRequestForAllTopics builds one request for the
 * whole list and returns its JSON instead of sending it. onSubscribeResponse matches a reply to
 * its pending request by id and copies the returned subscription ids onto that request's entries
 * by position. Request ids take the form O-1, O-2 and so on, drawn from one shared counter.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.client.subscription.Subscription
import com.netflix.mediaclient.service.nrts.impl.event.Topic as SubscriptionResponse
import com.netflix.mediaclient.service.nrts.model.NrtsTopic as SubscriptionTopic
import java.util.concurrent.atomic.AtomicInteger

class SubscriptionManager(
    private val sendRequest: (String) -> Boolean,
    private val cancelRequest: (String) -> Boolean
) {

    private class ClientSubscriptionLog : LogTag("nf_nrts_client_ClientSubscriptionManager")

    /**
     * Keyed by request id; an entry is removed as soon as its reply arrives.
     */
    private val pendingRequests = mutableMapOf<String, SubscriptionRequest>()
    private val subscriptions = mutableListOf<Subscription>()
    private val requestIds = AtomicInteger(1)

    @Synchronized
    fun unsubscribe(topic: SubscriptionTopic) {
        /**
         * Matches by reference identity, while subscribe checks for an existing topic with
         * equality.
         */
        val all = subscriptions.filter { it.topic === topic }
        if (all.isEmpty()) return

        Log.d(
            log.logTag,
            "unsubscribe:: removing ${all.size} subscriptions of ${topic.name}."
        )
        subscriptions.removeAll(all)
    }

    fun buildRequestForAllTopics(): String? = synchronized(this) {
        // Clearing first means a reply to any earlier request no longer finds its entry and is
        // ignored.
        pendingRequests.clear()
        if (subscriptions.size > 0) {
            Log.d(
                "nf_nrts",
                "getSubscriptionRequestForAllSubscribedTopics:${subscriptions.size} , " +
                    subscriptions.toList().joinToString()
            )
            // toList takes a copy, so later subscribe or unsubscribe calls do not change this
            // request.
            val request =
                SubscriptionRequest("O-${requestIds.getAndIncrement()}", subscriptions.toList())
            pendingRequests[request.id()] = request
            request.toJson()
        } else {
            null
        }
    }

    /**
     * Compares the argument with each subscription's subscriptionId and returns the first match,
     * or null.
     */
    fun findByName(topicName: String): Subscription? = subscriptions.firstOrNull { it.subscriptionId == topicName }

    @Synchronized
    fun onSubscribeResponse(requestId: String, responses: List<SubscriptionResponse>) {
        val request = pendingRequests.remove(requestId)
            ?: return
        if (request.id() == requestId) {
            // Only the first minSize positions are filled: 3 responses with 5 subscriptions
            // updates entries 0 to 2.
            val size = RequestBuilder.minSize(responses, subscriptions)
            for (i in 0 until size) {
                Log.d(
                    log.logTag,
                    "Add subscription, success: ${responses[i].success}, id ${responses[i].subscriptionId}, at $i "
                )
                request.topicList()[i].subscriptionId = responses[i].subscriptionId
            }
        }
    }

    @Synchronized
    fun subscribe(topic: SubscriptionTopic) {
        val alreadySubscribed = subscriptions.find { it.topic == topic }
        if (alreadySubscribed != null) {
            Log.e(
                log.logTag,
                "We are already subscribed to topic $topic. This should NOT happen!"
            )
            return
        }
        val detachedSubscription = Subscription(topic)
        subscriptions.add(detachedSubscription)
        val request = SubscriptionRequest("O-${requestIds.getAndIncrement()}", listOf(detachedSubscription))
        // Stored before sending so that onSubscribeResponse can match the reply by its id.
        pendingRequests[request.id()] = request
        sendRequest(request.toJson())
    }

    private companion object {
        private val log = ClientSubscriptionLog()
    }
}
