/*
 * Holds the platform's agents in a map keyed by agent name and hands out the shared store, a
 * started handler thread, the game state monitor and an activity lifecycle tracker that serves as
 * both the activity tracker and the app lifecycle. Agents are found by name through the map or by
 * class through an ordered scan, and ready listeners are attached directly to the agent found by
 * class.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class AgentRepositoryImpl(
    context: PlatformClientContext,
    agentList: List<Agent>
) : AgentRepository {
    /**
     * associateBy keeps the last agent for a repeated name, and the resulting map keeps list
     * order, which getAgent scans.
     */
    private val agents = agentList.associateBy { it.agentName }.toMutableMap()
    private val activityLifecycleTracker = com.netflix.mediaclient.android.app.ActivityLifecycleTracker()
    private val gameState = com.netflix.nfgsdk.game.GameStateMonitor()
    private val ngpStore: NgpStoreApi =
        NgpStoreApi.create(context, this)
    private val handlerThread: HandlerThread = HandlerThread("nfagent").apply { start() }

    /**
     * Throws ClassCastException unless the client context wraps the Application itself.
     */
    init {
        (context.getContext() as Application).registerActivityLifecycleCallbacks(activityLifecycleTracker)
    }

    override fun getActivityTracker(): com.netflix.mediaclient.android.app.ActivityTracker = activityLifecycleTracker

    override fun getNgpStore() = ngpStore

    override fun getHandlerThread() = handlerThread

    override fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<T>) {
        // With no agent of that class, for example after clearAgents, this throws instead of
        // calling the listener's onFailed.
        val agent = getAgent(clazz)
            ?: throw IllegalStateException("Agent is not supported: ${clazz.simpleName}")
        val agentName = agent.agentName
        Log.debug(TAG, "Adding listener $listener to agent $agentName")
        @Suppress("UNCHECKED_CAST")
        agent.addListener(listener as AgentReadyListener<in Agent>)
    }

    override fun getAppLifecycle(): com.netflix.mediaclient.android.app.AppLifecycle = activityLifecycleTracker

    override fun getGameState() = gameState

    override fun <T : Agent> getAgent(clazz: Class<T>): T? =
        agents.values.firstOrNull { clazz.isInstance(it) } as? T

    override fun getAgentByName(name: String): Agent? = agents[name]

    companion object {
        private const val TAG = "nf_AgentRepositoryImpl"
    }

    override fun clearAgents() {
        agents.clear()
    }
}
