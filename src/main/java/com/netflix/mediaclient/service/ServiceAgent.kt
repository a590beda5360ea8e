/*
 * Provides a base for agents that start asynchronously on a coroutine scope, track which named
 * dependencies have been resolved, and report the outcome of their start-up to callers. init()
 * runs the subclass's doInit() in a coroutine. initCompleted(status) stores the result, which
 * isReady() and isFailed() read under the agent's monitor. It then posts the one-shot
 * initialization callback and every queued ready listener to the main dispatcher. Code that takes
 * both locks takes the agent monitor first and the readyListeners monitor second.
 */
package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock as TimeProvider
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.crashreporting.CrashReporterFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses supply doInit(). The launched block calls initCompleted only when doInit throws, so
 * on a normal return initCompleted has to be reached some other way.
 */
abstract class ServiceAgent(
    final override val clientContext: PlatformClientContext,
    final override val dependencies: List<String>,
    val clLogger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
) : Agent, CoroutineScope {

    companion object {

        const val TAG = "nf_agent"

        private const val FAILED_TO_INITIALIZE_AGENT = "Failed to initialize agent"
    }

    private val crashReporter: CrashReportingApi = CrashReporterFactory.create()
    private var initializationCallback: InitializationCallback? = null
    /**
     * Holds listeners that registered before a status existed, guarded by its own monitor.
     * initCompleted notifies each of them once and then empties the list.
     */
    private val readyListeners = mutableListOf<AgentReadyListener<in Agent>>()
    /**
     * Holds one entry per distinct dependency name, false until addDependencyResolved marks it
     * true; for example ["a","b","a"] becomes {a=false, b=false}.
     */
    private var dependenciesStatus: MutableMap<String, Boolean>
    open val isMandatory: Boolean = true
    override var isInitCalled: Boolean = false
        protected set
    /**
     * Looks up the NetworkAgent on every read, so agentRepository must already be set; it throws
     * if no network agent is registered.
     */
    override val graphQLRepository: GraphQLRepository
        get() = agentRepository.getAgent(NetworkAgent::class.java)?.graphQLRepository
            ?: throw IllegalStateException("Network agent not initialized")
    val pkgName: String
    /**
     * Stays null until initCompleted runs, and a null status reads as neither ready nor failed.
     */
    private var initializationStatus: Status? = null
    open lateinit var agentRepository: AgentRepository
    var context: Context = clientContext.context
    internal var initializationStartTimeInMs = 0L

    // The agents' code also reads these members in the getter form.
    @JvmName("contextValue") fun getContext(): Context = context
    @JvmName("clLoggerValue") fun getClLogger(): ClLogger = clLogger
    @JvmName("clientContextValue") fun getClientContext(): PlatformClientContext = clientContext
    @JvmName("graphQLRepositoryValue") fun getGraphQLRepository(): GraphQLRepository = graphQLRepository
    @JvmName("agentRepositoryValue") fun getAgentRepository(): AgentRepository = agentRepository
    @JvmName("pkgNameValue") fun getPkgName(): String = pkgName
    @JvmName("platformClientContextValue") fun getPlatformClientContext(): PlatformClientContext = clientContext
    /** The platform's services (its agents), as the config agent asks for them. */
    fun platformServices(): AgentRepository = agentRepository

    init {
        dependenciesStatus = dependencies.associateWith { false }.toMutableMap()
        // Property initializers above this block have already run, so context is set from
        // clientContext before packageName is read.
        pkgName = context.packageName
    }

    @Synchronized
    override fun addDependencyResolved(serviceAgentName: String): Boolean {
        // A name that is not a dependency, including the agent's own name, fails with
        // IllegalArgumentException. The return value reports whether every dependency is now
        // resolved.
        require(isDependency(serviceAgentName)) { "$serviceAgentName is not dependency of service agent: $agentName" }
        dependenciesStatus[serviceAgentName] = true
        return areAllDependenciesResolved()
    }

    /**
     * A listener added after completion is notified at once on Main; otherwise it is queued from a
     * Default coroutine.
     */
    override fun addListener(listener: AgentReadyListener<in Agent>) {
        if (isReady()) {
            launch(Dispatchers.Main) { listener.onReady(this@ServiceAgent) }
            return
        }

        if (isFailed()) {
            launch(Dispatchers.Main) { listener.onFailed() }
            return
        }

        // Not initialized yet: register, but notify at once if init finished in the meantime
        launch(Dispatchers.Default) {
            // Adding and re-checking under the agent lock, then the list lock (initCompleted's order),
            // closes the gap where initCompleted finishes after the checks above; a listener caught
            // that way is notified through alertListener, outside these locks, like the others.
            synchronized(this@ServiceAgent) {
                synchronized(readyListeners) {
                    if (isReady() || isFailed()) alertListener(listener) else readyListeners.add(listener)
                }
            }
        }
    }

    /**
     * Must only be called once a status exists, because a null status falls through to the
     * exception.
     */
    private fun alertListener(listener: AgentReadyListener<in Agent>) {
        if (isReady()) {
            launch(Dispatchers.Main) { listener.onReady(this@ServiceAgent) }
        } else if (isFailed()) {
            launch(Dispatchers.Main) { listener.onFailed() }
        } else {
            // assert
            throw IllegalArgumentException("Invalid state!")
        }
    }

    private fun isFailed(): Boolean = synchronized(this@ServiceAgent) {
        initializationStatus?.isError ?: false
    }

    /**
     * Routes the request through the NetworkAgent and throws IllegalStateException when that agent
     * is absent.
     */
    protected fun addDataRequest(request: NetflixDataRequest) {
        agentRepository.getAgent(NetworkAgent::class.java)?.addRequest(request)
            ?: throw IllegalStateException("NetworkAgent not found!")
    }

    open fun destroy() {
        Log.d(TAG, "Destroying $agentName agent")
        // Clears the shared agentRepository, not just this agent's own state.
        agentRepository.clearAgents()
    }

    protected abstract fun doInit()

    @Synchronized
    fun init(initializationCallback: InitializationCallback?) {
        Log.d(TAG, "Request to init agent: $agentName")
        if (isInitCalled) {
            if (DebugUtils.isDebug()) {
                throw IllegalStateException("$agentName init already called!")
            }
            return
        }
        isInitCalled = true
        this.initializationCallback = initializationCallback
        // Runs on this scope's coroutineContext, which is Dispatchers.Default unless the
        // constructor was given another context.
        launch {
            Log.d(TAG, "Initializing agent: $agentName")
            initializationStartTimeInMs = TimeProvider.now()
            try {
                doInit()
            } catch (e: Throwable) {
                val msg = "$FAILED_TO_INITIALIZE_AGENT $agentName"
                crashReporter.leaveBreadcrumb("$msg, Throwable=${e.message}")
                crashReporter.logHandledException(e)
                Log.e(TAG, e, msg)

                // Any Throwable from doInit becomes INTERNAL_ERROR, is logged as a handled
                // exception and an ErrorOccurred event, and then completes init as a failure.
                val status: Status = CommonStatus.INTERNAL_ERROR
                clLogger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.drm,
                        null,
                        ErrorDetails(
                            status.statusCode.name,
                            status.statusCode.value.toString(),
                            true,
                            Log.getStackTraceString(e),
                            arrayOf(msg)
                        ),
                        NetflixPlatformProvider.gamePlaySessionId,
                        NetflixPlatformProvider.gameSdkType,
                        null
                    )
                )

                initCompleted(status)
            }
        }
    }

    @Synchronized
    fun initCompleted(res: Status) {
        this.initializationStatus = res
        // Measures elapsed time from the start stamp taken in init; for example, a start at 1000
        // ms and completion at 1250 ms logs took=250.
        val initPerfStat = TimeProvider.now() - initializationStartTimeInMs
        if (res.statusCode.isError) {
            val errMsg = "$FAILED_TO_INITIALIZE_AGENT $agentName, status=${res.statusCode.name}"
            Log.w(TAG, errMsg)
            crashReporter.leaveBreadcrumb(errMsg)
        }

        Log.d(TAG, "$agentName InitComplete errorCode=${res.statusCode.value} took=$initPerfStat")
        initializationCallback?.let {
            // The callback runs on Main, so it may run after this method has returned and released
            // the monitor.
            launch(Dispatchers.Main) { it.onInitialized(this@ServiceAgent, res) }
        }
        synchronized(readyListeners) {
            for (i in readyListeners) {
                alertListener(i)
            }
            readyListeners.clear()
        }
    }

    @Synchronized
    open fun areAllDependenciesResolved(): Boolean {
        if (dependencies.isNotEmpty()) {
            Log.d(TAG, "areAllDependenciesResolved:: ${dependencies.size} dependencies exist ${dependenciesStatus.size} for $agentName, hashcode ${hashCode()}")
            dependenciesStatus.forEach { (dependency, initialized) ->
                Log.d(TAG, "areAllDependenciesResolved::  Agent $agentName: dependency: $dependency, initialized: $initialized")
            }
            for (isReady in dependenciesStatus.values) {
                if (!isReady) {
                    Log.d(TAG, "areAllDependenciesResolved:: for $agentName false")
                    return false
                }
            }
            Log.d(TAG, "areAllDependenciesResolved:: for $agentName true")
        } else {
            Log.d(TAG, "areAllDependenciesResolved:: no dependencies")
        }
        return true
    }

    /**
     * A null name is rejected, and so is this agent's own name compared case-insensitively. Other
     * names must match a dependency exactly, including case; for example "NET" does not match
     * "net".
     */
    open fun isDependency(serviceAgentName: String?): Boolean {
        return when {
            serviceAgentName == null -> false
            serviceAgentName.equals(agentName, ignoreCase = true) -> false
            else -> dependencies.any { serviceAgentName == it }
        }
    }

    /**
     * Reads the status under the same monitor that initCompleted holds while writing it.
     */
    override fun isReady(): Boolean = synchronized(this@ServiceAgent) {
        initializationStatus?.isSucceeded ?: false
    }
}
