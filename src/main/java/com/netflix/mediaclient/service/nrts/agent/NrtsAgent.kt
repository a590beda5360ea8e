/*
 * Exposes topic subscriptions as a service agent by forwarding subscribe, unsubscribe, the result
 * stream and the state stream to one lazily built NrtsMetrics instance. That instance is created
 * on first use from an NrtsTopics wrapping this agent, the metric config and the agent itself.
 * doInit calls start on it and then reports successful initialisation.
 */
package com.netflix.mediaclient.service.nrts.agent

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.nrts.impl.LazyAgent as NrtsTopics
import com.netflix.mediaclient.service.nrts.impl.NrtsConfig as MetricConfig
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.model.SessionState as NrtsState
import com.netflix.mediaclient.service.nrts.model.TopicEvent as NrtsTopicEvent
import com.netflix.mediaclient.service.nrts.model.TopicRepository as NrtsService
import com.netflix.mediaclient.service.nrts.model.TopicResult as NrtsNotification
import com.netflix.mediaclient.service.realtime.subscription.SubscriptionManager as NrtsMetrics
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Agent implementation backed by NRTS transport
 */
class NrtsAgent(
    context: PlatformClientContext,
    channelHandlers: List<String>,
    metric: MetricConfig,
    cl: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
) : ServiceAgent(context, channelHandlers, cl), NrtsService {

    private val metricEnabled: Boolean = metric.enabled
    /**
     * Built on the first call to any forwarding method or to doInit; Kotlin's default lazy is
     * synchronized, so concurrent first calls share one instance.
     */
    private val lazyMetrics: NrtsMetrics by lazy { NrtsMetrics(NrtsTopics(this), metric, this) }

    override val agentName = "NrtsAgent"

    override fun results(): Flow<NrtsNotification> {
        return lazyMetrics.subscriptionStates()
    }

    override fun unsubscribe(topic: String) {
        lazyMetrics.unsubscribe(topic)
    }

    override fun state(): Flow<NrtsState> {
        return lazyMetrics.connectionStates()
    }

    override fun subscribe(topic: NrtsTopic): Flow<NrtsTopicEvent> {
        return lazyMetrics.subscribe(topic)
    }

    override fun doInit() {
        Log.print("nf_nrts_agent", "doInit " + hashCode())
        // start runs before initCompleted, so OK is reported only after start returns; if start
        // throws, OK is never reported.
        lazyMetrics.start()
        initCompleted(CommonStatus.OK)
    }

    companion object
}
