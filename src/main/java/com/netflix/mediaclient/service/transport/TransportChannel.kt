/*
 * Describes the channel by a two-state status, a listener list and a send that reports success.
 * Aliases name the websocket agent and its listener as the transport's own types.
 */
package com.netflix.mediaclient.service.transport

import com.netflix.mediaclient.service.websocket.WebsocketAgent

/** The platform's channel to the server that real-time messages travel on. */
interface TransportChannel {
    /** OPEN once the server has accepted the channel, so that messages can be sent. */
    enum class State { OPEN, CLOSED }

    fun getState(): State

    fun addListener(listener: TransportListener)

    fun send(message: String): Boolean
}

/** The agent that holds the channel: the gaming websocket's. */
typealias TransportAgent = WebsocketAgent

/** Hears the channel open and close, and its messages. */
typealias TransportListener = com.netflix.mediaclient.service.websocket.WebSocketListener
