/*
 * Manages the social features for a signed-in player. It keeps the player's friends, requests and
 * notifications in a local database and a remote service in step, and exposes them to the UI as
 * flows or one-shot results. doInit hands in the user agent, config agent, flags, settings and UI
 * experience. When social is enabled, the first call also wires the web view controller, the
 * real-time event handler, the subscription handler and the refresher. It registers one
 * profile-activation listener and starts syncing stored notifications. Friend operations call the
 * remote repository first, then re-fetch or locally update the affected player and push every
 * stored entry to the events source. Until doInit has set a user agent with a current player id,
 * flows emit an empty list and suspend calls return error -3. Agent, flags and web view state are
 * plain fields read and written from both the IO and the main context.
 */
package com.netflix.games.social.ui.agent

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.config.GameConfig as EventReporter
import com.netflix.games.social.SocialAgent
import com.netflix.games.social.SocialFeatureGate
import com.netflix.games.social.SocialFeatures
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.db.updateSocialPlayerEntry
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialDbServiceApi
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.events.SocialEventsSource
import com.netflix.games.social.events.SocialEventsSourceImpl
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.network.SocialNetworkClientImpl
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.notification.SocialNotificationData as SocialNotification
import com.netflix.games.social.friends.FriendsRepository
import com.netflix.games.social.operations.IncomingInvitesOperation as IncomingRequestsRepository
import com.netflix.games.social.repository.NotificationSyncer
import com.netflix.games.social.operations.OutgoingInviteSync as OutgoingRequestsRepository
import com.netflix.games.social.repository.PlayerDetailsFetcher
import com.netflix.games.social.repository.ProfileRepository
import com.netflix.games.social.operations.SuggestedFriends as RecentPlayersRepository
import com.netflix.games.social.operations.toPlayerResult
import com.netflix.games.social.operations.toPlayersResult
import com.netflix.games.social.ui.actions.SocialOperations
import com.netflix.games.social.ui.b.SocialEventHandlerManager as SocialEventDispatcher
import com.netflix.games.social.ui.b.SocialSubscriptionHandler
import com.netflix.games.social.ui.b.SocialSubscriptionHandlerImpl
import com.netflix.games.social.ui.data.SocialUiConfig
import com.netflix.games.social.ui.nrts.NrtsEventHandler
import com.netflix.games.social.ui.nrts.NrtsRelationUpdater
import com.netflix.games.social.ui.nrts.SocialNrtsEventHandlerImpl
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiAgent
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.games.social.ui.models.SocialInvite
import com.netflix.games.social.ui.models.SocialPlayer as SocialPlayerModel
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.awaitUserAgentReady
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack as PresenceVisibility
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Every interface below is served by this one object. A launch with no explicit context runs on
 * ioContext, while web view creation runs on mainContext.
 */
class SocialUiAgentImpl(
    context: Context,
    events: EventReporter,
    ioContext: CoroutineContext = Dispatchers.IO,
    mainContext: CoroutineContext = Dispatchers.Main
) : SocialAgent, SocialUiAgent, PlayerIdProvider, CoroutineScope, SocialFeatures, SocialFeatureGate, SocialOperations, SocialUiConfig, NrtsRelationUpdater {

    private val contextHolder: Context = context
    private val eventsHolder: EventReporter = events
    /**
     * Returned as the scope's coroutineContext, so plain launch calls and
     * withContext(coroutineContext) use it.
     */
    private val coroutineContextA: CoroutineContext = ioContext
    /**
     * Used only for work that touches the web view: its setup in doInit and its creation in
     * setupWebViewIfNeeded.
     */
    private val coroutineContextB: CoroutineContext = mainContext

    /**
     * Each of these four needs what is built before it: the dispatcher wraps the events source,
     * and the database manager gets the dispatcher.
     */
    private val socialEventsSource: SocialEventsSource = SocialEventsSourceImpl(events)
    private val eventHandlerHolder = SocialEventDispatcher(socialEventsSource, this)
    private val databaseManager = SocialDatabaseManager(context, eventHandlerHolder)
    private val webViewController: SocialWebViewController = SocialWebViewControllerImpl(context)

    /** Applies the real-time social events to the social database; the NRTS subscription hands them in. */
    val nrtsEventHandler: NrtsEventHandler = SocialNrtsEventHandlerImpl(context)

    /** Subscribes the current profile to the real-time social topics; their events go to [nrtsEventHandler]. */
    private lateinit var subscriptionHandler: SocialSubscriptionHandler

    /**
     * Replaced on every doInit, but only read when a SocialWebView is built, so an existing web
     * view keeps the settings it was created with.
     */
    private var uiSettings = SocialUiSettings()

    /**
     * Forwards each list emitted by the stored-notifications flow to syncNotifications; doInit
     * collects notificationsFlow into it.
     */
    private val notificationSyncCollector = FlowCollector<List<SocialNotification>> { notifications ->
        syncNotifications(notifications)
    }

    private val networkClient: SocialNetworkClient = SocialNetworkClientImpl()
    private val profileChangeTag = "onProfileChange"
    private val initTag = "onInit"
    /**
     * Serves only as a busy flag for refreshSocial: a call that finds it locked is dropped, not
     * queued.
     */
    private val refreshMutex = Mutex()

    /**
     * Set once the first enabled doInit registers a listener, so each instance adds at most one
     * listener to the user agent.
     */
    private var userStatusListener: UserStatusListener? = null
    /**
     * Holds the last job started by restartInitJob, so the next restart can cancel it.
     */
    private var initJob: Job? = null
    private var socialFeatureFlags: SocialFeatureFlags? = null
    private var uiExperience: SocialUiExperience? = null
    private var presenceVisibility: PresenceVisibility? = null
    /**
     * Assigned only in the enabled first-time branch of doInit, before the listener that uses it
     * is registered.
     */
    private lateinit var refresher: SocialRefresher
    /**
     * Cleared by restartInitJob on the Default dispatcher and set by the web view setup coroutine
     * on the main context.
     */
    private var webViewLoaded = false
    private var socialWebView: SocialWebView? = null
    /**
     * Once true, later doInit calls only replace the agent, config agent, experience, flags,
     * settings and enabled flag.
     */
    private var initDone = false
    /**
     * Whatever the last doInit passed in, even when the one-time wiring was skipped.
     */
    private var socialEnabled = false
    private var webViewCreated = false
    private var userAgent: UserAgent? = null
    private var sdkConfigAgent: SdkConfigAgent? = null

    /**
     * Points at the IO context given to the constructor, not the main one.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineContextA

    /**
     * Null until doInit sets a user agent, and also while that agent has no current player.
     */
    override val currentPlayerId: String?
        get() = userAgent?.currentPlayerId

    /**
     * When no flags have been set, this falls back to a fresh default SocialFeatureFlags instance
     * on every read.
     */
    val featureFlags: SocialFeatureFlags
        get() = socialFeatureFlags ?: SocialFeatureFlags()

    override fun isSocialEnabled(): Boolean {
        return socialEnabled
    }

    /**
     * Each collection builds a new FriendsRepository from the user agent of that moment. The
     * repository gets a reference to isFriendsEnabled, so it reads the flag when it needs it
     * rather than a copy taken here.
     */
    override fun observeFriends(): Flow<List<SocialPlayerModel>> {
        return observeForPlayer { _ ->
            FriendsRepository(
                contextHolder, userAgent, databaseManager, networkClient,
                TAG, ::isFriendsEnabled
            ).socialPlayersFlow()
        }
    }

    override fun observeIncomingRequests(): Flow<List<SocialPlayerModel>> {
        return observeForPlayer { _ ->
            IncomingRequestsRepository(
                contextHolder, userAgent, databaseManager, networkClient,
                ::isFriendsEnabled
            ).incomingInvites()
        }
    }

    override fun observeRecentPlayers(): Flow<List<SocialPlayerModel>> {
        return observeForPlayer { _ ->
            RecentPlayersRepository(userAgent, databaseManager, networkClient, ::isFriendsEnabled).suggestedFriendsFlow()
        }
    }

    /**
     * Reads outgoing invites straight from the database. The !! relies on observeForPlayer calling
     * the factory only after a non-null player id was seen.
     */
    override fun observeOutgoingRequests(): Flow<List<SocialPlayerModel>> {
        return observeForPlayer { agent ->
            databaseManager.getSocialPlayersFlow(agent.currentPlayerId!!, SocialRelationship.OUTGOING_INVITE)
        }
    }

    /** The current player's blocked players (the blocked-players screen). */
    fun observeBlockedPlayers(): Flow<List<SocialPlayerModel>> {
        // Same database query as observeOutgoingRequests, but for the BLOCKED relationship.
        return observeForPlayer { agent ->
            databaseManager.getSocialPlayersFlow(agent.currentPlayerId!!, SocialRelationship.BLOCKED)
        }
    }

    // Switches to the factory's flow once the current player is known
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeForPlayer(
        factory: (UserAgent) -> Flow<List<SocialPlayerModel>>
    ): Flow<List<SocialPlayerModel>> {
        // The upstream emits a single value, the player id once the agent is ready. The result
        // therefore never switches to another player on its own; a new collection is needed after
        // a profile change.
        return flow { emit(awaitCurrentPlayerId()) }
            .transformLatest { playerId ->
                val agent = userAgent
                // With no agent (doInit not yet run) or no player id, the flow emits one empty
                // list and completes.
                if (playerId == null || agent == null) {
                    emit(emptyList())
                } else {
                    // Otherwise it keeps relaying the factory's flow until the collector cancels.
                    emitAll(factory(agent))
                }
            }
    }

    /**
     * getPlayer and getPlayerProfile make the same network call with the current player as viewer,
     * so they return the same data.
     */
    override suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayerModel> {
        return withUserAgent { agent -> toPlayerResult(networkClient.getPlayer(agent.currentPlayerId!!, playerId)) }
    }

    override suspend fun getPlayerProfile(playerId: String): NetflixResult<SocialPlayerModel> {
        return withUserAgent { agent -> toPlayerResult(networkClient.getPlayer(agent.currentPlayerId!!, playerId)) }
    }

    /**
     * The query is passed as a handle lookup; the result is a single player, not a list.
     */
    override suspend fun searchPlayer(query: String): NetflixResult<SocialPlayerModel> {
        return withUserAgent { agent -> toPlayerResult(networkClient.fetchPlayerByHandle(agent.currentPlayerId!!, query)) }
    }

    /**
     * Holds the value cached by the last successful fetchPresenceVisibility or
     * updatePresenceVisibility, or null before either succeeds.
     */
    override fun getCachedPresenceVisibility(): PresenceVisibility? {
        return presenceVisibility
    }

    /**
     * Every friend-relation method below follows one pattern: it waits for the agent, runs the
     * remote call through executeOperation, and uses updateSocialPlayerEntry as the local
     * fallback.
     */
    override suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult> {
        return withUserAgent { agent ->
            executeOperation(
                playerId, agent,
                { repository, id -> repository.blockPlayer(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) }
            )
        }
    }

    override suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return withUserAgent { agent ->
            executeOperation(
                playerId, agent,
                { repository, id -> repository.sendFriendRequest(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) }
            )
        }
    }

    override suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return withUserAgent { agent ->
            executeOperation(
                playerId, agent,
                { repository, id -> repository.acceptFriendRequest(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) }
            )
        }
    }

    override suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return withUserAgent { agent ->
            executeOperation(
                playerId, agent,
                { repository, id -> repository.declineFriendRequest(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) }
            )
        }
    }

    override suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return withUserAgent { agent ->
            executeOperation(
                playerId, agent,
                { repository, id -> repository.cancelFriendRequest(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) }
            )
        }
    }

    override suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult> {
        return withUserAgent { agent ->
            executeOperation(
                playerId, agent,
                { repository, id -> repository.removeFriend(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) }
            )
        }
    }

    /**
     * Unlike sendFriendRequest, this calls the network client directly, so no player re-fetch,
     * local update or syncEntries follows.
     */
    override suspend fun sendInvite(invite: SocialInvite): NetflixResult<SocialOperationResult> {
        val configValue = sdkConfigAgent?.getSdkConfig()?.let { it.toString() }
        return withUserAgent { _ -> networkClient.sendFriendRequest(invite.playerId) }
    }

    /**
     * The cached visibility changes only when the result carries no error, so a failed update
     * leaves the old value in place.
     */
    override suspend fun updatePresenceVisibility(visibility: PresenceVisibility): NetflixResult<SocialOperationResult> {
        return withUserAgent { _ ->
            val result = networkClient.updatePresenceVisibility(visibility)
            if (result.error == null) {
                presenceVisibility = visibility
            }
            result
        }
    }

    /**
     * One-shot fetches build a repository with the already-awaited agent, whereas the observe
     * methods read the userAgent field.
     */
    override suspend fun fetchFriends(): NetflixResult<List<SocialPlayerModel>> {
        return withUserAgent { agent -> FriendsRepository(contextHolder, agent, databaseManager, networkClient, TAG, ::isFriendsEnabled).getMyFriends() }
    }

    override suspend fun fetchIncomingRequests(): NetflixResult<List<SocialPlayerModel>> {
        return withUserAgent { agent -> IncomingRequestsRepository(contextHolder, agent, databaseManager, networkClient, ::isFriendsEnabled).fetchIncomingInvites() }
    }

    override suspend fun fetchOutgoingRequests(): NetflixResult<List<SocialPlayerModel>> {
        // Outgoing requests come straight from the network client and are converted with
        // toPlayersResult, without going through a repository.
        return withUserAgent { agent -> toPlayersResult(networkClient.fetchOutgoingInvites(agent.currentPlayerId!!)) }
    }

    override suspend fun fetchRecentPlayers(): NetflixResult<List<SocialPlayerModel>> {
        return withUserAgent { agent -> RecentPlayersRepository(agent, databaseManager, networkClient, ::isFriendsEnabled).fetchSuggestedFriends() }
    }

    /**
     * Loads every stored entry for the current player and hands them to the events source, which
     * feeds the dispatcher. It does nothing without a player id and does not wait for the agent to
     * become ready.
     */
    private suspend fun syncEntries() {
        val currentPlayerId = userAgent?.currentPlayerId ?: return
        val entries = databaseManager.getAllEntries(currentPlayerId)
        socialEventsSource.onEntriesLoaded(currentPlayerId, entries)
        SocialUtil.logEntries(entries, currentPlayerId, "socialUiAgentImpl")
    }

    /**
     * Returns null right away when doInit has not yet set an agent. Otherwise it suspends until
     * the agent is ready, and the id can still be null after that.
     */
    private suspend fun awaitCurrentPlayerId(): String? {
        val agent = userAgent ?: return null
        awaitUserAgentReady(agent)
        return agent.currentPlayerId
    }

    /**
     * All three checks read the friends flag and are false until flags are set.
     */
    override fun isFriendsEnabled(): Boolean {
        return socialFeatureFlags?.friends?.enabled ?: false
    }

    override fun isPresenceEnabled(): Boolean {
        return socialFeatureFlags?.friends?.enabled ?: false
    }

    override fun isNotificationsEnabled(): Boolean {
        return socialFeatureFlags?.friends?.enabled ?: false
    }

    /**
     * Returns an empty list both when there is no player and when the database returns null.
     */
    suspend fun getNotifications(): List<SocialNotification> {
        val playerId = awaitCurrentPlayerId() ?: return emptyList()
        return databaseManager.getNotifications(playerId) ?: emptyList()
    }

    /**
     * Can be called repeatedly. Every call updates the agent and configuration, but the wiring
     * inside the if runs at most once per instance, and only on a call with enabled true.
     */
    fun doInit(
        reason: String,
        agent: UserAgent,
        enabled: Boolean,
        experience: SocialUiExperience,
        configAgent: SdkConfigAgent,
        flags: SocialFeatureFlags,
        settings: SocialUiSettings
    ) {
        Log.d("nf_socialUiAgentImpl", "doInit reason: $reason $enabled init already done: $initDone")
        userAgent = agent
        sdkConfigAgent = configAgent
        // The agent is assigned first, so the web view setup launched from here can already see
        // it.
        setSocialUiExperience(experience)
        setSocialFeatureFlags(flags)
        uiSettings = settings
        socialEnabled = enabled
        // A call with enabled false, or any call after the first enabled one, skips straight to
        // the disabled log, even though the flags were updated above.
        if (enabled && !initDone) {
            webViewController.initialize(agent, databaseManager, this)
            nrtsEventHandler.initialize(agent, databaseManager, this)
            // Both handlers must exist before the listener below is registered, because
            // onProfileActivated uses them.
            subscriptionHandler = SocialSubscriptionHandlerImpl(agent, nrtsEventHandler)
            refresher = SocialRefresherImpl(agent, webViewController)
            // When the profile is not yet activated, this setup only logs and defers; the
            // listener's call does the work later.
            if (SocialUiExperience.WEBVIEW == experience) {
                MainScope().launch { setupWebViewIfNeeded() }
            }
            // With an already-activated profile, the network client gets the agent's repository
            // before the refresh coroutines are launched.
            if (agent.isCurrentProfileActivated) {
                networkClient.setRepository(agent.graphQLRepository)
                Log.d(
                    "nf_socialUiAgentImpl",
                    "current profile activated: setup social webview it'll init singleton webview"
                )
                launch(coroutineContextB) { setupWebViewIfNeeded() }
                // Runs refreshSocial on the IO context, while the subscription and refresher calls
                // run synchronously in doInit.
                launch { refreshSocial(initTag) }
                subscriptionHandler.subscribe(initTag)
                refresher.refresh(initTag)
            }
            // Presence visibility is fetched only for a logged-in user. The result is dropped here
            // and only the cached field is kept.
            launch {
                if (agent.isUserLoggedIn) {
                    fetchPresenceVisibility()
                }
            }
            // On the first enabled doInit the repository is set here again, even when it was
            // already set above for an activated profile.
            if (userStatusListener == null) {
                networkClient.setRepository(agent.graphQLRepository)
                Log.d("nf_socialUiAgentImpl", "registerForUserStateChanges loggedIn?:" + agent.isUserLoggedIn)
                val listener = object : UserStatusListener {
                    // Runs from the user agent's callback. Only the refreshSocial part is launched
                    // as a coroutine; the other calls run in the callback itself.
                    override fun onProfileActivated() {
                        // The web view is set up before it gets the profile's address; the social
                        // data is reloaded and its real-time topics subscribed for the profile (the
                        // friend-request pop-ups read the data).
                        setupWebViewIfNeeded()
                        refresher.refresh(profileChangeTag)
                        subscriptionHandler.subscribe(profileChangeTag)
                        launch { refreshSocial(profileChangeTag) }
                    }
                }
                agent.addListener(listener)
                userStatusListener = listener
            } else {
                Log.d("nf_socialUiAgentImpl", "userAgent state listener already registered, ignore.")
            }
            // notificationsFlow reads the player id once, right here. If it is null, an empty flow
            // is collected, which ends at once, and nothing restarts it later.
            launch { notificationsFlow().collect(notificationSyncCollector) }
            initDone = true
        } else {
            Log.d("nf_socialUiAgentImpl", "Social features are disabled")
        }
        Log.d("nf_socialUiAgentImpl", "doInit done")
    }

    /**
     * Each refresh step checks for a player id first and does nothing when there is none.
     */
    suspend fun refreshProfile() {
        val playerId = awaitCurrentPlayerId()
        if (playerId != null) {
            ProfileRepository(contextHolder, userAgent, databaseManager, networkClient, eventsHolder).refresh()
        }
    }

    /**
     * Outgoing requests are refreshed through OutgoingInviteSync's syncMetrics.
     */
    override suspend fun refreshOutgoingRequests() {
        val playerId = awaitCurrentPlayerId()
        if (playerId != null) {
            OutgoingRequestsRepository(contextHolder, userAgent, databaseManager, networkClient, ::isFriendsEnabled).syncMetrics()
        }
    }

    override fun registerEventHandler(handler: SocialEventHandler) {
        eventHandlerHolder.addEventHandler(handler)
    }

    /**
     * Stores the experience and, for WEBVIEW, starts setup on a MainScope coroutine. Any other
     * experience clears the held web view and its created flag on the main thread, so the next
     * WEBVIEW setup builds a new one.
     */
    fun setSocialUiExperience(experience: SocialUiExperience) {
        Log.d(DiscoveryClImpl.logTag, "setSocialUiExperience: $experience")
        uiExperience = experience
        if (SocialUiExperience.WEBVIEW == experience) {
            MainScope().launch { setupWebViewIfNeeded() }
            return
        }
        MainScope().launch {
            socialWebView = null
            webViewCreated = false
        }
    }

    suspend fun refreshIncomingRequests() {
        val playerId = awaitCurrentPlayerId()
        if (playerId != null) {
            IncomingRequestsRepository(
                contextHolder, userAgent, databaseManager, networkClient,
                ::isFriendsEnabled
            ).refreshIncomingInvites()
        }
    }

    /**
     * getSocialDbService and getDatabase return the same database manager.
     */
    override fun getSocialDbService(): SocialDbServiceApi {
        return databaseManager
    }

    override suspend fun refreshFriends() {
        val playerId = awaitCurrentPlayerId()
        if (playerId != null) {
            FriendsRepository(
                contextHolder, userAgent, databaseManager, networkClient,
                TAG, ::isFriendsEnabled
            ).refreshConnections()
        }
    }

    fun setSocialFeatureFlags(flags: SocialFeatureFlags) {
        Log.d(DiscoveryClImpl.logTag, "setSocialFeatureFlags: $flags")
        socialFeatureFlags = flags
    }

    /**
     * Marks the given notifications as notified, then sends every unacknowledged notification
     * through NotificationSyncer. An empty input list skips only the marking step. This runs each
     * time the stored-notifications flow emits.
     */
    override suspend fun syncNotifications(notifications: List<SocialNotification>) {
        val playerId = awaitCurrentPlayerId() ?: return
        if (notifications.isNotEmpty()) databaseManager.setNotified(playerId, notifications)
        val unacknowledged = databaseManager.getUnacknowledgedNotifications(playerId)
        if (unacknowledged.isEmpty()) {
            Log.d("nf_socialUiAgentImpl", "No unacknowledged notifications found to be synced")
            return
        }
        Log.d("nf_socialUiAgentImpl", "Found " + unacknowledged.size + " unacknowledged notifications that need to be synced")
        NotificationSyncer(databaseManager, networkClient).sync(unacknowledged)
    }

    /**
     * Refreshes incoming requests, outgoing requests, friends and profile in that order, one after
     * another. A second call that arrives while the mutex is held is logged and returns without
     * refreshing.
     */
    suspend fun refreshSocial(reason: String) {
        if (refreshMutex.isLocked) {
            Log.d("nf_socialUiAgentImpl", "Social already refreshing, ignore. - reason: $reason")
            return
        }
        Log.d("nf_socialUiAgentImpl", "Refresh social - reason $reason")
        refreshMutex.withLock {
            // The lock is taken before this check, so a call made before the agent is ready holds
            // the mutex for the whole wait.
            if (awaitCurrentPlayerId() == null) {
                return@withLock
            }
            refreshIncomingRequests()
            refreshOutgoingRequests()
            refreshFriends()
            refreshProfile()
            databaseManager.printDb(userAgent?.currentProfile)
        }
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) {
        eventHandlerHolder.removeEventHandler(handler)
    }

    override fun getSocialNetworkClient(): SocialNetworkClient {
        return networkClient
    }

    /**
     * Does anything only for the WEBVIEW experience with an activated profile. It restarts the
     * init job and builds a web view on the main context only if none was created yet; an existing
     * one is kept and just marked loaded.
     */
    private fun setupWebViewIfNeeded() {
        if (uiExperience == SocialUiExperience.WEBVIEW) {
            val agent = userAgent
            if (agent != null && agent.isCurrentProfileActivated) {
                restartInitJob()
                // If building the web view throws, the handler clears webViewCreated, so the next
                // setup tries again.
                launch(CoroutineExceptionHandler { _, _ -> webViewCreated = false } + coroutineContextB) {
                    if (!webViewCreated) {
                        socialWebView = SocialWebView(contextHolder, uiSettings)
                        webViewCreated = true
                    }
                    webViewLoaded = true
                }
            } else {
                Log.d("nf_socialUiAgentImpl", "Profile not activated yet, deferring WebView setup")
            }
        }
    }

    /**
     * Looks for the setting with id GAME_PRESENCE and caches its scope on success. A network error
     * is returned as is. Error -1 is used when the call succeeded but had no such setting.
     */
    override suspend fun fetchPresenceVisibility(): NetflixResult<PresenceVisibility> {
        val result = networkClient.fetchSocialSettings()
        val visibility = result.data?.firstOrNull { it?.id == "GAME_PRESENCE" }?.scope
        if (visibility != null) {
            presenceVisibility = visibility
            return NetflixResult.withData(visibility)
        }
        val error = result.error
        if (error != null) {
            return NetflixResult.withError(error)
        }
        return NetflixResult.withError(-1)
    }

    /**
     * The remote call gets the agent's GraphQL repository, and its result is returned to the
     * caller unchanged after applyResult.
     */
    private suspend fun executeOperation(
        playerId: String,
        agent: UserAgent,
        remoteOperation: suspend (GraphQLRepository, String) -> NetflixResult<SocialOperationResult>,
        localUpdate: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<SocialOperationResult> {
        val result = remoteOperation(agent.graphQLRepository, playerId)
        return applyResult(result, playerId, agent, localUpdate)
    }

    private suspend fun applyResult(
        result: NetflixResult<SocialOperationResult>,
        playerId: String,
        agent: UserAgent,
        localUpdate: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<SocialOperationResult> {
        // Follow-up work happens only for a result with data and a known current player, so failed
        // remote calls skip the re-fetch and local update.
        val currentPlayerId = if (result.data != null) agent.currentPlayerId else null
        if (currentPlayerId != null) {
            val details = PlayerDetailsFetcher(contextHolder, userAgent, databaseManager, networkClient).fetch(playerId)
            // The player could not be fetched again, so the stored entry is updated locally
            if (details.error != null) {
                // The local update is a fallback used only when re-fetching the player failed, and
                // only if the database already has an entry for that player.
                val entry = databaseManager.getSocialPlayerEntry(currentPlayerId, playerId)
                if (entry != null) {
                    withContext(coroutineContext) {
                        localUpdate(databaseManager, entry)
                    }
                }
            }
        }
        // Runs on success and failure alike, so listeners always get the current stored entries
        // after an operation.
        syncEntries()
        return result
    }

    /**
     * Every remote entry point goes through this. It returns error -3 when there is no agent or
     * the ready agent has no player id, and otherwise runs the block with the agent.
     */
    private suspend fun <T> withUserAgent(
        block: suspend (UserAgent) -> NetflixResult<T>
    ): NetflixResult<T> {
        awaitCurrentPlayerId() ?: return NetflixResult.withError(-3)
        val agent = userAgent!!
        return block(agent)
    }

    /**
     * Cancels the previous job and starts a new one that only clears webViewLoaded. Nothing orders
     * it against the setup coroutine that sets the flag to true.
     */
    private fun restartInitJob() {
        initJob?.cancel()
        initJob = launch(Dispatchers.Default) {
            webViewLoaded = false
        }
    }

    /**
     * Reports NONE until an experience has been set.
     */
    fun getSocialUiExperience(): SocialUiExperience {
        return uiExperience ?: SocialUiExperience.NONE
    }

    /**
     * The player id is read once when this is called, and the returned flow stays tied to that
     * player.
     */
    fun notificationsFlow(): Flow<List<SocialNotification>> {
        val currentPlayerId = userAgent?.currentPlayerId
        if (currentPlayerId != null) {
            return databaseManager.getNotificationsFlow(currentPlayerId)
        }
        return emptyFlow()
    }

    // The social service's view (SocialFeatures, SocialOperations) and the event gate of the handler manager.
    override fun isBlockEnabled(): Boolean = featureFlags.blocking.enabled

    override fun isReportEnabled(): Boolean = featureFlags.reporting.enabled

    /**
     * isBlockingEnabled has the same value as isBlockEnabled; both fall back to default flags when
     * none are set.
     */
    override fun isBlockingEnabled(): Boolean = isBlockEnabled()

    /**
     * These two calls go to the event dispatcher built at construction, so handlers can be added
     * before doInit.
     */
    override fun addEventHandler(handler: SocialEventHandler) = registerEventHandler(handler)

    override fun removeEventHandler(handler: SocialEventHandler) = unregisterEventHandler(handler)

    override fun getDatabase(): SocialDbServiceApi = databaseManager

    /**
     * Hands out the same network client that doInit points at the agent's repository.
     */
    override fun getMetricsCollector(): SocialNetworkClient = networkClient

    /**
     * Delegates to removeFriend, so it makes the same remote call, uses the same local fallback
     * and has the same -3 result without a player.
     */
    override suspend fun ensureSocialEntry(assetId: String): NetflixResult<SocialOperationResult> = removeFriend(assetId)

    // What the real-time handler has the agent fetch.
    override suspend fun refreshMetrics() = refreshProfile()

    /**
     * Returns the fetcher's result for that player as is, without calling syncEntries afterwards.
     */
    override suspend fun syncRelation(playerId: String): NetflixResult<*> =
        PlayerDetailsFetcher(contextHolder, userAgent, databaseManager, networkClient).fetch(playerId)

    /**
     * Goes through refreshSocial, so this call is dropped when a refresh is already running.
     */
    override suspend fun refreshRelations() = refreshSocial("nrts")

    // The configuration that SocialUtil reads.
    override fun featureFlags(): SocialFeatureFlags = featureFlags

    /**
     * Falls back to NONE like getSocialUiExperience, and isFeatureEnabled reports the enabled
     * value from the last doInit.
     */
    override fun socialUiExperience(): SocialUiExperience = getSocialUiExperience()

    override fun isFeatureEnabled(): Boolean = isSocialEnabled()

    companion object {
        // Passed to each FriendsRepository this class creates.
        private const val TAG = "socialUiAgentImpl"
    }
}
