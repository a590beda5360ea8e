/*
 * Splits the real-time client into two faces. Subscriptions call one to start the client and to
 * change topics. Message handlers call the other back with subscribe answers and topic events.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.client.subscription.Subscription
import com.netflix.mediaclient.service.nrts.impl.event.SubscribeResponseData
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.model.TopicEvent

/** The real-time client as its subscriptions use it: topics subscribed and unsubscribed over the server's channel. */
interface NrtsClientApi {
    fun start()

    fun isConnected(): Boolean

    fun isEnabled(): Boolean

    fun subscribe(p0: NrtsTopic)

    fun unsubscribe(p0: NrtsTopic)
}

/** What the handlers of the server's real-time messages tell the client, and the subscriptions they look up by id. */
interface NrtsEventListener {
    fun onSubscribeResponse(p0: SubscribeResponseData)

    fun onTopicUpdates(p0: List<TopicEvent>)

    /**
     * A null result means that no subscription matches the id.
     */
    fun getTopic(p0: String): Subscription?
}
