/*
 * init validates the agent graph, hands every agent the shared repository and starts the agents
 * with no dependencies. Each agent then reports through onInitialized, which starts the dependents
 * it unblocks. The result is stored once in a CompletableDeferred: CommonStatus.OK when the
 * initializer reports all ready, or the status of the first mandatory agent to fail, which also
 * starts the error agents. complete pushes that result, plus the UserAgent when present, to every
 * listener.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred

/**
 * Holds the agents, starts each one once the agents it depends on are ready, and reports to its
 * listeners when all are ready or one that must start has failed. On failure the error agents start.
 */
class NetflixPlatformImpl(
    private val clientContext: PlatformClientContext,
    private val agents: List<Agent>,
    private val errorAgents: List<Agent>,
) : NetflixPlatform, InitializationCallback {
    private val agentRepository = AgentRepositoryImpl(clientContext, agents + errorAgents)
    private val agentInitializer = AgentInitializer(agents, errorAgents)
    private val listeners = CopyOnWriteArrayList<ServiceStatusListener>()
    /**
     * Completed once; onInitialized returns early after that, so a later report never replaces the
     * result.
     */
    private val status = CompletableDeferred<Status>()
    /**
     * Keeps its initial text until init runs, then becomes OK or the validation exception's
     * message.
     */
    private var validationResult = "not validated"

    override val platformInfo = PlatformInfo(clientContext.getPackageName(), clientContext.getTimestamp())

    override fun getPlatformName(): String = "NetflixPlatform"

    fun getAgentRepository(): AgentRepository = agentRepository

    /** The screens' name for [getAgentRepository]. */
    fun getService(): AgentRepository = agentRepository

    fun getServiceRegistry(): AgentRepository = agentRepository

    fun getAgentRegistry(): AgentRepository = agentRepository

    fun agentProvider(): AgentRepository = agentRepository

    /** The UI's name for the agent repository (its agents and the current activity). */
    val serviceProvider: AgentRepository get() = agentRepository

    fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<T>) =
        agentRepository.addAgentReadyListener(clazz, listener)

    override fun isReady(): Boolean = status.isCompleted && status.getCompleted().isSucceeded

    override fun getValidationResult(): String = validationResult

    override suspend fun fetchStatus(): Status = status.await()

    /**
     * A listener added after the platform has finished hears its status at once.
     */
    override fun addListener(listener: ServiceStatusListener) {
        listeners += listener
        if (status.isCompleted) notify(listener, status.getCompleted())
    }

    /** The agents' name for [addListener]. */
    fun registerListener(listener: ServiceStatusListener) = addListener(listener)

    /**
     * init and onInitialized share this object's lock, which is reentrant. An agent reporting from
     * inside start on the same thread proceeds, while reports from other threads wait until init
     * has started every root agent.
     */
    @Synchronized
    override fun init() {
        Log.d(TAG, "init: ${agents.size} agents, ${errorAgents.size} error agents")
        try {
            agentInitializer.validateDependencies()
            agentInitializer.validateErrorAgents()
            validationResult = "OK"
        } catch (e: IllegalArgumentException) {
            // The message is kept for getValidationResult and the exception is rethrown, so no
            // agent is started.
            validationResult = e.message ?: e.toString()
            throw e
        }
        (agents + errorAgents).forEach { (it as ServiceAgent).agentRepository = agentRepository }
        agentInitializer.agentsWithoutDependencies.forEach(::start)
    }

    private fun start(agent: Agent) {
        Log.d(TAG, "starting agent ${agent.agentName}")
        (agent as ServiceAgent).init(this)
    }

    /**
     * Starts the agents that waited for this one. A mandatory agent's failure fails the platform.
     */
    @Synchronized
    override fun onInitialized(agent: Agent, status: Status) {
        Log.d(TAG, "agent ${agent.agentName} initialized: ${status.statusCode}")
        if (this.status.isCompleted) return
        // A failed agent that is not mandatory falls through and still counts as resolved: if B
        // depends only on A and A fails, B is started anyway.
        if (status.isError && (agent as ServiceAgent).isMandatory) {
            complete(status)
            agentInitializer.agentsToInitOnError.forEach(::start)
            return
        }
        for (dependent in agentInitializer.getAlertDependents(agent.agentName)) {
            if (dependent.addDependencyResolved(agent.agentName) && !dependent.isInitCalled) start(dependent)
        }
        if (agentInitializer.isAllReady) complete(CommonStatus.OK)
    }

    private fun complete(result: Status) {
        Log.d(TAG, "platform initialized: ${result.statusCode}")
        // The deferred is completed before the listeners run, so a listener calling isReady or
        // fetchStatus already sees the result.
        status.complete(result)
        listeners.forEach { notify(it, result) }
    }

    private fun notify(listener: ServiceStatusListener, result: Status) {
        listener.onStatusChanged(result)
        agentRepository.getAgent(UserAgent::class.java)?.let { listener.onUserAgentAvailable(it) }
    }

    override fun release() {
        agents.forEach { (it as ServiceAgent).destroy() }
    }

    companion object {
        private const val TAG = "nf_platform"
    }
}
