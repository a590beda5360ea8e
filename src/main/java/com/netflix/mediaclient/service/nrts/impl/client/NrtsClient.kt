/*
 * Bridges a websocket connection to topic subscriptions and their events. start registers the
 * client as the socket's listener, and whenever the socket is or becomes open, the client marks
 * itself connected, tells the state listener and sends whatever combined request the registry
 * builds for its topics. Incoming text goes through the parser, which yields a handler or null;
 * errors a handler throws are logged, not propagated. Subscribe responses update the registry
 * before per-topic results are reported, and topic updates are forwarded one by one to the state
 * listener.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.LogEntry as ErrorLog
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.client.logging.NrtsLogger as DefaultHandlers
import com.netflix.mediaclient.service.nrts.impl.NrtsConfig as NrtsStore
import com.netflix.mediaclient.service.nrts.impl.NrtsStateListener
import com.netflix.mediaclient.service.nrts.impl.NrtsWebSocket
import com.netflix.mediaclient.service.nrts.impl.client.SubscriptionManager as TopicRegistry
import com.netflix.mediaclient.service.nrts.impl.event.NrtsMessageParser as EventHandlers
import com.netflix.mediaclient.service.nrts.impl.event.SubscribeResponseData
import com.netflix.mediaclient.service.nrts.model.NrtsTopic as TopicSubscriber
import com.netflix.mediaclient.service.nrts.model.TopicEvent as TopicUpdate
import com.netflix.mediaclient.service.websocket.WebSocketEvent
import com.netflix.mediaclient.service.websocket.WebSocketListener

class NrtsClient(
    private val webSocket: NrtsWebSocket,
    private val store: NrtsStore,
    private val stateListener: NrtsStateListener
) : WebSocketListener,
    NrtsClientApi, NrtsEventListener {

    /**
     * The registry gets a send function and a connectivity check that reads isOpen at call time,
     * so it always sees the current state.
     */
    private val topicRegistry = TopicRegistry({ message -> webSocket.send(message) }, { isConnected() })

    private var isOpen = false

    private val handlers = EventHandlers(this, DefaultHandlers)

    private fun subscribeToTopics() {
        val request = topicRegistry.buildRequestForAllTopics()
        Log.d(getLogTag(), "subscribeToTopics: $request")
        if (request != null) {
            webSocket.send(request)
        }
    }

    /**
     * Returns true whenever the parser produced a handler, and false only for messages it does not
     * recognize.
     */
    override fun onMessage(message: String): Boolean {
        val handler = handlers.parse(message)
        return if (handler != null) {
            try {
                handler.handle()
            } catch (e: Throwable) {
                val errorLog = ErrorLog()
                errorLog.setMessage("Failed to execute ${handler.type}")
                errorLog.setThrowable(e)
                // Fall back to the client's own tag when the error log carries none
                val tag = errorLog.getTag() ?: getLogTag()
                val throwable = errorLog.getThrowable()
                val errorMessage = errorLog.getMessage()
                if (throwable != null) {
                    Log.e(tag, throwable, errorMessage)
                } else if (errorMessage != null) {
                    Log.e(tag, errorMessage)
                }
            }
            // True is returned even after a handler failure, so the caller treats the message as
            // consumed.
            true
        } else {
            Log.d(getLogTag(), " Not handling: $message")
            false
        }
    }


    override fun isConnected(): Boolean = isOpen

    /**
     * Must run before any socket events reach this client, because this is where it registers as
     * listener; if the socket is already open it repeats the onOpen steps directly.
     */
    override fun start() {
        Log.d(getLogTag(), "start: NRTS ")
        webSocket.addListener(this)
        if (webSocket.isOpen()) {
            Log.d(getLogTag(), "start: websocket is ready, subscribe to get devices")
            isOpen = true
            stateListener.onConnectionStateChanged(true)
            subscribeToTopics()
        }
    }

    override fun onOpen(p0: WebSocketEvent.Open) {
        Log.d(getLogTag(), "onOpen:: $p0")
        isOpen = true
        stateListener.onConnectionStateChanged(true)
        subscribeToTopics()
    }

    /**
     * The registry is updated first, so the lookups below see the response's effect; topics
     * without a subscriptionId are skipped, and that id is used as the lookup name.
     */
    override fun onSubscribeResponse(p0: SubscribeResponseData) {
        topicRegistry.onSubscribeResponse(p0.operationId, p0.topics)

        p0.topics
            .forEach { topic ->
                topic.subscriptionId?.let {
                    topicRegistry.findByName(it)?.run {
                        stateListener.onSubscriptionStateChanged(this.topic, topic.success)
                    }
                }
            }
    }

    override fun subscribe(p0: TopicSubscriber) {
        topicRegistry.subscribe(p0)
    }

    /**
     * Sends raw text straight to the socket, bypassing the registry.
     */
    fun send(p0: String) = webSocket.send(p0)

    override fun getTopic(p0: String) = topicRegistry.findByName(p0)

    override fun isEnabled(): Boolean {
        return store.enabled
    }

    override fun unsubscribe(p0: TopicSubscriber) {
        topicRegistry.unsubscribe(p0)
    }

    override fun onTopicUpdates(p0: List<TopicUpdate>) {
        for (pds in p0) {
            stateListener.onEvent(pds)
        }
    }

    /**
     * Only clears the flag; subscriptions are sent again by the next onOpen.
     */
    override fun onClose() {
        isOpen = false
        Log.d(getLogTag(), "onClose:: $isOpen")
        stateListener.onConnectionStateChanged(isOpen)
    }

    private companion object : LogTag("nf_nrts_client")
}
