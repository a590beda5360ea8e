/*
 * Sends data requests over one Volley queue, as either MSL or direct HTTPS requests. doInit builds
 * the GraphQL repository, subscribes to MSL agent readiness and starts the queue. The add paths
 * force-unwrap that queue, so they throw before doInit and after destroy. MSL requests made while
 * the MSL agent is not ready are held in pendingRequests, then replayed by onReady or dropped by
 * onFailed. HTTPS requests get a retry policy, the device-auth, logging and user agents, and the
 * endpoint registry before they are queued.
 */
package com.netflix.mediaclient.service.network

import android.os.Build
import android.text.TextUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.NoCache
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.net.NetworkManager
import com.netflix.mediaclient.net.speed.NetworkSpeedControl
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.deviceauth.DeviceAuthManager
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.msl.volley.MSLSimpleUrlStack
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.DebugUtils as DeviceInfo
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.util.ArrayList
import java.util.Collections

class NetworkAgentImpl(
    clientContext: PlatformClientContext,
    requiredAgentNames: List<String>,
    logger: ClLogger,
    private val graphQLRepositoryProvider: (DeviceAuthManager, NetflixDataRequestSender) -> GraphQLRepository,
    override val networkManager: NetworkManager
) : ServiceAgent(clientContext, requiredAgentNames, logger), NetworkAgent {
    /**
     * Null until initDataQueue runs and again after destroy.
     */
    private var mDataRequestQueue: RequestQueue? = null
    override val apiEndpointRegistry: DeviceAuthManager = DeviceAuthManager(clientContext)
    override val dataRequestTimeout: Int = DATA_REQUEST_TIMEOUT_MS

    override val agentName: String
        get() = NetworkAgent.NAME

    /**
     * Throws until doInit has stored the result of setupGraphQLRepository.
     */
    override val graphQLRepository: GraphQLRepository
        get() = _graphQLRepository ?: throw IllegalStateException("GraphQLRepository not initialized")

    private var _graphQLRepository: GraphQLRepository? = null

    /**
     * Requests parked while the MSL agent is not ready. Copy-and-clear in mslListener holds the
     * list's own lock, so a request added in between is not lost.
     */
    private val pendingRequests: MutableList<MSLVolleyRequest<*>> =
        Collections.synchronizedList(ArrayList<MSLVolleyRequest<*>>())

    private val mslListener = object : AgentReadyListener<Agent> {
        override fun onReady(param: Agent) {
            // Replaying from a copy instead of the live list means addMslRequest can park a
            // request again without changing the list being iterated.
            val requests = synchronized(pendingRequests) {
                val copy = ArrayList(pendingRequests)
                pendingRequests.clear()
                copy
            }
            for (req in requests) {
                // Return values are ignored, so a replayed request rejected for an unknown profile
                // is dropped without notice.
                addRequest(req)
            }
        }

        // Parked requests are discarded without being told of the failure.
        override fun onFailed() {
            synchronized(pendingRequests) {
                pendingRequests.clear()
            }
        }
    }

    /**
     * Returns true only when the request was put on the queue: null logs and returns false, an
     * unsupported type throws, and an MSL request parked until the agent is ready also returns
     * false even though it may be sent later.
     */
    override fun addRequest(request: NetflixDataRequest?): Boolean {
        synchronized(this) {
            if (request == null) {
                Log.w(TAG, "Request is null!")
            } else if (request is MSLVolleyRequest<*>) {
                return addMslRequest(request)
            } else if (request is HttpsVolleyRequest<*>) {
                return addHttpsRequest(request)
            } else {
                throw IllegalStateException("Not supported implementation of NetflixDataRequest: " + request::class.java.simpleName)
            }
            return false
        }
    }

    private fun addHttpsRequest(request: HttpsVolleyRequest<*>): Boolean {
        Log.i(TAG, "Adding direct request ${getName(request)} to queue...")
        val deviceAuth = agentRepository.getAgent(DeviceAuthAgent::class.java)
        val logger = agentRepository.getAgent(LoggingAgent::class.java)
        val userAgent = agentRepository.getAgent(UserAgent::class.java)

        val timeout = dataRequestTimeout
        Log.i(TAG, "Setting default timeout value for data request to " + timeout + " ms")
        // Volley adds timeout × multiplier after each retry, so a 10000 ms timeout gives attempts
        // of 10000, 20000 and 40000 ms, three in all; 2500 is the starting timeout only when the
        // configured one is not positive.
        request.setRetryPolicy(
            DefaultRetryPolicy(
                if (timeout > 0) timeout else 2500,
                2,
                1.0f
            )
        )
        request.deviceAuthProvider = deviceAuth
        request.serviceLogger = logger
        request.userAgent = userAgent

        if (!injectApiEndpointRegistry(request))
            return false

        mDataRequestQueue!!.add(request)
        return true
    }

    /**
     * Only Apollo MSL requests can force a profile; any exception while reading or casting the
     * header counts as no forced profile.
     */
    private fun getForcedProfileGuid(req: MSLVolleyRequest<*>): String? {
        var guid: String? = null
        if (req is NetflixApolloMslVolleyRequest) {
            try {
                guid = req.headers["X-Netflix-Internal-Profile-Guid"] as String?
            } catch (e: Exception) {
            }
        }
        return guid
    }

    private fun addMslRequest(req: MSLVolleyRequest<*>): Boolean {
        // Throws if no MSL agent is registered.
        val mslAgent = agentRepository.getAgent(MSLAgent::class.java)!!
        if (!mslAgent.isReady()) {
            Log.w(TAG, "MSL agent is not ready, save request")
            pendingRequests.add(req)
            return false
        }
        Log.i(TAG, "Adding MSL request ${getName(req)} to queue...")
        val forcedProfileGuid = getForcedProfileGuid(req)
        // A forced profile guid that the MSL agent does not know rejects the request; it is
        // neither queued nor parked.
        if (!wouldHaveProfileCredentials(mslAgent, forcedProfileGuid))
            return false

        // The MSL agent prepares the request before it reaches the queue, where dispatch can begin
        // at once.
        mslAgent.prepareDataRequest(req)
        mDataRequestQueue!!.add(req)
        return true
    }

    /**
     * pendingRequests is left as it is; only the queue is stopped and released.
     */
    override fun destroy() {
        super.destroy()
        val queue = mDataRequestQueue
        if (queue != null) {
            Log.d(TAG, "Stopping MSL Volley RequestQueue")
            queue.stop()
        }
        mDataRequestQueue = null
    }

    private fun initDataQueue() {
        val timeout = dataRequestTimeout

        Log.i(TAG, "Creating data request queue with threadPoolsize of $THREAD_POOL_SIZE")
        val networkStack = MSLSimpleUrlStack(clientContext.context, networkManager, timeout)
        // NoCache means responses are never reused, and this one queue, named "msl", carries both
        // MSL and HTTPS requests.
        val requestQueue = networkManager.newRequestQueue(
            NoCache(),
            NetflixNetwork(clientContext.context, networkStack),
            "msl"
        )

        requestQueue.start()
        mDataRequestQueue = requestQueue
    }

    private fun initDebugControlNetworkSpeed() {
        // Only debug builds turn on network speed control, and Robolectric runs are left out by
        // their build fingerprint.
        if (DeviceInfo.isDebug() && !TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            Log.i(TAG, "setControlNetworkSpeed true")
            BasicNetwork.setControlNetworkSpeed(true)
            NetworkSpeedControl.applyNetworkSpeed(clientContext.context)
        }
    }

    /**
     * The GraphQL repository is set before initCompleted, so the graphQLRepository getter works
     * once readiness is reported; initCompleted(OK) comes last, after the queue has started.
     */
    override fun doInit() {
        Log.i(TAG, "DataRequestSenderImpl starting doInit.")
        initDebugControlNetworkSpeed()

        _graphQLRepository = setupGraphQLRepository()

        val agent: Agent = agentRepository.getAgent(MSLAgent::class.java)!!
        (agent as MSLAgent).addListener(mslListener)
        initDataQueue()

        Log.i(TAG, "DataRequestSenderImpl doInit completed.")
        initCompleted(CommonStatus.OK)
    }

    companion object {
        private const val TAG = "nf_networkAgent"

        const val THREAD_POOL_SIZE = 4

        const val DATA_REQUEST_TIMEOUT_MS = 10000

        /**
         * Uses the class's simple name, which is blank for anonymous classes. An HTTPS request
         * then falls back to its tag, so an anonymous request tagged "login" logs as "login";
         * otherwise the name is an empty string.
         */
        private fun getName(request: NetflixDataRequest): String {
            var name = ""
            if (StringUtils.isNotBlank(request.javaClass.simpleName)) {
                name = request.javaClass.simpleName
            } else if (request is HttpsVolleyRequest<*>) {
                val tag = request.tag
                if (tag is String) {
                    name = tag
                } else if (tag != null) {
                    name = tag.toString()
                }
            }
            return name
        }
    }

    private fun injectApiEndpointRegistry(request: HttpsVolleyRequest<*>): Boolean {
        request.setApiEndpoints(apiEndpointRegistry)
        return true
    }

    private fun setupGraphQLRepository(): GraphQLRepository {
        return graphQLRepositoryProvider(apiEndpointRegistry, this)
    }

    private fun wouldHaveProfileCredentials(mslAgent: MSLAgent, profileGuid: String?): Boolean {
        // only a forced profile guid is checked for being known
        return if (profileGuid == null || profileGuid.isEmpty())
            // A request with no forced profile always passes; one with header guid "abc" passes
            // only if isUserKnown("abc") is true.
            true
        else
            mslAgent.isUserKnown(profileGuid)
    }
}
