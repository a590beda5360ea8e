/*
 * Builds a new platform by constructing every agent in a fixed order and handing the list to
 * NetflixPlatformImpl. Each agent gets the client context, the logger and a fixed list of agent
 * names; some also take objects built earlier, so the user agent must exist before the reflective,
 * config and eligibility agents, and the config agent before the eligibility agent. The device
 * auth store is one instance shared by the auth and msl agents.
 */
package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLAgentImpl
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.mediaclient.service.network.NetworkAgentImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.lang.reflect.Constructor

/**
 * NetflixPlatform factory.
 */
object NetflixPlatformFactory {
    /**
     * One factory instance serves every GraphQL client the network agent asks for through
     * createGraphQLClient.
     */
    private val graphQLClientFactory = com.netflix.clients.GraphQLClientFactory()

    /**
     * Each call constructs a fresh set of agents; NetflixPlatformProvider calls this only when it
     * holds no platform yet.
     */
    @Synchronized
    fun createNetflixPlatform(
        clientContext: PlatformClientContext,
        clLogger: ClLogger,
    ): NetflixPlatformImpl {
        Log.debug(TAG, "NetflixPlatformFactory::createNetflixPlatform...")
        // The plain Android context feeds the log source and network provider factories; a null
        // log source makes the !! throw NullPointerException and aborts the whole build.
        val context = clientContext.getContext()

        // Logging Agent
        val loggingCollectionAgent = com.netflix.mediaclient.service.logging.LoggingCollectionAgent(
            clientContext,
            com.netflix.mediaclient.service.logging.LogSourceFactory.create(context)!!,
            loggingAgentNames,
            clLogger
        )

        // Network Agent
        val networkAgent = NetworkAgentImpl(
            clientContext,
            networkAgentNames,
            clLogger,
            ::createGraphQLClient,
            com.netflix.mediaclient.net.NetworkProviderFactory(context)
        )

        // Auth Agent; its store is shared with the msl Agent
        val deviceAuthStore = com.netflix.mediaclient.service.deviceauth.store.DeviceAuthStore(
            clientContext.getContext(),
            com.netflix.games.cl.DefaultClLogger()
        )
        // The auth agent and the msl agent receive the same DeviceAuthStore, which logs through
        // its own DefaultClLogger rather than the clLogger passed in.
        val authAgent = com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl(
            clientContext,
            deviceAuthAgentNames,
            clLogger,
            deviceAuthStore
        )

        // msl Agent
        val mslAgent = MSLAgentImpl(
            clientContext,
            deviceAuthStore,
            mslAgentNames,
            clLogger
        )

        // FCM Agent
        val fcmAgent = com.netflix.fcm.MessagingOnboardingAgent(
            clientContext,
            fcmAgentNames,
            clLogger
        )

        // User Agent
        val userAgent = UserAgentImpl(
            clientContext,
            userAgentNames,
            clLogger
        )

        // Agent whose constructor is resolved reflectively; a failure rethrows its cause when there is one
        val reflectiveAgent = try {
            // The constructor with the parameter types context, List, ClLogger and UserAgent, which
            // must match the four arguments given to newInstance.
            val constructor = com.netflix.mediaclient.service.config.SdkConfigAgentImpl::class.java
                .getDeclaredConstructor(
                    PlatformClientContext::class.java,
                    List::class.java,
                    ClLogger::class.java,
                    UserAgent::class.java
                )
                .apply { isAccessible = true }
            (constructor as Constructor<*>).newInstance(
                clientContext,
                reflectiveAgentNames,
                clLogger,
                userAgent
            )
        } catch (e: Throwable) {
            // newInstance wraps an exception thrown inside the constructor in
            // InvocationTargetException, so rethrowing its cause surfaces the constructor's own
            // error; a lookup failure such as NoSuchMethodException has no cause and is rethrown
            // as is.
            throw e.cause ?: e
        }

        // Config Agent
        val configAgent = com.netflix.mediaclient.service.config.ConfigAgent(
            clientContext,
            configAgentNames,
            clLogger,
            userAgent
        )

        // Takes the user agent and the config agent built above, so both must be constructed
        // before it.
        val eligibilityAgent = com.netflix.mediaclient.service.user.EligibilityAgent(
            clientContext,
            eligibilityAgentNames,
            clLogger,
            userAgent,
            configAgent
        )

        // Graphite Agent
        val graphiteAgent = GraphiteAgent(
            clientContext,
            graphiteAgentNames,
            clLogger
        )

        // nfapm Agent
        val nfapmAgent = NfapmAgent(
            clientContext,
            nfapmAgentNames,
            clLogger
        )

        // sdkConfig Agent
        val sdkConfigAgent = com.netflix.mediaclient.service.sdkconfig.SdkConfigAgentFactory.create(
            clientContext,
            sdkConfigAgentNames,
            clLogger
        )

        // websocket Agent
        val websocketAgent = com.netflix.mediaclient.service.websocket.agent.WebsocketAgentFactory.create(
            clientContext,
            websocketAgentNames,
            clLogger
        )

        // Real-time subscriptions (NRTS), over the websocket agent's channel
        val nrtsAgent = com.netflix.mediaclient.service.nrts.agent.NrtsAgentFactory.create(
            clientContext,
            nrtsAgentNames,
            clLogger
        )

        // Game session agent, which the config, eligibility and nfapm agents wait for
        val gameSessionAgent = com.netflix.nfgsdk.internal.gamesession.GameSessionAgent(
            clientContext,
            gameSessionAgentNames,
            clLogger
        )

        // Synthetic allocation: the A/B test cells this install is in, asked once the MSL session is up
        val syntheticAllocationAgent = SyntheticAllocationAgent(
            clientContext,
            syntheticAllocationAgentNames,
            clLogger
        )

        // All agents
        val agentList = listOf<Agent>(
            loggingCollectionAgent,
            networkAgent,
            authAgent,
            mslAgent,
            fcmAgent,
            userAgent,
            reflectiveAgent as Agent,
            configAgent,
            eligibilityAgent,
            graphiteAgent,
            nfapmAgent,
            sdkConfigAgent,
            websocketAgent,
            nrtsAgent,
            gameSessionAgent,
            syntheticAllocationAgent
        )
        // Sixteen agents are passed in the order listed; a new agent needs both a constructor call
        // above and an entry in agentList to reach the platform.
        return NetflixPlatformImpl(clientContext, agentList, emptyList())
    }

    /**
     * Passed to NetworkAgentImpl as a function reference, so the network agent decides when
     * clients are built; each call delegates to the single graphQLClientFactory.
     */
    private fun createGraphQLClient(
        endpoints: com.netflix.mediaclient.service.deviceauth.DeviceAuthManager,
        sender: NetflixDataRequestSender
    ): com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository = graphQLClientFactory.create(endpoints, sender)

    private const val TAG = "nf_NetflixPlatformFactory"

    /**
     * Fixed name lists for each agent's constructor; the logging and network agents get empty
     * lists, while the others name one agent each, such as NetworkAgent for the device auth agent
     * and GameSession for the config, eligibility and nfapm agents.
     */
    private val loggingAgentNames = listOf<String>()
    private val networkAgentNames = listOf<String>()
    private val deviceAuthAgentNames = listOf("NetworkAgent")
    private val mslAgentNames = listOf("DeviceAuthAgent")
    private val userAgentNames = listOf("MSLAgent")
    private val reflectiveAgentNames = listOf("UserAgent")
    private val fcmAgentNames = listOf("MSLAgent")
    private val eligibilityAgentNames = listOf("GameSession")
    private val configAgentNames = listOf("GameSession")
    private val nfapmAgentNames = listOf("GameSession")
    private val graphiteAgentNames = listOf("SdkConfigAgent")
    /**
     * Both the graphite list and this one name SdkConfigAgent.
     */
    private val sdkConfigAgentNames = listOf("SdkConfigAgent")
    private val websocketAgentNames = listOf("UserAgent")
    private val nrtsAgentNames = listOf("WebsocketAgent")
    private val gameSessionAgentNames = listOf("UserAgent")
    private val syntheticAllocationAgentNames = listOf("MSLAgent")
}
