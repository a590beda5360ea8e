/*
 * Decides whether the current player may enter a game, and which SDK screen to show if not.
 * checkAccess holds a mutex while it initializes the platform, then runs the check. Initialization
 * on the first success fetches the GameSession, publishes player access info, registers listeners
 * and runs a first check. doCheckAccess runs the online workflow, falls back to the offline
 * workflow on a network error, logs analytics events under one request id, and stores the outcome
 * in accessResult. handleCheckAccessResult turns a result state into a UI flow or an init-finished
 * callback, and checkParentalGate shows the parental gate once the platform is initialized.
 */
package playeraccess

import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.PostLoginNavigationManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.ActivityUtils as ContextUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.mediaclient.android.app.CommonStatus
import discovery.DiscoveryDestination
import events.EventHandler
import gamesession.GameSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.EventClient
import repository.PlayerAccessRepository
import services.NetflixPlatformServices
import services.awaitInitialization
import tracking.PlayerIdTracker
import workflow.PlayerAccessWorkflowFactory
import workflow.PlayerEventDispatcher
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The CoroutineScope uses the injected coroutineContext, so launch in init and any work it starts
 * run on that context.
 */
class AccessServiceImpl(
    private val netflixPlatform: NetflixPlatform,
    private val gameAppContext: GameAppContext,
    private val userAgent: UserAgent,
    private val postLoginNavigationManager: PostLoginNavigationManager,
    private val clLogger: EventClient,
    override val coroutineContext: CoroutineContext,
    private val checkAccessWorkflowFactory: PlayerAccessWorkflowFactory,
    private val eventManager: PlayerEventDispatcher
) : BaseAgent, CoroutineScope {

    companion object {
        private const val TAG = "nf_AccessServiceImpl"

        /**
         * Public list holding exactly two activity names, SdkAuthActivity and
         * ProfilesGateActivity.
         */
        val PLAYER_ACCESS_ACTIVITIES = listOf(
            NetflixActivityName.SdkAuthActivity,
            NetflixActivityName.ProfilesGateActivity
        )
    }

    /**
     * Stays null until initSdkState runs. doCheckAccess dereferences it with !!, so a check
     * started before initSdkState throws NullPointerException.
     */
    private var gameSession: GameSession? = null
    /**
     * Only the first initSdkState call past the session lookup does the full setup. Later calls
     * just refresh gameSession.
     */
    private var sdkStateNeedsInitialization = true

    /**
     * Starts with both values null, so registerPlayerAccessListener has nothing to replay during
     * construction.
     */
    private var playerAccessEvent = PlayerAccessEvent(null, null)
    private var playerAccessListener: EventHandler? = null
    /**
     * Built once at construction. The cast throws ClassCastException if getServices() returns
     * another type.
     */
    private val playerAccessRepository =
        PlayerAccessRepository((netflixPlatform.getServices() as NetflixPlatformServices).getStore())

    /**
     * The result held before any check completes. initPlatform overwrites it on failure, and
     * doCheckAccess overwrites it on every run.
     */
    private var accessResult = CheckAccessResult(
        CheckAccessState.SHOW_ERROR,
        CommonStatus.UNKNOWN
    )

    // Synchronize run of checkAccess.
    private val checkAccessMutex = Mutex()
    private val initMutex = Mutex()

    /**
     * The listener is registered before initSdkState is launched, so the first
     * onPlayerAccessChanged it sends reaches that listener. launch returns at once, so
     * construction does not wait for initialization.
     */
    init {
        Log.debug(TAG, "init")
        registerPlayerAccessListener()
        launch {
            initSdkState()
        }
    }

    /**
     * launchTransistions only matters for PLAYER_ACCESS_OK and for the two menu states when their
     * discovery destination does not match. With false, those cases only log.
     */
    private suspend fun handleCheckAccessResult(result: CheckAccessResult, launchTransistions: Boolean) {
        when (result.state) {
            CheckAccessState.PLAYER_ACCESS_OK -> {
                Log.verbose(
                    TAG,
                    "handleCheckAccessResult state " + result.state.name + " nothing to show, return player access."
                )
                if (launchTransistions) {
                    withContext(f1_2.c()) {
                        eventManager.onInitFinishedOnPlayerAccessOK()
                    }
                }
            }
            CheckAccessState.SHOW_LOGIN_OR_CREATE_ACCOUNT, CheckAccessState.SHOW_LOGIN_PASSWORD -> {
                Log.verbose(TAG, "handleCheckAccessResult " + result.state)
                gameAppContext.sdkUiApi.completeLoginPasswordUIFlow()
            }
            CheckAccessState.SHOW_PROFILE_GATE -> {
                // A result without a profile gate reason still opens the gate, with reason
                // unknown.
                val reason = result.profileGateReason ?: ProfileGateReason.unknown
                Log.verbose(TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
                gameAppContext.sdkUiApi.completeShowProfileGateFlow(reason)
            }
            CheckAccessState.SHOW_HOME_MENU -> {
                // The discovery menu is only shown when it is configured for the home entry point.
                if (postLoginNavigationManager.getDiscoveryDestination() == DiscoveryDestination.HOME) {
                    gameAppContext.sdkUiApi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
                } else if (launchTransistions) {
                    withContext(f1_2.c()) {
                        eventManager.onInitFinishedOnPlayerAccessOK()
                    }
                }
            }
            CheckAccessState.SHOW_PROFILE_GATE_MENU -> {
                // The discovery menu is only shown when it is configured for the profile gate entry point.
                if (postLoginNavigationManager.getDiscoveryDestination() == DiscoveryDestination.PROFILE_GATE) {
                    gameAppContext.sdkUiApi.completeShowHomeMenuFlow(
                        null,
                        MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY
                    )
                } else if (launchTransistions) {
                    withContext(f1_2.c()) {
                        eventManager.onInitFinishedOnPlayerAccessOK()
                    }
                }
            }
            else -> {
                Log.verbose(TAG, "handleCheckAccessResult " + result.state + " status=" + result.status)
                gameAppContext.sdkUiApi.completeCheckPlayerAccessErrorFlow(result.status)
            }
        }
    }

    /**
     * This function is thread-safe, only one thread at a time can run the check player access.
     */
    private suspend fun checkAccess(source: String): CheckAccessResult {
        // withLock releases the mutex even though the return happens inside the block. Concurrent
        // callers therefore wait and then each run their own check.
        checkAccessMutex.withLock {
            Log.debug(TAG, "Start check access $source")
            // initPlatform runs initSdkState on success. On failure it stores SHOW_ERROR with the
            // init status, and that stored value is returned below.
            val status = initPlatform()
            if (status.isSucceeded()) {
                accessResult = doCheckAccess(source)
            }
            return accessResult
        }
    }

    private fun logPlayerAccessUiEnd(
        result: CheckAccessResult?,
        duration: Long,
        checkId: String,
        netflixUi: Boolean
    ) {
        // A null result maps to the game UI view, the same as PLAYER_ACCESS_OK.
        val appView = when (result?.state) {
            null, CheckAccessState.PLAYER_ACCESS_OK -> AppView.netflixGameUi
            CheckAccessState.SHOW_LOGIN_OR_CREATE_ACCOUNT, CheckAccessState.SHOW_LOGIN_PASSWORD -> AppView.login
            CheckAccessState.SHOW_PROFILE_GATE -> AppView.profilesGate
            CheckAccessState.SHOW_HOME_MENU, CheckAccessState.SHOW_PROFILE_GATE_MENU -> AppView.netflixGameMenu
            CheckAccessState.SHOW_ERROR, CheckAccessState.TRY_OFFLINE_ON_NETWORK_ERROR -> AppView.errorDialog
        }
        if (netflixUi) {
            val statusCode = result?.status?.getStatusCode()?.value.toString()
            val message = result?.status?.getMessage()
            val sessionId = gameSession?.getSessionId()
            Logger.INSTANCE.logEvent(
                NetflixUiEnd(appView, null, false, 1L, statusCode, message, duration, checkId, sessionId)
            )
        } else {
            val statusCode = result?.status?.getStatusCode()?.toString()
            val message = result?.status?.getMessage()
            val sessionId = gameSession?.getSessionId()
            Logger.INSTANCE.logEvent(
                RequestPlayerAccessEnd(appView, null, false, 1L, statusCode, message, duration, checkId, sessionId)
            )
        }
    }

    private suspend fun doCheckAccess(source: String): CheckAccessResult {
        // One requestId links the PlayerAccessCheck, PlayerAccessCheckError and
        // PlayerAccessCheckEnd events. elapsedRealtime gives millisecond durations that are not
        // affected by wall-clock changes.
        val requestId = UUID.randomUUID().toString()
        val requestStartTime = SystemClock.elapsedRealtime()

        Logger.INSTANCE.logEvent(
            PlayerAccessCheck(
                requestId,
                gameSession?.getSessionId()
            )
        )
        val context = gameAppContext.applicationContext
        // A new workflow object is created for every check, bound to the current gameSession.
        val onlineAccessResult = checkAccessWorkflowFactory.create(
            context,
            gameAppContext,
            netflixPlatform,
            userAgent,
            postLoginNavigationManager,
            gameSession!!
        ).checkPlayerAccess()

        val result: CheckAccessResult
        // The offline workflow runs only for this one state. Its result replaces the online result
        // even when it is also an error.
        if (onlineAccessResult.state == CheckAccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
            Log.debug(TAG, "CheckAccess network error, try check access offline")
            val offlineContext = gameAppContext.applicationContext
            val session = gameSession!!
            ContextUtils.prepare(offlineContext)
            result = OfflineCheckAccessWorkflow(
                offlineContext,
                gameAppContext,
                netflixPlatform,
                userAgent,
                postLoginNavigationManager,
                session
            ).checkPlayerAccess()
        } else {
            result = onlineAccessResult
        }

        // Stored here as well as by the callers, so accessResult matches the latest check even
        // when doCheckAccess is called directly.
        accessResult = result

        Log.verbose(TAG, "doCheckAccess $source result $result")

        // The error event depends only on status.isError(), not on the state. The end event below
        // is always logged.
        if (result.status.isError()) {
            Logger.INSTANCE.logEvent(
                PlayerAccessCheckError(
                    1L,
                    SystemClock.elapsedRealtime() - requestStartTime,
                    requestId,
                    ErrorType.auth,
                    ErrorDetails(
                        result.status.getMessage(),
                        result.status.getStatusCode()?.toString(),
                        false,
                        null,
                        null
                    ),
                    gameSession?.getSessionId()
                )
            )
        }
        // success is true only for PLAYER_ACCESS_OK. For example, SHOW_PROFILE_GATE with a
        // successful status logs success=false and no error event.
        val success = result.state == CheckAccessState.PLAYER_ACCESS_OK
        Logger.INSTANCE.logEvent(
            PlayerAccessCheckEnd(
                success,
                null,
                result.isCached,
                1L,
                result.status.getStatusCode()?.toString(),
                result.status.getMessage(),
                SystemClock.elapsedRealtime() - requestStartTime,
                requestId,
                gameSession?.getSessionId()
            )
        )
        return result
    }

    private suspend fun initPlatform(): Status {
        Log.debug(TAG, "initPlatform")

        // Turns the initialize callback into a suspension. The callback must fire exactly once: a
        // second resume throws IllegalStateException, and with no call the coroutine never
        // resumes.
        val status: Status = suspendCoroutine { continuation ->
            netflixPlatform.initialize { initStatus -> continuation.resume(initStatus) }
        }

        if (status.isSucceeded()) {
            initSdkState()
        } else {
            accessResult = CheckAccessResult(CheckAccessState.SHOW_ERROR, status)
        }
        return status
    }

    private fun registerPlayerAccessListener() {
        // The new handler is added to the app's event dispatcher, which will then also deliver
        // events to it.
        val context = gameAppContext.applicationContext
        val listener = EventHandler(context)
        playerAccessListener = listener
        gameAppContext.eventDispatcher.handlers.add(listener)

        // Deliver the already known player access to the new listener.
        if (playerAccessEvent.current != null || playerAccessEvent.previous != null) {
            listener.onPlayerAccessChanged(playerAccessEvent)
        }
    }

    private suspend fun initSdkState() {
        // Looked up on every call, before the flag check, so each successful initPlatform
        // refreshes gameSession. A missing GameSession throws IllegalStateException.
        this.gameSession = (netflixPlatform.getServices() as NetflixPlatformServices).getService(GameSession::class.java)
            ?: throw IllegalStateException("GameSession wasn't initialized.")

        if (!sdkStateNeedsInitialization) {
            return
        }
        Log.verbose(TAG, "Initializing SDK state")
        // The flag is cleared before the setup work. If a later step throws, the setup is not
        // attempted again.
        sdkStateNeedsInitialization = false

        val playerAccess = PlayerAccessFactory.getInfo(userAgent)
        // The old current value becomes the second argument, so the event carries both the fresh
        // and the prior access info.
        playerAccessEvent = PlayerAccessEvent(
            playerAccess,
            playerAccessEvent.current
        )
        playerAccessListener?.onPlayerAccessChanged(playerAccessEvent)

        PlayerIdTracker.getInstance().setPlayerId(userAgent.getCurrentPlayerId())

        // Registered once, because the flag keeps this code from running a second time.
        userAgent.addListener(AccessUserStatusListener(this))

        // This first check runs inside initSdkState. When reached through checkAccess, checkAccess
        // then runs doCheckAccess once more.
        accessResult = doCheckAccess("sdkStateNeedsInitialization")

        Log.debug(TAG, "Registering foreground listener.")

        (netflixPlatform.getServices() as NetflixPlatformServices).foregroundMonitor.addListener(StatusListener(this))
    }

    /**
     * Returns error -2 with the status code text when platform init failed, and -9 when the
     * feature is unsupported. Otherwise it returns the result of showParentalGate as data.
     */
    suspend fun checkParentalGate(): NetflixResult<*> {
        val initStatus = netflixPlatform.awaitInitialization()

        return if (initStatus.isError()) {
            NetflixResult.withError(
                -2,
                initStatus.getStatusCode().toString()
            )
        } else {
            // Checked only after a successful init, so an init failure reports -2 even when the
            // feature is also unsupported.
            if (!PlayerGateConfigProvider.getPlayerGateConfigProvider().isFeatureSupported()) {
                return NetflixResult.withError(
                    -9,
                    "Parental gate is not supported for this game."
                )
            }
            val context = gameAppContext.applicationContext
            NetflixResult.withData(gameAppContext.sdkUiApi.showParentalGate(context))
        }
    }
}
