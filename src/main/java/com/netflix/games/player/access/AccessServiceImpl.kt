/*
 * Runs a game's player-access checks. Each check waits for platform initialization, runs an access
 * check built by the injected factory, and publishes the result through a state flow. Each result
 * state is then turned into a UI flow or an access-changed event for registered handlers. One-time
 * SDK state setup (game session lookup, handler registration, user listener) happens lazily under
 * a mutex in ensureSdkInitialized, and every check path calls it first. Construction starts
 * foreground listening and an initial check; each later foreground event refreshes config and
 * rechecks. requestPlayerAccess brackets each cycle with start and end analytics events that share
 * a random request id.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.games.NetflixResult
import com.netflix.games.analytics.AnalyticsTracker
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.DefaultClock
import com.netflix.games.internal.ForegroundTimer
import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.games.player.access.debug.DebugEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigRefreshReason
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSnapshot
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.DebugUtils as BuildConfigUtils
import com.netflix.nfgsdk.internal.AccessCheckFactory
import com.netflix.nfgsdk.internal.DefaultAccessCheckFactory
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.SessionFactory
import com.netflix.nfgsdk.internal.session.GameSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import java.util.UUID
import com.netflix.games.internal.getForegroundMonitor
import com.netflix.games.internal.getService
import com.netflix.games.internal.getServiceRegistry

/**
 * Serves as its own CoroutineScope on the injected context (IO by default), so the launch calls in
 * init, sendSdkReady, sendTransferEvent and launchForegroundRefresh run in this scope unless they
 * name another dispatcher.
 */
class AccessServiceImpl(
  private val platform: NetflixPlatform,
  private val appContext: GameAppContext,
  private val userAgent: UserAgent,
  private val userSnapshot: UserSnapshot,
  private val logger: ClLogger,
  private val analytics: AnalyticsTracker,
  override val coroutineContext: CoroutineContext = Dispatchers.IO,
  private val metricsFactory: AccessCheckFactory = DefaultAccessCheckFactory(),
  private val sessionFactory: SessionFactory = SessionFactory(appContext),
) :
  AccessService, CoroutineScope {
  /**
   * Null until ensureSdkInitialized sets it, so analytics calls read the session id with ?. and
   * log null before the SDK state is ready.
   */
  private var gameSessionMetrics: GameSession? = null
  // Stays true until the SDK state has been initialized once.
  private var sdkInitializedFlag = true
  /**
   * Both fields start null, and addEventHandler skips the replay while both stay null; each
   * rebuild moves the old current into previous.
   */
  private var playerAccessEvent = PlayerAccessEvent(null, null)
  /**
   * The foreground monitor from the service registry feeds the ForegroundTimer and also receives
   * the foreground listener in registerForegroundListener.
   */
  private val collectorBuilder =
    platform.getServiceRegistry().getForegroundMonitor()
  private var metricsCollector: ForegroundTimer =
    ForegroundTimer(
      collectorBuilder,
    )
  /**
   * Starts at CheckAccessResult.initial(); writes happen only under latestDiffMutex, and observers
   * get a read-only view.
   */
  private val accessFlow = MutableStateFlow(CheckAccessResult.initial())
  /**
   * Guards the one-time SDK state setup so concurrent callers cannot run it twice.
   */
  private val statefulMutex = Mutex()
  /**
   * Serializes writes to accessFlow so a check's write and its copy-out are not interleaved with a
   * reset or another check.
   */
  private val latestDiffMutex =
    Mutex()
  /**
   * Held for a whole requestPlayerAccess cycle, so two requests cannot interleave their check, UI
   * handling and logging.
   */
  private val buildMutex = Mutex()

  /**
   * The debug handler is added only in debug builds. The launched coroutine registers the
   * foreground listener before the first check, so a foreground event during that check already
   * triggers a refresh.
   */
  init {
    Log.d(
      LOG_TAG,
      "init",
    )
    if (BuildConfigUtils.isDebug()) {
      addEventHandler(DebugEventHandler(appContext.getContext()))
    }
    launch {
      registerForegroundListener()
      checkPlayerAccess()
    }
  }

  /**
   * Tags the log with "service_api_call"; unlike requestPlayerAccess it neither shows UI nor takes
   * buildMutex.
   */
  override suspend fun checkPlayerAccess(): CheckAccessResult =
    checkPlayerAccess("service_api_call")

  /**
   * As a StateFlow it replays the latest value to each new collector, so a collector sees
   * initial() or the last check right away.
   */
  override fun observeCheckAccessResult(): Flow<CheckAccessResult> = accessFlow.asStateFlow()

  override fun removeEventHandler(handler: EventHandler) {
    appContext.getEventDispatcher().removeHandler(handler)
  }

  override fun showNetflixAccessButton(
    activity: Activity,
    location: Location,
  ): NetflixResult<Unit> {
    Log.v(
      LOG_TAG,
      "showNetflixAccessButton activity=$activity",
    )
    return appContext.getSdkUiApi().showNetflixMenuButton(userAgent, activity, location)
  }

  /**
   * The session id is read before ensureSdkInitialized runs, so on the first call it is null even
   * if initialization then succeeds. A failed init returns -2 with the status code text and logs
   * it through the same request object; otherwise the request fetches the token through the user
   * agent.
   */
  override suspend fun getPlayerToken(): NetflixResult<String> {
    val metricsCollector =
      PlayerTokenRequest(logger, gameSessionMetrics?.getSessionId(), DefaultClock)
    val sdkReadyStatus = ensureSdkInitialized()

    return if (!sdkReadyStatus.isSucceeded()) {
      NetflixResult.withError<String>(-2, sdkReadyStatus.getStatusCode().toString())
        .also { metricsCollector.logResult(it) }
    } else {
      metricsCollector.execute(userAgent)
    }
  }

  /**
   * Checks run in order: platform initialized (-2), profile ready (-3), guest data present
   * (-5101). After that, only a MEMBER with a player id succeeds; a member without an id and any
   * non-member both get -5102. Unlike ensureSdkInitialized, it does not wait for the platform.
   */
  override fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> {
    if (!platform.isInitialized()) {
      return NetflixResult.withError(
        -2,
        "Platform is not initialized",
      )
    }

    if (!userAgent.isProfileReadyToUse()) {
      return NetflixResult.withError(
        -3,
        "User agent player is not ready",
      )
    }

    val getGuestAccountData = userAgent.getGuestAccountData()
    if (getGuestAccountData == null) {
      return NetflixResult.withError(
        -5101,
        "User agent guest info missing",
      )
    }

    if (userAgent.getUserType() == UserType.MEMBER) {
      val playerId = userAgent.getCurrentPlayerId()

      return if (playerId == null) {
        NetflixResult.withError(
          -5102,
          "User agent player id is not ready",
        )
      } else {
        NetflixResult.withData(
          PlayerTransferInfo(
            playerId,
            getGuestAccountData.getGuestId(),
            getGuestAccountData.getGuestToken(),
          ),
        )
      }
    } else {
      return NetflixResult.withError(
        -5102,
        "User agent is still in guest mode",
      )
    }
  }

  /**
   * Uses the same mutex as checks, so a reset cannot land in the middle of a check's write and
   * copy-out.
   */
  override suspend fun resetCheckAccessResult() {
    setLastCheckAccessResult(CheckAccessResult.initial(), "reset")
  }

  /**
   * Replays the last event to the new handler at once, except while both fields are null, as
   * before SDK setup.
   */
  override fun addEventHandler(handler: EventHandler) {
    appContext.getEventDispatcher().addHandler(handler)
    // Notify the new listener of the current player access state.
    if (playerAccessEvent.getCurrent() != null || playerAccessEvent.getPrevious() != null) {
      handler.onPlayerAccessChanged(playerAccessEvent)
    }
  }

  override fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit> {
    Log.v(
      LOG_TAG,
      "hideNetflixAccessButton activity=$activity",
    )
    return appContext.getSdkUiApi().hideNetflixMenuButton(activity)
  }

  /**
   * Each call gets its own random id for the gate logger. A failed init logs and returns -2, and a
   * game without the feature logs and returns -9. Otherwise the gate's result is logged and
   * returned as data.
   */
  override suspend fun showParentalGate(): NetflixResult<ParentalGateResult> {
    val metricsBuilder =
      ParentalGateLogger(
        logger,
        DefaultClock,
        UUID.randomUUID().toString(),
        gameSessionMetrics?.getSessionId(),
      )
    val sdkReadyStatus: Status = ensureSdkInitialized()
    return if (sdkReadyStatus.isError()) {
      metricsBuilder.logError(-2)

      NetflixResult.withError(
        -2,
        sdkReadyStatus.getStatusCode().toString(),
      )
    } else {
      if (!PlayerGateConfigProvider.getPlayerGateConfigProvider().isFeatureSupported()) {
        metricsBuilder.logError(-9)
        NetflixResult.withError(
          -9,
          "ShowParentalGateModal API is not supported for this game.",
        )
      } else {
        val parentalGateResult =
          appContext.getSdkUiApi().showParentalGate(appContext.getContext())
        metricsBuilder.logResult(parentalGateResult)
        NetflixResult.withData(parentalGateResult)
      }
    }
  }

  /**
   * Does nothing when the user type is null or maps to no membership status.
   */
  override fun showUpgradeMembership() {
    val currentUserType = userAgent.getUserType()
    currentUserType?.toMembershipStatus()?.let {
      appContext.getSdkUiApi().showUpgradeMembership(it)
    }
  }

  /**
   * Runs on IO under buildMutex: it logs the start event, runs a check, drives the UI for the
   * result, then logs the end event with the elapsed milliseconds. The returned value is built
   * fresh from the user agent, not from the check, so it is -3 whenever no signed-in profile
   * exists. For example, SHOW_LOGIN_SCREEN starts the login flow, logs AppView.login, and returns
   * -3 while the user is not signed in.
   */
  override suspend fun requestPlayerAccess(shouldNotify: Boolean): NetflixResult<PlayerAccessInfo> =
    withContext(Dispatchers.IO) {
      buildMutex.withLock {
        val requestId = UUID.randomUUID().toString()
        val startTime = System.currentTimeMillis()
        logPlayerAccessStart(shouldNotify, requestId)
        val result = checkPlayerAccess("requestPlayerAccess")
        handleCheckAccessResult(result, shouldNotify)
        logPlayerAccessEnd(result, System.currentTimeMillis() - startTime, requestId, shouldNotify)
        currentPlayerAccessResult()
      }
    }

  /**
   * SDK init is awaited outside the mutex. Under the mutex, the flow receives either a SHOW_ERROR
   * result carrying the failed status or the result of a fresh factory-built check.
   * gameSessionMetrics is non-null on the success branch because ensureSdkInitialized sets it, or
   * throws, before returning a succeeded status.
   */
  private suspend fun checkPlayerAccess(sessionName: String): CheckAccessResult {
    val sdkReadyStatus = ensureSdkInitialized()
    return latestDiffMutex.withLock {
      if (!sdkReadyStatus.isSucceeded()) {
        accessFlow.value = CheckAccessResult(CheckAccessState.SHOW_ERROR, sdkReadyStatus)
      } else {
        // A fresh random id is made for each check and passed to the factory.
        val reqId = UUID.randomUUID().toString()
        Log.i(LOG_TAG, "checkPlayerAccessInternal [$sessionName] start")
        val metrics = metricsFactory.create(
          appContext,
          platform,
          userAgent,
          logger,
          userSnapshot,
          gameSessionMetrics!!,
          reqId,
          analytics,
        )
        accessFlow.value = metrics.execute()
      }
      Log.d(
        LOG_TAG,
        "lastCheckAccessResult[checkPlayerAccessInternal] ${accessFlow.value.state()}",
      )
      // Hands back CheckAccessResult.copyOf of the stored value rather than the stored object
      // itself.
      CheckAccessResult.copyOf(accessFlow.value)
    }
  }

  private suspend fun setLastCheckAccessResult(
    result: CheckAccessResult,
    callerInfo: String,
  ) {
    latestDiffMutex.withLock {
      Log.d(LOG_TAG, "setLastCheckAccessResult[$callerInfo]: ${result.state()}")
      accessFlow.value = result
    }
  }

  /**
   * The flag is tested both before and after taking statefulMutex, so concurrent callers run setup
   * once. Setup runs only after a succeeded init; a failed init leaves the flag true, so a later
   * call tries again. The platform status is returned in every case.
   */
  private suspend fun ensureSdkInitialized(): Status {
    val sdkReadyStatus = platform.awaitInitialization()
    if (sdkReadyStatus.isSucceeded() && sdkInitializedFlag) {
      statefulMutex.withLock {
        if (sdkInitializedFlag) {
          Log.i(
            LOG_TAG,
            "Initializing SDK state",
          )
          // Throwing here leaves sdkInitializedFlag true, so the next call repeats setup from the
          // start.
          val gameSessionProvider = platform.getServiceRegistry()
          gameSessionMetrics =
            gameSessionProvider.getService(GameSession::class.java)
              ?: throw IllegalStateException("GameSession wasn't initialized.")
          // The game session follows the player's access as the game's handlers are told of it.
          appContext.getEventDispatcher().addHandler(gameSessionMetrics!!)
          // Seeds the event with the current access info; previous takes the initial event's
          // current, which is null.
          val currentAccessInfo = buildPlayerAccessInfo(userAgent)
          playerAccessEvent =
            PlayerAccessEvent(current = currentAccessInfo, previous = playerAccessEvent.getCurrent())
          // The player id passed to the crash reporter may be null if none is set yet.
          CrashReporter.getInstance()
            .setPlayerId(userAgent.getCurrentPlayerId())

          // On each user-agent change, both the access-changed event and the transfer event are
          // posted to the main thread.
          userAgent.addListener {
            sendSdkReady("userAgentChanged")
            sendTransferEvent()
          }
          // Cleared only after every step above has finished.
          sdkInitializedFlag = false
        }
      }
    }
    return sdkReadyStatus
  }

  /**
   * Finds the config agent through the global platform provider rather than the injected platform.
   */
  private suspend fun refreshPlatformConfigOnForeground() {
    Log.d(LOG_TAG, "refreshPlatformConfigOnForeground")
    val agent = NetflixPlatformProvider.netflixPlatformProperty
      ?.getServiceRegistry()
      ?.getService(SdkConfigAgent::class.java)
    agent!!.refreshConfig(ConfigRefreshReason.AppForeground)
  }

  /**
   * Maps each state to a UI flow. notify matters only in the branches that can emit an
   * access-changed event; the foreground path passes false, so only UI flows run there.
   */
  private suspend fun handleCheckAccessResult(
    result: CheckAccessResult,
    notify: Boolean,
  ) {
    Log.i(LOG_TAG, "handleCheckAccessResult ${result.state()}")
    when (result.state()) {
      CheckAccessState.SHOW_LOGIN_SCREEN, CheckAccessState.PLAYER_ACCESS_LOST -> {
        // Login is skipped only when the last stopped activity was WelcomeGuestActivity and some
        // platform activity is still visible. With WelcomeGuestActivity last stopped and a
        // visibility count of 0, login still starts.
        val lastStopped = NetflixActivityStateManager.lastStoppedNetflixActivity
        if (!(sdkReadyActivities.contains(lastStopped) &&
            NetflixActivityStateManager.getNetflixActivityVisibilityCount() > 0)
        ) {
          appContext.getSdkUiApi().completeLoginPasswordUIFlow()
        }
      }
      CheckAccessState.SHOW_PROFILE_GATE -> {
        // A missing reason falls back to ProfileGateReason.unknown.
        val reason = result.profileGateReason() ?: ProfileGateReason.unknown
        Log.i(LOG_TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
        appContext.getSdkUiApi().completeShowProfileGateFlow(reason)
      }
      CheckAccessState.SHOW_REGISTRATION_SCREEN ->
        appContext.getSdkUiApi().completeConfirmTrialUIFlow()
      CheckAccessState.SHOW_COPY_LINK ->
        appContext.getSdkUiApi().completeSignupUIFlow()
      CheckAccessState.PLAYER_ACCESS_OK -> {
        Log.i(
          LOG_TAG,
          "handleCheckAccessResult state ${result.state().name} nothing to show, return player access.",
        )
        if (notify) {
          // The event is built and dispatched on Main, so handlers are called on the main thread
          // and playerAccessEvent is reassigned there.
          withContext(Dispatchers.Main) {
            playerAccessEvent = buildPlayerAccessEvent()
            appContext.getEventDispatcher().onPlayerAccessChanged(playerAccessEvent)
          }
        }
      }
      CheckAccessState.SHOW_DISCOVERY_HOME -> {
        // When the discovery home is disabled, this state acts like PLAYER_ACCESS_OK.
        if (userSnapshot.isDiscoveryHomeEnabled()) {
          appContext.getSdkUiApi()
            .completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        } else if (notify) {
          withContext(Dispatchers.Main) {
            playerAccessEvent = buildPlayerAccessEvent()
            appContext.getEventDispatcher().onPlayerAccessChanged(playerAccessEvent)
          }
        }
      }
      CheckAccessState.SHOW_DISCOVERY_PROFILE_GATE -> {
        if (userSnapshot.isDiscoveryProfileGateEnabled()) {
          appContext.getSdkUiApi()
            .completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
        } else if (notify) {
          withContext(Dispatchers.Main) {
            playerAccessEvent = buildPlayerAccessEvent()
            appContext.getEventDispatcher().onPlayerAccessChanged(playerAccessEvent)
          }
        }
      }
      CheckAccessState.MODERATION_ENFORCEMENT -> {
        // Without a message, moderation falls back to the generic error flow with the result's
        // status.
        if (result.moderationMessage() == null) {
          Log.w(
            LOG_TAG,
            "handleCheckAccessResult MODERATION_ENFORCEMENT but moderationMessage is null status=" +
              result.status(),
          )
          appContext.getSdkUiApi().completeCheckPlayerAccessErrorFlow(result.status())
        } else {
          appContext.getSdkUiApi().completeModerationActivity(result.moderationMessage()!!)
        }
      }
      else -> {
        // Reached by SHOW_ERROR, TRY_OFFLINE_ON_NETWORK_ERROR and NOT_READY, which all open the
        // error flow with the result's status.
        val state = result.state()
        val status = result.status()
        Log.i(LOG_TAG, "handleCheckAccessResult $state status=$status")
        appContext.getSdkUiApi().completeCheckPlayerAccessErrorFlow(result.status())
      }
    }
  }

  /**
   * Fire-and-forget on Main; reason is only logged.
   */
  private fun sendSdkReady(reason: String) {
    Log.v(LOG_TAG, "sendSdkReady send onPlayerAccessChanged - reason=$reason")
    launch(Dispatchers.Main) {
      playerAccessEvent = buildPlayerAccessEvent()
      appContext.getEventDispatcher().onPlayerAccessChanged(playerAccessEvent)
    }
  }

  /**
   * Login, profile gate, registration and copy-link results show UI only when the last stopped
   * activity is in resetActivities. SHOW_ERROR also shows UI on RETRY_ERROR or RETRY_LATER_ERROR,
   * even if that activity is not in the list. Every other state returns false, so PLAYER_ACCESS_OK
   * never shows UI here.
   */
  private fun shouldShowNetflixUIOnAppForeground(result: CheckAccessResult): Boolean {
    val state = result.state()
    val lastStoppedNetflixActivity = NetflixActivityStateManager.lastStoppedNetflixActivity
    Log.d(
      LOG_TAG,
      "shouldShowNetflixUIOnAppForeground: $state, lastActivity: $lastStoppedNetflixActivity",
    )
    return when (result.state()) {
      CheckAccessState.SHOW_LOGIN_SCREEN, CheckAccessState.SHOW_PROFILE_GATE ->
        resetActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)
      CheckAccessState.SHOW_ERROR ->
        resetActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity) ||
          result.status() == CommonStatus.RETRY_ERROR ||
          result.status() == CommonStatus.RETRY_LATER_ERROR
      CheckAccessState.SHOW_REGISTRATION_SCREEN, CheckAccessState.SHOW_COPY_LINK ->
        resetActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)
      else -> false
    }
  }

  /**
   * Runs on IO for each foreground event; the config refresh finishes before the check. It passes
   * notify=false, so no access-changed event is sent from here.
   */
  private fun launchForegroundRefresh() {
    launch(Dispatchers.IO) {
      refreshPlatformConfigOnForeground()
      val result = checkPlayerAccess("appForeground")
      if (shouldShowNetflixUIOnAppForeground(result)) {
        handleCheckAccessResult(result, false)
      }
    }
  }

  /**
   * showUi picks a NetflixUi event over a RequestPlayerAccess event; both carry the request id and
   * the possibly null session id.
   */
  private fun logPlayerAccessStart(
    showUi: Boolean,
    requestId: String,
  ) {
    if (showUi) {
      logger.logEvent(
        NetflixUi(
          requestId,
          gameSessionMetrics?.getSessionId(),
          NetflixPlatformProvider.gameSdkType,
          null,
        ),
      )
      return
    }
    logger.logEvent(
      RequestPlayerAccess(
        requestId,
        gameSessionMetrics?.getSessionId(),
        NetflixPlatformProvider.gameSdkType,
        null,
      ),
    )
  }

  /**
   * Null and PLAYER_ACCESS_OK map to the game UI view. Moderation maps by status code to the ban,
   * suspension or warning view, and any other code maps to the error dialog. With a null status,
   * the code value is sent as the text "null", because toString on a null receiver returns that.
   */
  private fun logPlayerAccessEnd(
    result: CheckAccessResult?,
    duration: Long,
    requestId: String,
    showUi: Boolean,
  ) {
    val appView =
      when (result?.state()) {
        null, CheckAccessState.PLAYER_ACCESS_OK -> AppView.netflixGameUi
        CheckAccessState.SHOW_LOGIN_SCREEN, CheckAccessState.PLAYER_ACCESS_LOST -> AppView.login
        CheckAccessState.SHOW_PROFILE_GATE -> AppView.profilesGate
        CheckAccessState.SHOW_ERROR, CheckAccessState.TRY_OFFLINE_ON_NETWORK_ERROR -> AppView.errorDialog
        CheckAccessState.SHOW_REGISTRATION_SCREEN -> AppView.registration
        CheckAccessState.SHOW_COPY_LINK -> AppView.finishSignUp
        CheckAccessState.SHOW_DISCOVERY_HOME -> AppView.netflixGameMenu
        CheckAccessState.SHOW_DISCOVERY_PROFILE_GATE -> AppView.netflixGameMenu
        CheckAccessState.MODERATION_ENFORCEMENT ->
          when (result.status()?.getStatusCode()) {
            StatusCode.NGP_ACCESS_PROFILE_BANNED -> AppView.gameModerationBanInterstitial
            StatusCode.NGP_ACCESS_PROFILE_SUSPENDED -> AppView.gameModerationGameSuspensionInterstitial
            StatusCode.NGP_ACCESS_PROFILE_WARNED -> AppView.gameModerationWarningInterstitial
            else -> AppView.errorDialog
          }
        CheckAccessState.NOT_READY -> AppView.errorDialog
      }
    if (showUi) {
      logger.logEvent(
        NetflixUiEnd(
          appView,
          null,
          false,
          1L,
          result?.status()?.getStatusCode()?.getValue().toString(),
          result?.status()?.getStatusCode()?.name,
          duration,
          requestId,
          gameSessionMetrics?.getSessionId(),
          NetflixPlatformProvider.gameSdkType,
          null,
        ),
      )
      return
    }
    logger.logEvent(
      RequestPlayerAccessEnd(
        appView,
        null,
        false,
        1L,
        result?.status()?.getStatusCode()?.getValue().toString(),
        result?.status()?.getStatusCode()?.name,
        duration,
        requestId,
        gameSessionMetrics?.getSessionId(),
        NetflixPlatformProvider.gameSdkType,
        null,
      ),
    )
  }

  /**
   * Each foreground callback launches its own refresh through launchForegroundRefresh.
   */
  private fun registerForegroundListener() {
    Log.d(LOG_TAG, "Registering foreground listener.")
    collectorBuilder.addListener { launchForegroundRefresh() }
  }

  /**
   * previous takes the existing event's current, so consecutive events chain one step back.
   */
  private fun buildPlayerAccessEvent(): PlayerAccessEvent {
    val currentAccessInfo = buildPlayerAccessInfo(userAgent)
    return PlayerAccessEvent(current = currentAccessInfo, previous = playerAccessEvent.getCurrent())
  }

  /**
   * Returns null and logs which value was missing, and sendTransferEvent then skips the dispatch.
   * Unlike getPlayerTransferInfo, it does not check the user type.
   */
  private fun buildPlayerTransferInfo(): PlayerTransferInfo? {
    val guestAccountData = userAgent.getGuestAccountData()
    if (guestAccountData == null) {
      Log.d(LOG_TAG, "dropped playedTransfer event, guestAccountData is null")
      return null
    }
    val playerId = userAgent.getCurrentPlayerId()
    if (playerId == null) {
      Log.d(LOG_TAG, "dropped playedTransfer event, playerId is null")
      return null
    }
    return PlayerTransferInfo(playerId, guestAccountData.getGuestId(), guestAccountData.getGuestToken())
  }

  /**
   * Fails with -3 when buildPlayerAccessInfo yields null.
   */
  private fun currentPlayerAccessResult(): NetflixResult<PlayerAccessInfo> =
    buildPlayerAccessInfo(userAgent)?.let { NetflixResult.withData(it) }
      ?: NetflixResult.withError(-3)

  private fun sendTransferEvent() {
    Log.v(LOG_TAG, "sendTransferEvent ")
    launch(Dispatchers.Main) {
      buildPlayerTransferInfo()?.let {
        appContext.getEventDispatcher().onPlayerTransfer(it)
      }
    }
  }

  companion object {
    private const val LOG_TAG = "nf_AccessServiceImpl"
    /**
     * A foreground recheck may show UI only if the last stopped activity is in this list.
     */
    private val resetActivities =
      listOf(
        NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity,
        NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity,
        NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity,
        NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity,
        NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity,
        NetflixActivityStateManager.NetflixActivityName.MenuActivity,
        NetflixActivityStateManager.NetflixActivityName.SignUpCopyUrlActivity,
      )
    /**
     * WelcomeGuestActivity is the only activity here; it suppresses the login flow while platform
     * activities are visible.
     */
    private val sdkReadyActivities =
      listOf(
        NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity,
      )

    /**
     * Builds the games SDK specific [PlayerAccessInfo], containing player account details.
     */
    private fun buildPlayerAccessInfo(userAgent: UserAgent): PlayerAccessInfo? {
      val profile = userAgent.getCurrentProfile()
      val userState = userAgent.getUserState()
      Log.d(LOG_TAG, "Current user profile: $profile userState=$userState")
      // Null unless a profile exists and the user state is SignedIn; the state is read a second
      // time for this test.
      if (profile == null || userAgent.getUserState() != UserAgent.UserState.SignedIn) {
        return null
      }
      // A null user type or an unmapped one is reported as GUEST.
      val netflixUserType = userAgent.getUserType()?.toMembershipStatus() ?: MembershipStatus.GUEST
      return PlayerAccessInfo(profile.getUcid(), netflixUserType).also {
        Log.w(LOG_TAG, "Returned Netflix user profile: %s", it)
      }
    }
  }
}
