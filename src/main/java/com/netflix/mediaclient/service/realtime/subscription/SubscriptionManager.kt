/*
 * Hands out one shared event flow per topic and keeps the topic subscribed on the transport only
 * while that flow has collectors. The transport reports back to this object as its listener.
 * Events go to the matching topic flow, and connection and subscription changes are re-emitted on
 * two separate flows. An entry lives until unsubscribe by name or an end-of-topic event removes
 * it. start only starts the transport.
 */
package com.netflix.mediaclient.service.realtime.subscription

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.agent.NrtsSubscription as Subscription
import com.netflix.mediaclient.service.nrts.impl.NrtsConfig as TransportHost
import com.netflix.mediaclient.service.nrts.impl.NrtsStateListener as TransportListener
import com.netflix.mediaclient.service.nrts.impl.NrtsTransport as TransportConnector
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClient as DefaultTransport
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClientApi as Transport
import com.netflix.mediaclient.service.nrts.model.NrtsTopic as Topic
import com.netflix.mediaclient.service.nrts.model.SessionState as ConnectionState
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import com.netflix.mediaclient.service.nrts.model.TopicResult as SubscriptionState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * SubscriptionManager maps topics to shared subscription flows. A topic is kept subscribed on the transport while
 * its flow has collectors.
 */
class SubscriptionManager(connector: TransportConnector, private val host: TransportHost, private val scope: CoroutineScope) :
        TransportListener {

    private companion object : LogTag("nf_nrts_SubscriptionManager")

    /**
     * Built with this manager as its listener, so the onEvent and state-change callbacks below are
     * driven by this transport.
     */
    private val transport: Transport = DefaultTransport(connector, host, this)
    /**
     * Keyed by topic.hashCode(), so topics whose hash codes are equal share one entry.
     */
    private val subscriptions = ConcurrentHashMap<Int, Subscription>()
    /**
     * No replay and no buffer: a state emitted while nobody collects is lost, and emit waits for
     * every current collector.
     */
    private val metricsEvents = MutableSharedFlow<SubscriptionState>()
    private val metricsEventsFlow: SharedFlow<SubscriptionState> = metricsEvents

    private val compositeEvents = MutableSharedFlow<ConnectionState>()
    private val compositeEventsFlow: SharedFlow<ConnectionState> = compositeEvents

    fun start() {
        transport.start()
    }

    @Synchronized
    fun subscribe(topic: Topic): Flow<TopicEvent> {
        val existingSubscription = subscriptions[topic.hashCode()]
        if (existingSubscription != null) {
            Log.d(logTag, "subscribe: subscription exist topic: $topic, just return shared flow")
            // Later callers share the same flow and its collector count, so no second transport
            // subscribe is sent here.
            return existingSubscription.flow.asSharedFlow()
        }

        // Otherwise set up a new subscription flow; the number of its collectors decides when the topic is
        // subscribed and unsubscribed on the transport.
        val flow = MutableSharedFlow<TopicEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val subscriptionCount = flow.subscriptionCount

        val nullableSubscriberFlow = subscriptionCount.map { it > 0 }
        // The count of 0 at creation maps to false and is dropped by dropWhile, so nothing is sent
        // before the first collector. After that, counts 1, 2, 1, 0 give true, true, true, false,
        // which distinctUntilChanged reduces to one subscribe and one unsubscribe.
        val inverseNullableSubscriberFlow = nullableSubscriberFlow.dropWhile { !it }.distinctUntilChanged()

        val disposableFlow = inverseNullableSubscriberFlow.onEach { it ->
            if (it) {
                transport.subscribe(topic)
            } else if (transport.isConnected()) {
                transport.unsubscribe(topic)
            }
        }
        // The job watches the collector count until remove cancels it.
        val parentJob = disposableFlow.launchIn(scope)
        val subscription = Subscription(topic, flow, parentJob)
        subscriptions[topic.hashCode()] = subscription

        return subscription.flow.asSharedFlow()
    }

    override fun onConnectionStateChanged(connected: Boolean) {
        // Launched so the transport's callback does not wait on slow collectors.
        scope.launch {
            val state = if (connected) {
                ConnectionState.Open()
            } else {
                ConnectionState.Close()
            }

            compositeEvents.emit(state)
        }
    }

    fun connectionStates(): Flow<ConnectionState> = compositeEventsFlow

    @Synchronized
    fun unsubscribe(name: String) {
        // ConcurrentHashMap iteration tolerates removal inside the loop, so every entry whose
        // topic has this name is removed.
        val subscriptionList = subscriptions.values
        for (subscription in subscriptionList) {
            if (subscription.topic.name == name) {
                // remove synchronizes on the same monitor, which the JVM lets this thread
                // re-enter.
                remove(subscription.topic)
            }
        }
    }

    override fun onSubscriptionStateChanged(topic: Topic, subscribed: Boolean) {
        scope.launch {
            val state = if (subscribed) {
                SubscriptionState.Success(topic.name)
            } else {
                SubscriptionState.Failure(topic.name, "unknown")
            }

            metricsEvents.emit(state)
        }
    }

    @Synchronized
    private fun remove(topic: Topic) {
        // Cancelling the count watcher first means collectors leaving later cannot send another
        // unsubscribe. The transport unsubscribe below runs whatever the connection state.
        subscriptions.remove(topic.hashCode())?.countJob?.cancel()
        transport.unsubscribe(topic)
    }

    override fun onEvent(event: TopicEvent) {
        val subscription = subscriptions[event.topic.hashCode()]

        if (subscription != null) {
            scope.launch {
                // The one-slot DROP_OLDEST buffer keeps emit from suspending, and with no
                // collectors the event is discarded.
                subscription.flow.emit(event)
                // The end event is handed to the flow before the entry is removed.
                if (event is TopicEvent.EndOfTopic) {
                    remove(event.topic)
                }
            }
        } else {
            Log.w(logTag, "Did not find subscription for event received for topic ${event.topic}")
        }
    }

    fun subscriptionStates(): Flow<SubscriptionState> = metricsEventsFlow

}
