/*
 * Tracks and changes the SDK user's account state: startup initialization, password and SSO login,
 * profile selection and refresh, the signup steps, guest account claims and every kind of logout.
 * Setting agentRepository builds the UserRegistry and the config manager, and doInit must come
 * after it. doInit loads the registry and picks an initialization handler from the last known
 * profile id; that handler reports back through onInitialized. Login and most signup entry points
 * first stamp the serviced-time pref and clear the logout state. Logouts pass through the
 * shouldLogoutWithStatus gate, then doLogout clears local state and notifies the registered
 * listeners.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.games.player.access.PlayerAccessAction
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.esn.DeviceIdentity
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.UserStateTracker
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.initialization.InitializationCallback as InitCallback
import com.netflix.mediaclient.service.user.initialization.LastKnownUserIsValidHandler as KnownToMslInitFactory
import com.netflix.mediaclient.service.user.initialization.UserNotSignedInHandler as NonMemberInitFactory
import com.netflix.mediaclient.service.user.initialization.UserRecoveryHandler as UnknownToMslInitFactory
import com.netflix.mediaclient.service.user.initialization.InitializationHandler as UserAgentInitFactory
import com.netflix.mediaclient.service.user.request.AckModerationWarningRequest
import com.netflix.mediaclient.service.user.NgpConfigRepository as NgpConfigManager
import com.netflix.mediaclient.service.user.requests.PlayerTransferRequest as ClaimGuestAccountRequest
import com.netflix.mediaclient.service.user.request.LogoutRequest
import com.netflix.mediaclient.service.user.requests.RegisteredGuest2MemberStep as RegisteredGuestToMemberRequest
import com.netflix.mediaclient.service.user.signup.SignupNavigateBackRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow as GameMenuButtonPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.service.user.ProfileJson as ProfileUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.token.OfflineTokenAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Acts as the UserAgent and also as the initialization callback, so the handler chosen in doInit
 * reports its result back to this same instance.
 */
class UserAgentImpl(
    clientContext: PlatformClientContext,
    callers: List<String>,
    clLogger: ClLogger
) : ServiceAgent(clientContext, callers, clLogger),
    UserAgent, InitCallback {

    /**
     * Backed by a ConcurrentHashMap key set, so listeners can be added or removed from any thread
     * while a notification iterates it. Adding the same listener twice keeps one entry.
     */
    val userStatusListeners: MutableSet<UserStatusListener> =
        ConcurrentHashMap.newKeySet<UserStatusListener>()

    override val agentName: String = "UserAgent"

    /**
     * Main-looper handler that is given to UserRegistry and to every UserStatusNotifier call.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set from outside through setUserStateFlag and read back once by oneTimeDeleteUserData, which
     * also resets it.
     */
    private var userStateFlag = false

    /**
     * Claimed by shouldLogoutWithStatus through getAndSet(true) when a logout may proceed. It is
     * cleared by performClientLogout after the backend request and by the login and signup entry
     * points. While it is true, another logout attempt returns OK without doing anything.
     */
    private val logoutInProgress = AtomicBoolean(false)

    /**
     * Serializes performClientLogout, so two coroutine-driven logouts run one after the other.
     * requestMslLogout does not take this lock.
     */
    private val mutex = Mutex()

    /**
     * Created in doInit. The logout paths call deleteSsoToken on it, so any logout before doInit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var systemMetricsLogger: SsoTokenManager
        private set

    /**
     * Built in the agentRepository setter. Every query method here reads it, so none may run
     * before the repository is set.
     */
    lateinit var userRegistry: UserRegistry
        private set

    /**
     * Null until the repository is set. The three config getters dereference it with !!, which
     * throws NullPointerException earlier, while doLogout skips it when it is null.
     */
    private var ngpConfigManager: NgpConfigManager? = null

    /**
     * Read once from SdkConfigAgent when the repository is assigned. Assigning a new repository
     * reads it again.
     */
    private lateinit var profileGateConfig: ProfileGateConfig

    /**
     * These lazies look the agent up on first use through the agentRepository getter, so they must
     * not be touched before the repository is set. The !! throws if the agent is not registered,
     * and the result is then cached for good.
     */
    private val loggingAgentLazy = lazy {
        agentRepository.getAgent(LoggingAgent::class.java)!!
    }

    private val mslAgentLazy = lazy {
        agentRepository.getAgent(MSLAgent::class.java)!!
    }

    private val deviceAuthLazy = lazy {
        agentRepository.getAgent(DeviceAuthAgent::class.java)!!
    }

    /**
     * The assignment to super must run first, because mslAgentLazy.value below resolves through
     * this getter. userRegistry must exist before the config manager, which takes it as an
     * argument.
     */
    override var agentRepository: AgentRepository
        get() = super.agentRepository
        set(value) {
            super.agentRepository = value
            // requireNotNull throws IllegalArgumentException when no SdkConfigAgent is registered,
            // and the later steps are then skipped.
            profileGateConfig = requireNotNull(value.getAgent(SdkConfigAgent::class.java)).getProfileGateConfig()
            userRegistry = UserRegistry(getClientContext(), handler, value)
            ngpConfigManager = NgpConfigManager(
                getContext(), mslAgentLazy.value, userRegistry, this::getCurrentAppLanguage
            )
        }

    fun setUserStateFlag(value: Boolean) {
        userStateFlag = value
    }

    /**
     * Forwards the status to initCompleted whether initialization succeeded or failed; only the
     * log line tells the two apart.
     */
    override fun onInitialized(status: Status) {
        Log.d("nf_userAgent", "Initialization was success: ${status.isSucceeded()}")
        initCompleted(status)
    }

    /**
     * Every registry state except NotSignedIn counts as logged in.
     */
    override fun isUserLoggedIn(): Boolean {
        val currentUserState = userRegistry.getUserState()
        return currentUserState != UserAgent.UserState.NotSignedIn
    }

    /**
     * Returns the literal "unknown" when the registry holds no user.
     */
    override fun getAccountGuid(): String {
        return userRegistry.getUser()?.getUserGuid() ?: "unknown"
    }

    override suspend fun loginUser(params: LoginParams): UserAgent.LoginResult {
        Log.d("nf_userAgent", "loginUser activateAccByEmailPassword")

        // performSharedLogoutCheck reads this same pref (default 0) and passes it to
        // readLogoutStore, so each login moves that value forward to now.
        PreferenceUtils.putLongPref(
            getContext(),
            "pref_ngp_logout_serviced_time",
            Clock.now()
        )
        // Clearing the flag here lets a later logout get past the in-progress check in
        // shouldLogoutWithStatus, even if an earlier logout left the flag set.
        PreferenceUtils.resetLogoutState(getContext())
        logoutInProgress.set(false)

        val loginHandler =
            PasswordLoginHandler(this, mslAgentLazy.value, getClLogger())

        val loginResult = loginHandler.login(params)

        Log.d("nf_userAgent", "onPasswordLoginComplete longResponse=${loginResult}")
        // Auto-selection runs only for native login params after a successful login, and only when
        // the registry now holds a user and autoProfileSelect is set.
        if (params is LoginParams.NativeLoginParams && loginResult.getStatus().isSucceeded()) {
            if (userRegistry.getUser() != null &&
                params.autoProfileSelect
            ) {
                Log.d("nf_userAgent", "auto selecting profile")
                val profiles = getAllProfiles()
                // When every profile is a kids profile no adult profile is found and selection
                // uses a null id. A null profiles array likewise selects with a null id.
                val firstAdultProfile = profiles?.firstOrNull { !it.isKidsProfile }
                // Example: with profiles [kids A, adult B, adult C], B's guid is selected.
                val profileId = firstAdultProfile?.profileGuid
                val profile = selectProfile(profileId, null)
                val success = profile.status.isSucceeded()
                if (success) {
                    val selectedProfile = profile.profile
                    // The autoSetHandle flag is treated as marking a games-only user. A handle is
                    // proposed only when the selected profile is still incomplete.
                    val isGamesOnlyUser = params.autoSetHandle
                    if (isGamesOnlyUser && ProfileUtils.isIncomplete(selectedProfile)) {
                        // The games agent is found by name through the global platform provider. A
                        // null anywhere in this chain skips the handle step without an error.
                        val autoHandleAgent =
                            (NetflixPlatformProvider.netflixPlatformProperty
                                ?.getAgentRepository()
                                ?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?)
                                ?.getAutoHandleAgent()
                        val initialHandleSuggestion =
                            autoHandleAgent?.getInitialHandleSuggestion()

                        Log.v(
                            "nf_userAgent",
                            "autoSetting handle to %s",
                            initialHandleSuggestion?.getHandle()
                        )
                        // The setHandle result is not inspected, so a failed handle leaves the
                        // login result as a success.
                        initialHandleSuggestion?.getHandle()?.let {
                            setHandle(it)
                        }
                    }
                }
            }
        }

        // The user guid and profile name are read after auto-selection, so they reflect any
        // profile chosen above. Stored guest data marks a transfer as in progress before the
        // listeners hear of the login.
        return if (loginResult.getStatus().isSucceeded()) {
            getGuestAccountData()?.let { guestAccountData ->
                Log.d(
                    "nf_userAgent",
                    "loginUser: Guest account data found, mark transferInProgress: ${guestAccountData.playerId}"
                )
                userRegistry.setTransferInProgress(true)
            }
            UserStatusNotifier.notifyLogin(handler, userStatusListeners)
            UserAgent.LoginResult(
                loginResult.getStatus(),
                userRegistry.getUser()?.getUserGuid(),
                userRegistry.getUser()?.getProfileName(),
                loginResult.getFlowState()
            )
        } else {
            // A failed login reports no guid or profile name but keeps the status and flow state
            // for the caller.
            UserAgent.LoginResult(
                loginResult.getStatus(),
                null,
                null,
                loginResult.getFlowState()
            )
        }
    }

    /**
     * Applies the same reset of the serviced time and logout state as loginUser before it tries
     * SSO.
     */
    override suspend fun startSsoFlow(): PlayerAccessResult {
        PreferenceUtils.putLongPref(
            getContext(),
            "pref_ngp_logout_serviced_time",
            Clock.now()
        )
        PreferenceUtils.resetLogoutState(getContext())
        logoutInProgress.set(false)

        // The !! throws NullPointerException if SdkConfigAgent is not registered.
        val configAgent = agentRepository.getAgent(SdkConfigAgent::class.java)!!
        // Disabled SSO is not treated as an error: the caller gets an OK status and is sent to the
        // login screen.
        if (configAgent.isSsoDisabled()) {
            Log.i("nf_userAgent", "startSsoFlow sso flow disabled.")
            return PlayerAccessResult(
                PlayerAccessAction.SHOW_LOGIN_SCREEN,
                CommonStatus.OK,
                "SSO disabled"
            )
        }

        val ssoResult = SsoLoginHandler(
            this, mslAgentLazy.value, agentRepository.getNgpStore(), getClLogger()
        ).login()
        Log.d("nf_userAgent", "onSsoLoginComplete ${ssoResult}")

        // Maps the outcome: success goes to the profile gate. A missing, unconsumable or invalid
        // SSO token goes to the login screen, with the status code name as the message. Any other
        // failure shows an error carrying the failing status.
        return if (ssoResult.isSucceeded()) {
            UserStatusNotifier.notifyLogin(handler, userStatusListeners)
            PlayerAccessResult(
                PlayerAccessAction.SHOW_PROFILE_GATE,
                CommonStatus.OK,
                profileGateReason = ProfileGateReason.ssoTokenSignIn
            )
        } else if (ssoResult.getStatusCode() == StatusCode.SIGNIN_NO_SSO_TOKEN
            || ssoResult.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_FAILURE
            || ssoResult.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_INVALID
        ) {
            PlayerAccessResult(
                PlayerAccessAction.SHOW_LOGIN_SCREEN,
                CommonStatus.OK,
                ssoResult.getStatusCode().name
            )
        } else {
            PlayerAccessResult(
                PlayerAccessAction.SHOW_ERROR,
                ssoResult,
                "SSO error"
            )
        }
    }

    // True when shared logout is turned off by config or the user is a guest.
    private fun sdkConfigEnabled(): Boolean {
        val configAgent = agentRepository.getAgent(SdkConfigAgent::class.java)!!
        val disabledByConfig = configAgent.isSharedLogoutDisabled()
        // A null user type is not GUEST, so it counts as a non-guest here.
        val isGuest = getUserType() == UserType.GUEST
        return disabledByConfig || isGuest
    }

    /**
     * Returns false right away when the config or guest check blocks shared logout. Otherwise it
     * suspends until readLogoutStore invokes its callback, which must happen exactly once: a
     * second resume throws, and no call leaves the caller suspended.
     */
    override suspend fun performSharedLogoutCheck(authId: String): Boolean {
        if (sdkConfigEnabled()) {
            Log.i("nf_userAgent", "performSharedLogoutCheck:: disabled")
            return false
        }
        return suspendCoroutine { cont ->
            agentRepository
                .getNgpStore()
                .readLogoutStore(PreferenceUtils.getLongPref(getContext(), "pref_ngp_logout_serviced_time", 0)) { foundAuthId ->
                    val shouldLogout = authId == foundAuthId
                    // A null auth id from the store never matches the non-null authId. On a match
                    // the logout is launched separately, and true is returned without waiting for
                    // it to finish.
                    if (shouldLogout) {
                        launch {
                            performClientLogout(UserAgent.LogoutReason.SharedLogout)
                        }
                    }
                    cont.resume(shouldLogout)
                }
        }
    }

    override fun getCurrentProfile(): UserProfile? {
        return userRegistry.getCurrentProfile()
    }

    override fun getCurrentProfileGuid(): String? {
        return userRegistry.getCurrentProfile()?.profileGuid
    }

    /**
     * Ready means the registry state is exactly SignedIn and ProfileUtils does not report the
     * current profile as incomplete.
     */
    override fun isProfileReadyToUse(): Boolean {
        val isUserProfileReady =
            (userRegistry.getUserState() == UserAgent.UserState.SignedIn) && !ProfileUtils.isIncomplete(
                getCurrentProfile()
            )
        Log.d("nf_userAgent", "isProfileReadyToUse: ${isUserProfileReady}")
        return isUserProfileReady
    }

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
        return userRegistry.getMslCredentialRegistry()
    }

    /**
     * Returns null for a null or empty id and for ids MSL does not know. Otherwise it returns a
     * new ProfileCredentialRegistry for that id on each call, separate from the registry's own
     * credential registry.
     */
    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
        val mslAgent = mslAgentLazy.value
        if (StringUtils.isEmpty(profileId)) {
            return null
        } else if (!mslAgent.isUserKnown(profileId)) {
            Log.i(
                "CredentialsHelper",
                "MSL store does not know for profile %s",
                profileId
            )
            return null
        }
        Log.v(
            "CredentialsHelper",
            "MSL store know for profile %s",
            profileId
        )
        return ProfileCredentialRegistry(profileId)
    }

    /**
     * Prefers a non-empty primary language on the current profile and otherwise falls back to the
     * stored language preference tag. The !! throws if that tag is null.
     */
    override fun getCurrentAppLanguage(): String {
        val profile = userRegistry.getCurrentProfile()
        return if (profile != null && StringUtils.isNotEmpty(profile.primaryLanguage)) {
            profile.primaryLanguage!!
        } else {
            LanguagePreferences.getInstance(getContext()).getCurrentLanguage().getLanguageTag()!!
        }
    }

    /**
     * The gate or menu is shown when the profile is not ready, or when either config switch is on,
     * even for a ready profile.
     */
    override fun shouldShowProfileGateOrMenu(): Boolean {
        return !isProfileReadyToUse() || profileGateConfig.isProfileGateEnabled() ||
            profileGateConfig.isProfileMenuEnabled()
    }

    /**
     * Read-and-clear: the first call after the flag is set returns true and resets it, and later
     * calls return false until it is set again.
     */
    override fun oneTimeDeleteUserData(): Boolean {
        val result = userStateFlag
        if (result) {
            userStateFlag = false
        }
        return result;
    }

    override suspend fun logoutUser(): Status {
        return performClientLogout(UserAgent.LogoutReason.UserInitiated)
    }

    /**
     * An end-of-trial case needs all three conditions: trial status ENDED, a non-member, and a
     * SignedIn state. It does not log out; it stores the end-of-trial pref, opens the auth
     * activity in endOfTrialUi mode and returns OK. Any other case performs a normal client logout
     * with the given reason.
     */
    override suspend fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason): Status {
        val nonMember = isNonMember()
        val isTrialEnded =
            agentRepository.getAgent(SdkConfigAgent::class.java)!!.getGameTrialStatus() == NGP_GameTrialStatus.ENDED
        val isSignedIn = getUserState() == UserAgent.UserState.SignedIn
        val isEndOfTrailLogout = isTrialEnded && nonMember && isSignedIn

        Log.d(
            "nf_userAgent",
            "isEndOfTrailLogout : $isEndOfTrailLogout, isTrailUser:"
        )

        return if (isEndOfTrailLogout) {
            val flowMode = "endOfTrialUi"
            PreferenceUtils.putBooleanPref(
                getContext(),
                "nf_user_end_of_trial",
                true
            )
            SdkAuthActivity.startSdkAuthActivity(
                getContext(),
                NetflixActivitySessionKeyGenerator.generate(flowMode)
            )
            CommonStatus.OK
        } else {
            performClientLogout(logoutReason)
        }
    }

    /**
     * The SSO token is deleted before the gate check, so it is gone even when the gate then skips
     * the logout. This path runs outside the mutex and does not clear logoutInProgress.
     */
    override fun requestMslLogout() {
        systemMetricsLogger.deleteSsoToken("requestMslLogout")

        Log.d("nf_userAgent", "performMslLogout")
        if (shouldLogoutWithStatus().shouldLogout) {
            return
        }
        val logoutReason = UserAgent.LogoutReason.MSL
        UserStateTracker.recordLogout(
            logoutReason.getReasonName()
        )
        val userId: String = getMSLUserCredentialRegistry().getUserId() ?: "unknown"
        LogoutReport(
            userId,
            null,
            userRegistry.getMslCredentialRegistry()
        )

        // The backend logout runs in its own coroutine and its result is ignored. Local cleanup in
        // doLogout starts at once without waiting for it.
        launch {
            LogoutRequest(getGraphQLRepository()).execute()
        }
        Log.d("nf_userAgent", "Logout is required by backend, not waiting for logout response")
        doLogout(logoutReason)
    }

    /**
     * Returns OK without logging out when shared logout is turned off by config or the user is a
     * guest.
     */
    override suspend fun requestSharedLogout(): Status {
        if (sdkConfigEnabled()) {
            Log.i("nf_userAgent", "requestSharedLogout disabled")
            return CommonStatus.OK
        }
        return performClientLogout(UserAgent.LogoutReason.SharedLogout)
    }

    /**
     * Holds the mutex for the whole logout. A return inside withLock leaves performClientLogout
     * directly, and the lock is still released.
     */
    private suspend fun performClientLogout(logoutReason: UserAgent.LogoutReason): Status {
        return mutex.withLock {
            Log.d("nf_userAgent", "logoutUser: logoutReason=$logoutReason")
            // A shared logout keeps the SSO token; every other reason deletes it before the gate
            // check.
            if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
                Log.d(
                    "nf_userAgent",
                    "${getPkgName()} performClientLogout: deleteSsoToken"
                )
                systemMetricsLogger.deleteSsoToken("performClientLogout")
            }

            val shouldLogoutWithStatus = shouldLogoutWithStatus()
            if (shouldLogoutWithStatus.shouldLogout) {
                // Every gate result with shouldLogout true carries a status, so the shown gate
                // never reaches the throw.
                return shouldLogoutWithStatus.status ?: throw IllegalStateException()
            }

            UserStateTracker.recordLogout(
                logoutReason.getReasonName()
            )
            val userId: String = getMSLUserCredentialRegistry().getUserId() ?: "unknown"
            LogoutReport(
                userId,
                null,
                userRegistry.getMslCredentialRegistry()
            )

            // The backend logout is awaited here, unlike in requestMslLogout. Its outcome is only
            // logged: local data is cleared and OK is returned either way.
            val status = LogoutRequest(
                getGraphQLRepository()
            ).execute()

            // The flag is cleared before doLogout, once the backend call has returned.
            logoutInProgress.set(false)
            if (status.isSucceeded()) {
                Log.d(
                    "nf_userAgent",
                    "Logout was user initiated; successfully registered with backend, clear user data..."
                )
            } else {
                Log.w(
                    "nf_userAgent",
                    "Logout was user initiated; fail to register with backend, clear user data..."
                )
            }
            doLogout(logoutReason)
            CommonStatus.OK
        }
    }

    /**
     * A new selector is created for each call. Its result carries both the status and the selected
     * profile, which loginUser relies on.
     */
    override suspend fun selectProfile(
        profileId: String?,
        pinFromUser: String?
    ): UserAgent.SelectProfileResult {
        Log.d("nf_userAgent", "selectProfile $profileId")
        return ProfileSelector.create(
            this,
            mslAgentLazy.value,
            loggingAgentLazy.value
        ).select(profileId, pinFromUser)
    }

    /**
     * Delegates to a fresh ProfilesRefresher for each call; blockPlayerAuthenticated is passed
     * through unchanged.
     */
    override suspend fun refreshProfiles(
        blockPlayerAuthenticated: Boolean
    ): UserAgent.RefreshAccountResult {
        Log.d("nf_userAgent", "refreshProfiles")
        return ProfilesRefresher(this@UserAgentImpl).refresh(blockPlayerAuthenticated)
    }

    /**
     * Off the main thread the flush runs inline. On the main thread it is moved to the IO
     * dispatcher, so doLogout never blocks the main thread on the flush.
     */
    private fun flushLogsOnLogout() {
        if (ThreadUtils.isNotMainThread()) {
            loggingAgentLazy.value.flush()
        } else {
            launch(Dispatchers.IO) {
                loggingAgentLazy.value.flush()
            }
        }
    }

    override fun addListener(userStatusListener: UserStatusListener) {
        this.userStatusListeners.add(userStatusListener)
    }

    /**
     * These three config getters throw NullPointerException if they are called before
     * agentRepository is set.
     */
    override fun getNgpLoginConfiguration(
        customerIdentifier: String?,
        callback: UserAgent.NgpLoginConfigCallback
    ) {
        ngpConfigManager!!.getLoginConfiguration(customerIdentifier, callback)
    }

    override fun getNgpRegistrationConfiguration(
        callback: UserAgent.NgpRegistrationConfigCallback
    ) {
        ngpConfigManager!!.getRegistrationConfiguration(callback)
    }

    override fun getNgpAccountUpgradeConfiguration(
        callback: UserAgent.NgpAccountUpgradeConfigCallback
    ) {
        ngpConfigManager!!.getAccountUpgradeConfiguration(callback)
    }

    override fun getUserState(): UserAgent.UserState {
        return userRegistry.getUserState()
    }

    override fun getUserType(): UserType? {
        return userRegistry.getUserType()
    }

    /**
     * Copies the registry's profile list into a new array on each call and returns null when the
     * registry has no list.
     */
    override fun getAllProfiles(): Array<UserProfile>? {
        return if (userRegistry.getProfiles() != null) {
            userRegistry.getProfiles()!!.toTypedArray()
        } else {
            null
        }
    }

    /**
     * Only changes the in-memory current profile object and does nothing when no profile exists.
     * Unlike onGamerAccessTokenRenewed, it does not pass the change to userRegistry.updateProfile.
     */
    override fun setPreferredLanguage(language: String) {
        val currentAccount: UserProfile? = userRegistry.getCurrentProfile()
        val gamerProfile: UserProfile? = currentAccount
        gamerProfile?.gamePreferredLanguage = language
    }

    /**
     * Profile readiness is recorded before the claim so that a change to ready can be detected
     * afterwards. When the request returns no data, that result is returned at once and the
     * registry, listeners and caches are left alone.
     */
    override suspend fun claimGuestAccount(
        authCode: String,
        forceSwitchAccount: Boolean
    ): NetflixResult<String> {
        val mLifecycleLogger = GuestTransferLogger
        val puid = mLifecycleLogger.getTransferType(forceSwitchAccount)
        mLifecycleLogger.logTransferStarted(puid)
        val profileWasActivated = isProfileReadyToUse()
        val result = ClaimGuestAccountRequest(
            getContext(),
            getGraphQLRepository(),
            authCode,
            puid
        ).execute()
        if (result.getData() == null) {
            return result
        }
        userRegistry.onGuestAccountClaimed(forceSwitchAccount)
        // Both ids fall back to an empty string when the registry has no guest data or no current
        // profile.
        val guestAccount: String = getGuestAccountData()?.playerId ?: ""
        val currentAccount: String = userRegistry.getCurrentProfile()?.ucid ?: ""
        // The completion log always receives an OK status.
        val sessionId: Status = CommonStatus.OK
        mLifecycleLogger.logTransferCompleted(
            guestAccount, currentAccount, puid, sessionId
        )
        // Listeners are called directly on the current thread here, not through the main-thread
        // handler used for the login and logout notifications.
        userStatusListeners.forEach { it.onPlayerTransfer() }
        // Profiles are refreshed on IO only when this claim turned a profile that was not ready
        // into a ready one. Example: not ready before, ready after, so a refresh runs; ready
        // before, so it is skipped.
        if (!profileWasActivated && isProfileReadyToUse()) {
            withContext(Dispatchers.IO) {
                refreshProfiles(false)
            }
        }
        ProfileDataCache.getInstance().clear(getContext())
        PlayerDataCache.getInstance().clear(getContext())
        return result
    }

    override fun removeListener(userStatusListener: UserStatusListener) {
        this.userStatusListeners.remove(userStatusListener)
    }

    override fun getCurrentPlayerId(): String? {
        return userRegistry.getCurrentProfile()?.ucid
    }

    override fun isNonMember(): Boolean {
        return userRegistry.isNonMember
    }

    override fun isCurrentProfileActivated(): Boolean {
        return userRegistry.isCurrentProfileActivated()
    }

    /**
     * Sends the current profile guid, which may be null when no profile is selected.
     */
    override suspend fun acknowledgeModerationWarningForCurrentProfile(
        state: String
    ): NetflixResult<String> {
        return AckModerationWarningRequest(
            getCurrentProfileGuid(), state, getGraphQLRepository()
        ).execute()
    }

    /**
     * Performs the same serviced-time and logout-state reset as login, because this call starts a
     * new account.
     */
    override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
        PreferenceUtils.putLongPref(
            getContext(),
            "pref_ngp_logout_serviced_time",
            Clock.now()
        )
        PreferenceUtils.resetLogoutState(getContext())
        logoutInProgress.set(false)

        CreateGuestAccountWorkflow(
            this,
            mslAgentLazy.value,
            getClLogger(),
            loggingAgentLazy.value
        ).start(callback)
    }

    /**
     * The workflow is launched in a coroutine and this call returns at once; the result arrives
     * only through the callback. No logout state is reset here.
     */
    override fun signupAccountConfirm(
        flowId: String,
        fieldsInput: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        val accountConfirmWorkflow =
            AccountConfirmWorkflow(
                this,
                mslAgentLazy.value,
                getClLogger()
            )
        launch {
            accountConfirmWorkflow.submit(flowId, fieldsInput, callback)
        }
    }

    /**
     * Continues an existing flow, with no reset of the logout state or the serviced time.
     */
    override fun signupReturningAccountContinue(
        flowId: String,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        ReturningAccountContinueWorkflow(
            this,
            mslAgentLazy.value,
            getClLogger()).proceed(flowId, callback)
    }

    override fun signupRegistrationSubmit(
        flowId: String,
        fieldsInput: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        // Registration, guest upgrade and member upgrade each start with the same reset as login.
        PreferenceUtils.putLongPref(
            getContext(),
            "pref_ngp_logout_serviced_time",
            Clock.now()
        )
        PreferenceUtils.resetLogoutState(getContext())
        logoutInProgress.set(false)


        RegistrationSubmitWorkflow(
            this,
            mslAgentLazy.value,
            getClLogger()
        ).submit(flowId, fieldsInput, callback)
    }

    override fun signupGuest2RegisteredGuest(
        flowId: String,
        registrationInput: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        PreferenceUtils.putLongPref(
            getContext(),
            "pref_ngp_logout_serviced_time",
            Clock.now()
        )
        PreferenceUtils.resetLogoutState(getContext())
        logoutInProgress.set(false)

        GuestToRegisteredGuestWorkflow(
            this,
            mslAgentLazy.value,
            getClLogger()
        ).submit(flowId, registrationInput, callback)
    }

    override fun signupRegisteredGuest2Member(
        callback: UserAgent.NgpSignupStepCallback
    ) {
        PreferenceUtils.putLongPref(
            getContext(),
            "pref_ngp_logout_serviced_time",
            Clock.now()
        )
        PreferenceUtils.resetLogoutState(getContext())
        logoutInProgress.set(false)

        RegisteredGuestToMemberRequest(
            getContext(),
            getGraphQLRepository(),
            getCurrentAppLanguage(),
            callback
        ).start()
    }

    /**
     * Sends the flow and form ids along with the callback; no logout state is touched.
     */
    override fun signupNavigateBack(
        flowId: String,
        formId: String,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        SignupNavigateBackRequest(
            getContext(),
            getGraphQLRepository(),
            flowId,
            formId,
            callback
        ).execute()
    }

    /**
     * The when statement maps each of the five logout reasons to its event string and must stay
     * exhaustive over them. The steps then reset config, flush logs, clear language prefs, update
     * the registry, log out of MSL, clear any offline token and clear caches. Listeners are
     * notified only at the end, after all of this state is gone.
     */
    private fun doLogout(logoutReason: UserAgent.LogoutReason) {
        getClLogger().logEvent(
            SignedOut(
                when (logoutReason) {
                    UserAgent.LogoutReason.UserInitiated -> "UserInitiated"
                    UserAgent.LogoutReason.MSL -> "msl"
                    UserAgent.LogoutReason.NgpAccessDeniedLogout -> "ngpAccessDeniedLogout"
                    UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested -> "ngpAccessDeniedLogoutSuggested"
                    UserAgent.LogoutReason.SharedLogout -> "sharedLogout"
                }
            )
        )

        ngpConfigManager?.reset()

        flushLogsOnLogout()
        LanguagePreferences.getInstance(getContext()).clear()
        userRegistry.onLogout(logoutReason)

        mslAgentLazy.value.logout()

        // The offline token agent is optional; its token is cleared only when it is registered.
        val provider = agentRepository.getAgent(OfflineTokenAgent::class.java)
        if (provider != null) {
            Log.d("nf_userAgent", "doLogout clearing offline token")
            provider.clearOfflineToken()
        }
        clearUserData()
        GameMenuButtonPopupWindow.reset()
        UserStatusNotifier.notifyLogout(handler, userStatusListeners, logoutReason)
    }

    /**
     * Public, so other code can wipe the registry and both caches without a full logout.
     */
    fun clearUserData() {
        userRegistry.clear()
        ProfileDataCache.getInstance().clear(getContext())
        PlayerDataCache.getInstance().clear(getContext())
    }

    @Synchronized
    private fun shouldLogoutWithStatus(): ShouldLogoutWithStatus {
        if (!isReady()) {
            Log.w(
                "nf_userAgent",
                "Can't log user out because agent has not been initialized!"
            )
            val error = CommonStatus.NOT_INITIALIZED
            getClLogger().logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        error.getStatusCode().name,
                        error.getStatusCode().getValue().toString(),
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
            return ShouldLogoutWithStatus(true, error)
        } else if (!isUserLoggedIn()) {
            Log.i(
                "nf_userAgent",
                "User %s is already signed out",
                userRegistry.getUserState()
            )
            return ShouldLogoutWithStatus(
                true,
                CommonStatus.OK
            )
        } else if (logoutInProgress.getAndSet(true)) {
            Log.w(
                "nf_userAgent",
                "Logout is in progress... No need to try new one before we complete current request"
            )
            return ShouldLogoutWithStatus(
                true,
                CommonStatus.OK
            )
        }
        return ShouldLogoutWithStatus(false, null)
    }

    /**
     * Always runs the handle request on the IO dispatcher, whichever dispatcher the caller uses.
     */
    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        return withContext(Dispatchers.IO) {
            SetHandleRequest(this@UserAgentImpl, handle).setHandle()
        }
    }

    /**
     * Requires the repository to be set first. It creates the SSO token manager, sets up
     * DeviceIdentity from the device auth agent and loads the registry before reading the last
     * known profile id.
     */
    override fun doInit() {
        systemMetricsLogger = SsoTokenManager(getContext(), agentRepository)
        DeviceIdentity.initialize(getContext(), deviceAuthLazy.value.getDeviceInfo())
        userRegistry.load()
        val latestUser = userRegistry.getLastKnownProfileId()
        val isLoggedOut = StringUtils.isEmpty(latestUser)
        Log.v(
            "nf_userAgent_init_factory",
            "Last know user: %s, user was signed in: %b", latestUser, !isLoggedOut
        )
        // No last profile id gives the non-member handler. An id MSL knows gives the known-user
        // handler. Any other id gives the recovery handler, where the !! holds because the id was
        // checked as non-empty.
        val factory: UserAgentInitFactory =
            if (isLoggedOut) {
                Log.d("nf_userAgent_init_factory", "No profile ID, user is not logged in.")
                UserStateTracker.recordInitState("nonMember")
                NonMemberInitFactory(agentRepository)
            } else {
                Log.d("nf_userAgent_init_factory", "User is most likely logged in.")
                Log.v(
                    "nf_userAgent_init_factory",
                    "Current profile ID: %s, user is logged in if it is not null.",
                    latestUser
                )
                if (agentRepository.getAgent(MSLAgent::class.java)!!.isUserKnown(latestUser)) {
                    UserStateTracker.recordInitState("knownToMsl")
                    KnownToMslInitFactory(agentRepository)
                } else {
                    UserStateTracker.recordInitState("notKnownToMsl")
                    UnknownToMslInitFactory(
                        agentRepository,
                        latestUser!!
                    )
                }
            }
        // The chosen handler finishes by calling onInitialized on this agent, which then completes
        // initialization.
        factory.initialize(this)
    }

    override fun storeGuestAuthCode(authCode: String) {
        userRegistry.storeGuestAuthCode(authCode)
    }

    override fun getGuestAccountData(): GuestAccountData? {
        return userRegistry.getGuestAccountData()
    }

    /**
     * A null or empty token, or the lack of a current profile, changes nothing. Otherwise the
     * profile is updated in place and passed to userRegistry.updateProfile.
     */
    override fun onGamerAccessTokenRenewed(gamerAccessToken: String?) {
        if (StringUtils.isNotEmpty(gamerAccessToken)) {
            val gamerProfile = getCurrentProfile()
            if (gamerProfile != null) {
                Log.i(
                    "nf_userAgent",
                    "onGamerAccessTokenRenewed updating gamerAccessToken"
                )
                gamerProfile.gamerAccessToken = gamerAccessToken
                userRegistry.updateProfile(gamerProfile)
            }
        }
    }

    // Outcome of the pre-logout check; status is set when no logout should run.
    private data class ShouldLogoutWithStatus(
        val shouldLogout: Boolean,
        val status: Status?
    )

    companion object
}
