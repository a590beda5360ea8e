/*
 * doInit builds the MSL platform, an MslStore that loads and saves through the platform's data
 * persistence provider, and the MslControl that every request, signature and store call goes
 * through. It then runs the app boot on a coroutine and reports init only when the app boot ends.
 * The data request sender picks the user and URL for each request and turns MSL failures into
 * MSLRequest.Failure. statusOf maps MSL errors to status codes for app boot, requests and
 * inspected errors.
 */
package com.netflix.mediaclient.service.msl

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuth
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.store.DeviceAuthStore
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.msl.MslError
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.msl.RenewUserAuthenticationData
import com.netflix.msl.client.d.TokenHeaderListener
import com.netflix.msl.client.d.UrlConnectionImpl
import com.netflix.msl.client.network.TokenCallback
import com.netflix.msl.msg.MslControl
import com.netflix.msl.util.MslStore
import com.netflix.msl.userauth.UserAuthenticationData
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the SDK's data requests over MSL. Its init opens the MSL session with the server (the app
 * boot), retrying as the app boot config says; it keeps the session and each user's user id token in
 * the MSL store, which the data persistence provider saves.
 */
class MSLAgentImpl(
    clientContext: PlatformClientContext,
    private val deviceAuthStore: DeviceAuthStore,
    dependencies: List<String>,
    clLogger: ClLogger,
) : ServiceAgent(clientContext, dependencies, clLogger, Dispatchers.IO), MSLAgent {
    override val agentName: String = MSLAgent.NAME

    /**
     * Both are set only in doInit; a call that reaches control or platform earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var platform: MslClientServiceProviderImpl
    private lateinit var control: MslControl
    /**
     * Built on first use, which is when appBoot first needs a retry setting.
     */
    private val appBootConfig by lazy { AppBootConfigImpl(context) }
    /**
     * Written by MslControl when a user is rejected, and handed out once by
     * resetRenewUserAuthenticationData.
     */
    private var renewUserAuthenticationData: RenewUserAuthenticationData? = null

    /** Runs the app boot once; the retry functions run it again. */
    internal val appBootTaskRunnable = Runnable { control.handshake(platform.networkProvider.getAppbootUri(APPBOOT_PATH)) }

    /**
     * Keeps only the current user id. It never supplies authentication data and ignores endpoint
     * host updates.
     */
    private val userCredentialRegistry: MSLUserCredentialRegistry = object : MSLUserCredentialRegistry {
        // Volatile because logout and reset clear it on the caller's thread while request senders
        // read it on IO threads.
        @Volatile private var userId: String? = null

        override fun getUserId(): String? = userId

        override fun setUserId(userId: String?) {
            this.userId = userId
        }

        override fun getUserAuthenticationData(): UserAuthenticationData? = null

        override fun updateApiEndpointHost(endPointHost: String?) = Unit
    }

    /**
     * Looked up on every read, so the identity and token callbacks use whichever agent is
     * registered at that moment; a missing agent throws.
     */
    private val deviceAuth: DeviceAuthAgent
        get() = agentRepository.getAgent(DeviceAuthAgent::class.java)
            ?: throw IllegalStateException("DeviceAuthAgent not found")

    override fun doInit() {
        val networkAgent = getNetworkAgent()
        platform = MslClientServiceProviderImpl(
            context,
            agentRepository.getAgent(UserAgent::class.java) ?: throw IllegalStateException("UserAgent not found"),
            networkAgent,
            deviceAuthStore,
            agentRepository.getAppLifecycle(),
        )
        val persistence = platform.dataPersistenceProvider
        val store = MslStore({ persistence.loadMslStore() }, { persistence.saveMslStore(it) })
        // Received tokens are passed on only when the device auth agent is the DeviceAuth
        // implementation; otherwise they are dropped.
        val headerListener = TokenHeaderListener(object : TokenCallback {
            override fun setDeviceIdToken(token: String) {
                (deviceAuth as? DeviceAuth)?.onDeviceIdReceived(token)
            }

            override fun onSsoTokenReceived(token: String) {
                (deviceAuth as? DeviceAuth)?.onSsoTokenReceived(token)
            }
        })
        // The identity is read on each use. With no ESN yet, MSL fails with ENTITY_REAUTH, which
        // statusOf turns into MSL_COMMS_FAILURE.
        control = MslControl(
            identity = { deviceAuth.esn ?: throw MslException(MslError.ENTITY_REAUTH) },
            store = store,
            transport = { url -> UrlConnectionImpl(platform, headerListener, url, null) },
            responseListener = headerListener,
            timeoutMs = networkAgent.dataRequestTimeout,
            userRejected = { userId, masterToken, userIdToken ->
                renewUserAuthenticationData = RenewUserAuthenticationData(userId, masterToken, userIdToken)
            },
        )
        // doInit returns before the app boot finishes; the agent's init status is the app boot's
        // result.
        launch {
            initCompleted(appBoot())
        }
    }

    /** Opens the MSL session, trying again after the configured delay as often as configured. */
    private suspend fun appBoot(): Status {
        var failure: Exception
        try {
            appBootTaskRunnable.run()
            return CommonStatus.OK
        } catch (e: Exception) {
            failure = e
        }
        // Example: with 2 retries there are at most 3 attempts, logged as retry 1 and retry 2. A
        // success ends the loop with OK, and each failure replaces the one reported at the end.
        repeat(appBootConfig.getNumberOfRetriesOnFailure()) { attempt ->
            Log.w(TAG, failure, "App boot failed, retry ${attempt + 1}")
            try {
                handleRetryGeneric(appBootConfig.getDelayOnAppBootRetriesInMs().toLong())
                return CommonStatus.OK
            } catch (e: Exception) {
                failure = e
            }
        }
        // Only the last failure is reported as a handled exception.
        platform.logHandledException("Appboot failed", failure, null, false)
        // An MslException keeps its mapped status; any other exception gives COMMS_FAILURE.
        return (failure as? MslException)?.let(::statusOf) ?: CommonStatus.COMMS_FAILURE
    }

    override fun getUserCredentialRegistry(): MSLUserCredentialRegistry = userCredentialRegistry

    override fun getNetworkAgent(): NetworkAgent =
        agentRepository.getAgent(NetworkAgent::class.java) ?: throw IllegalStateException("NetworkAgent not found")

    override fun addRequest(webRequest: NetflixDataRequest): Boolean = getNetworkAgent().addRequest(webRequest)

    /** A request is sent for the profile that it names, else for the current user. */
    override fun prepareDataRequest(msl: MSLRequest) {
        msl.setMslSender { path, payload, userId, headers, requestUserTokens ->
            val user = userId?.takeIf { it.isNotEmpty() } ?: userCredentialRegistry.getUserId()
            // A path is resolved through the network agent's API endpoint registry; with no path,
            // the request goes to the groovy API URI with an empty path.
            val url = path?.let { getNetworkAgent().apiEndpointRegistry!!.getUrl(it) }
                ?: platform.networkProvider.getGroovyApiUri("")
            // An MslException leaves as MSLRequest.Failure, an IOException that carries the mapped
            // status and the original exception as its cause.
            try {
                control.request(url, payload, user, headers, requestUserTokens)
            } catch (e: MslException) {
                throw MSLRequest.Failure(statusOf(e), e)
            }
        }
    }

    /**
     * The new profile is sent for with the tokens of the user that switches to it, until the server has
     * issued its own.
     */
    override fun prepareProfileSwitch(newUserId: String, newGuuid: String): Boolean {
        // Example: when the store has a token for newUserId but none for newGuuid, that token is
        // also stored under newGuuid and true is returned. A token that newGuuid already has is
        // kept. With no token for newUserId, nothing changes and false is returned.
        val store = control.store
        val token = store.getUserIdToken(newUserId) ?: return false
        if (store.getUserIdToken(newGuuid) == null) store.putUserIdToken(newGuuid, token)
        return true
    }

    /**
     * Drops the master token and the current user id but keeps the user id tokens; logout instead
     * drops the tokens and keeps the master token.
     */
    override fun reset() {
        control.store.clearMasterToken()
        userCredentialRegistry.setUserId(null)
    }

    override fun sign(encoded: ByteArray): ByteArray = control.sign(encoded)

    override fun isUserKnown(id: String?): Boolean = control.store.getUserIdToken(id) != null

    override fun logout() {
        control.store.clearUserIdTokens()
        userCredentialRegistry.setUserId(null)
    }

    fun requestMslLogout() = logout()

    override fun getMslMasterToken(): String? = control.store.masterToken?.toString()

    /** Moves the user id token of currentUserId to userId. */
    @Throws(MslException::class)
    override fun updateUserId(userId: String, currentUserId: String) {
        // A missing token for currentUserId raises USER_REAUTH, which statusOf maps to
        // MSL_TOKEN_EXPIRED.
        if (!control.store.renameUser(currentUserId, userId)) {
            throw MslException("No user id token for $currentUserId", null, MslError.USER_REAUTH)
        }
    }

    /**
     * Returns the data saved by the last rejection and clears it, so a second call gives null
     * until the next rejection.
     */
    override fun resetRenewUserAuthenticationData(): RenewUserAuthenticationData? =
        renewUserAuthenticationData.also { renewUserAuthenticationData = null }

    override fun inspectMslError(errorException: MslErrorException): Status = statusOf(errorException)

    /**
     * USER_REAUTH gives MSL_TOKEN_EXPIRED, TRANSPORT gives NETWORK_ERROR, and every other error
     * gives MSL_COMMS_FAILURE.
     */
    private fun statusOf(e: MslException): Status = NetflixStatus(
        when (e.error) {
            MslError.USER_REAUTH -> StatusCode.MSL_TOKEN_EXPIRED
            MslError.TRANSPORT -> StatusCode.NETWORK_ERROR
            else -> StatusCode.MSL_COMMS_FAILURE
        }
    )

    companion object {
        private const val TAG = "nf_msl_agent"
        private const val APPBOOT_PATH = "/msl/appboot"
    }
}
