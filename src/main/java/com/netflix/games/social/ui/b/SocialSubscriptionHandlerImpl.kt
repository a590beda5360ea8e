/*
 * Subscribes the current player to each NrtsTopic through the platform's NrtsAgent and passes
 * incoming events to the injected handler. Calls to subscribe run one at a time under a mutex.
 * Each call stores one flow per topic in flowsByTopic and then starts collectEvents, which
 * collects the stored flows in parallel. A second job forwards the agent's subscription results to
 * SubscriptionResultLogger. unsubscribe stops collection and drops each stored topic.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.getAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.games.social.ui.nrts.NrtsEventHandler as SocialEventHandler
import com.netflix.mediaclient.service.nrts.model.NrtsTopic as TopicSubscription
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import com.netflix.mediaclient.service.nrts.model.TopicRepository as NrtsAgent
import com.netflix.mediaclient.service.nrts.request.TopicParameters
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class SocialSubscriptionHandlerImpl (
    private val userAgent: UserAgent,
    private val environment: SocialEventHandler,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName("SocialSubscriptionHandlerImpl")
    ) : SocialSubscriptionHandler, NrtsAgent.Listener, CoroutineScope {
    /**
     * Only subscribe sets this to true. Together with currentPlayerId it decides whether a later
     * subscribe is skipped or resubscribes. After a direct unsubscribe, currentPlayerId is null,
     * so a later subscribe with a non-null player counts as a change.
     */
    private var subscribed = false
    private val topics: List<String> = NrtsTopic.entries.map { it.topic }
    private var currentPlayerId: String? = null
    private val lock = Any()
    private val subscribeMutex = Mutex()
    private var collectJob: Job? = null
    private var subscribeJob: Job? = null
    private val flowsByTopic = ConcurrentHashMap<String, Flow<TopicEvent>>()
    private val eventBuffer = TopicEventBuffer()

    override fun collectEvents() {
        Log.d(TAG, "collectEvents alreadyOn: ${collectJob != null}")
        // Only one collection job runs at a time. subscribe cancels and clears it first, so the
        // next call collects the new flows.
        if (collectJob != null) return
        collectJob = launch {
            // The map is copied once under the shared lock, so flows added later are not collected
            // by this job.
            val topicsCopy = synchronized(lock) { flowsByTopic.toMap() }
            val jobs = topicsCopy.map { (topic, flow) ->
                async {
                    flow?.collect { event ->
                        Log.d(TAG, "Received event $event for topic $topic")
                        // Events the buffer does not hold back go straight to the handler
                        if (eventBuffer.buffer(topic, event).not()) {
                            environment.onNrtsEvent(topic, event)
                        }
                    }
                }
            }
            // Keeps collectJob active until every topic flow ends or is cancelled.
            jobs.joinAll()
        }
    }


    override fun subscribe(source: String) {
        // The mutex serialises calls, so two launches cannot interleave the check and the
        // resubscription.
        launch { subscribeMutex.withLock {
            val newProfileId = userAgent.currentPlayerId
            // Example: if subscribed as player A and the current player is now B, unsubscribe runs
            // and the full subscription proceeds for B. If the player is still A, the call returns
            // early.
            if (subscribed && currentPlayerId != newProfileId) {
                Log.d(TAG, "Profile switch detected, resubscribing. Old: $currentPlayerId, New: $newProfileId")
                unsubscribe()
                subscribed = false
            } else if (subscribed) {
                Log.d(TAG, "Already subscribed to Topics with same profile, skip source: $source")
                return@launch
            }

            Log.d(TAG, "Subscribe to Topics source: $source")
            // Both jobs are cancelled before new flows are stored, so collection restarts from a
            // fresh copy and result logging restarts on the new agent.
            collectJob?.cancel()
            collectJob = null
            subscribeJob?.cancel()
            subscribeJob = null
            // The as cast throws if the registry yields null or another type.
            val nrtsAgent = NetflixPlatformProvider.getNetflixPlatformProperty()?.getAgentRegistry()?.getAgent("NrtsAgent") as NrtsAgent

            // With no current player id, no topics are subscribed, yet subscribed still becomes
            // true and collection starts over whatever flows are stored.
            newProfileId?.let {
                currentPlayerId = newProfileId

                for (topic in topics) {
                    // Same lock that guards the copy in collectEvents and the removals in
                    // unsubscribe.
                    synchronized(lock) {
                        val subscription = createSubscription(topic, newProfileId)
                        flowsByTopic[topic] = nrtsAgent.subscribe(subscription)
                    }
                }
                eventBuffer.onSubscribed(topics)
            }
            subscribed = true
            collectEvents()
            // Logs subscription results until the job is cancelled
            if (subscribeJob == null) {
                subscribeJob = launch {
                    nrtsAgent.results().collect { result ->
                        SubscriptionResultLogger.emit(result)
                    }
                }
            }
        } }
    }

    override fun unsubscribe() {
        Log.d(TAG, "Unsubscribing from topics, currentPlayerId: $currentPlayerId")
        collectJob?.cancel()
        collectJob = null
        val nrtsAgent = NetflixPlatformProvider.getNetflixPlatformProperty()?.getAgentRegistry()?.getAgent("NrtsAgent") as NrtsAgent
        // Only topics still in the map reach the agent, so a repeated unsubscribe makes no agent
        // calls.
        for (topic in topics) {
            synchronized(lock) {
                if (flowsByTopic.containsKey(topic)) {
                    nrtsAgent.unsubscribe(
                        topic
                    )
                    flowsByTopic.remove(topic)
                }
            }
        }

        currentPlayerId = null
    }

    /**
     * Each topic gets its own subscription, whose parameters carry the player id under "ucid".
     */
    private fun createSubscription(topic: String, playerId: String): TopicSubscription {
        val topicParams = JSONObject().apply {
            put("ucid", playerId)
        }
        val subscriptionParameters = TopicParameters(topicParams)
        return TopicSubscription(topic, subscriptionParameters)
    }

    companion object {
        private const val TAG = "nf_socialSubscriptionHandler"
    }
}
