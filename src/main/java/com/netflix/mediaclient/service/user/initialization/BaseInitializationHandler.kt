/*
 * Provides the shared flow for user-agent initialization handlers: initialize records the callback
 * and then hands control to the subclass's doInitialize, which may launch coroutines on this
 * handler's own scope. Subclasses reach the agents through lookup getters. A subclass finishes
 * either by calling callback directly or through initializeUserAgent, which refreshes profiles
 * before it reports COMPLETED.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRepository as AgentProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.getCurrentUserId
import com.netflix.mediaclient.service.user.getUserRepository
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

abstract class BaseInitializationHandler(
    protected val serviceContext: AgentProvider,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + CoroutineName("BaseInitializationHandler")
) : InitializationHandler, CoroutineScope {

    /**
     * Stores the callback and starts the handler specific initialization.
     */
    final override fun initialize(initCallback: InitializationCallback) {
        // This assignment must come before doInitialize, because subclasses read the lateinit
        // field through callback, and reading it unset throws
        // UninitializedPropertyAccessException.
        initializationCallback = initCallback
        doInitialize()
    }

    /**
     * Handler specific initialization, invoked from [initialize].
     */
    protected abstract fun doInitialize()

    /**
     * The value is read once during construction, so a later change of user is not reflected here
     * or in isEnabled.
     */
    private val currentUserId = (serviceContext.getAgent(UserAgent::class.java) as UserAgentImpl)
        .getUserRepository()
        .getCurrentUserId()

    protected val isEnabled = StringUtils.isNotEmpty(currentUserId)

    /**
     * The agent is looked up on every access rather than cached. The cast throws
     * ClassCastException if the registered UserAgent is another implementation.
     */
    protected val userAgent
        get() = serviceContext.getAgent(UserAgent::class.java) as UserAgentImpl

    protected val sdkConfigAgent
        get() = serviceContext.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent

    protected val mslAgent
        get() = serviceContext.getAgent(MSLAgent::class.java) as MSLAgent

    protected val callback: InitializationCallback
        get() = initializationCallback

    /**
     * This must be called from a coroutine, since it suspends during the forced profile refresh.
     * COMPLETED is reported only after that refresh returns.
     */
    protected suspend fun initializeUserAgent() {
        Log.debug("nf_userAgent_init", " refreshProfileList:: initialize user agent on response")
        // Waits until the profile list has been refreshed
        userAgent.refreshProfiles(true)
        Log.debug("nf_userAgent_init", "UserAgent initialized...")

        initializationCallback.onInitialized(CommonStatus.COMPLETED)
    }

    private lateinit var initializationCallback: InitializationCallback

    companion object
}
