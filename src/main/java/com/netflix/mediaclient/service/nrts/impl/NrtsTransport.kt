/*
 * Declares the contracts between the real-time client and the channel beneath it, and between the
 * client and its subscriptions.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import com.netflix.mediaclient.service.transport.TransportListener

/** The channel that the real-time client sends its requests on and hears the server's messages from. */
interface NrtsTransport {
    fun isOpen(): Boolean

    fun addListener(listener: TransportListener)

    /**
     * The Boolean reports whether the text was taken for sending, and isOpen can be checked first.
     */
    fun send(s: String): Boolean
}

/** The real-time client's name for its transport. */
typealias NrtsWebSocket = NrtsTransport

/** What the real-time client tells its subscriptions: the connection, each topic's subscription and the topics' events. */
interface NrtsStateListener {
    fun onConnectionStateChanged(connected: Boolean)

    fun onSubscriptionStateChanged(topic: NrtsTopic, subscribed: Boolean)

    fun onEvent(event: TopicEvent)
}
