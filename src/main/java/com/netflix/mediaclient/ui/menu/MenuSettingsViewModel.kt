/*
 * Holds the state for a menu and settings screen and turns user actions into one-shot navigation
 * events. Each fetch method starts a coroutine on ioDispatcher, calls one of the repositories, and
 * writes the result into a LiveData (through postValue) or a StateFlow. The main chain runs as
 * follows: fetchProfilesList or a profile refresh leads to handleProfilesListResponse, which
 * assigns currentProfile. That setter starts the social, achievement and user-type fetches and
 * feeds currentProfileState, from which the invite and friend counts are derived. onNetworkChange
 * runs the same fetches again whenever connectivity returns.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.AchievementsConfig
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.SocialConfig
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtils
import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuSettingsViewModel(
    private val menuRepository: MenuRepository,
    private val authRepo: AuthRepository,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    application: Application,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidViewModel(application) {

    private val appContext = application
    /**
     * Read once at construction. A null preference result falls back to the same default, and the
     * value seeds gamesLogoMutable until fetchGameLogo replaces it.
     */
    private val gameLogoUrl: String = PreferenceUtils.getStringPref(
        application,
        "netflixGameLogoUrlForDiscoveryMenu",
        ""
    ) ?: ""

    /**
     * Assigning the property also pushes the value into currentProfileMutable, so the derived
     * count flows switch profiles. A non-null value starts the feature-gated fetches every time,
     * even if the same profile is assigned again. Null only clears the state. The initializer
     * writes the backing field directly, so the setter does not run before currentProfileMutable
     * exists.
     */
    var currentProfile: UserProfile? = null
        set(value) {
            field = value
            currentProfileMutable.value = value
            if (value != null) {
                if (SocialConfig.instance.isSocialEnabled()) {
                    fetchOnlineVisibilitySetting()
                    fetchSocials()
                }
                if (AchievementsConfig.instance.isAchievementsEnabled()) {
                    fetchAchievementCount()
                }
                fetchUserType()
            }
        }

    /**
     * Every navigation path posts here with postValue, because many callers are repository
     * callbacks or coroutines that run off the main thread.
     */
    val navigateTo = SingleLiveEvent<Event>()

    private val currentProfileMutable = MutableStateFlow<UserProfile?>(null)
    val currentProfileState: StateFlow<UserProfile?> = currentProfileMutable.asStateFlow()

    /**
     * The setter mirrors each assignment into socialFeatureFlagsMutable. Both are seeded
     * separately from SocialConfig, because the initializer bypasses the setter, and fetchSocials
     * later overwrites both together.
     */
    private var socialFeatureFlags: SocialFeatureFlags = SocialConfig.instance.getSocialFeatureFlags()
        set(value) {
            field = value
            socialFeatureFlagsMutable.value = value
        }
    private val socialFeatureFlagsMutable = MutableStateFlow(
        SocialConfig.instance.getSocialFeatureFlags()
    )

    val socialFeatureFlagsState: StateFlow<SocialFeatureFlags> =
        socialFeatureFlagsMutable.asStateFlow()

    private val profilesLiveData = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>>
        get() = profilesLiveData

    private val aboutGameLiveData = MutableLiveData<MenuAboutGame>()
    val aboutGame: LiveData<MenuAboutGame>
        get() = aboutGameLiveData

    private val achievementCountLiveData = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount>
        get() = achievementCountLiveData

    /**
     * Starts true. It goes false only after a profile list arrives with a status other than
     * CLOSE_REQUIRED, or when setLoadingForCompose is called.
     */
    private val isLoadingMutable = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean>
        get() = isLoadingMutable

    /**
     * Assumes a connection until onNetworkChange reports otherwise, and nothing else writes it.
     */
    private val hasNetworkMutable = MutableStateFlow(true)
    val hasNetwork: StateFlow<Boolean>
        get() = hasNetworkMutable

    private val onlineVisibilitySettingMutable = MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)
    val onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>
        get() = onlineVisibilitySettingMutable.asStateFlow()

    /**
     * Built lazily on first access. flatMapLatest cancels the previous profile's count flow when
     * the profile changes, and a null profile or guid yields 0. WhileSubscribed(5_000) keeps the
     * upstream alive for five seconds after the last collector leaves, so a quick resubscribe does
     * not restart it.
     */
    val invitesCount: StateFlow<Int> by lazy {
        currentProfileState.flatMapLatest { profile ->
            profile?.profileGuid?.let { guid ->
                socialRepo.getNotFriendedNotificationsCountFlow(guid)
            } ?: flowOf(0)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = 0
        )
    }

    /**
     * Built the same way as invitesCount, from the available-friends flow: 0 for no profile or
     * guid, and the upstream lingers five seconds after the last subscriber leaves.
     */
    val availableFriendsCount: StateFlow<Int> by lazy {
        currentProfileState.flatMapLatest { profile ->
            profile?.profileGuid?.let { guid ->
                socialRepo.getAvailableFriendsCountFlow(guid)
            } ?: flowOf(0)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = 0
        )
    }

    private val gamesLogoMutable = MutableStateFlow(gameLogoUrl)
    val gamesLogo: StateFlow<String?> = gamesLogoMutable.asStateFlow()

    /**
     * Typed as Any, and posted only when the repository returns non-null, so observers may never
     * receive a value.
     */
    private val accountUpgradeConfigLiveData = MutableLiveData<Any>()
    val accountUpgradeConfig: LiveData<Any>
        get() = accountUpgradeConfigLiveData

    private val userTypeMutable = MutableStateFlow<UserType?>(null)
    val userType: StateFlow<UserType?>
        get() = userTypeMutable.asStateFlow()

    /**
     * MenuUiEvent is matched first, and each of its cases maps to one open method. Of the
     * BaseUiEvent cases, only BackToGame and NavigationBack act, both by posting Close. Retry,
     * refresh, dialog-close and any other event types are ignored.
     */
    val uiEventHandler = UiEventHandler { uiEvent ->
        when (uiEvent) {
            is MenuUiEvent -> when (uiEvent) {
                MenuUiEvent.MenuItemAchievementsClicked -> onAchievements()
                MenuUiEvent.MenuItemFriendsClicked -> openFriends()
                MenuUiEvent.OpenAccountSettings -> openAccountSetting()
                MenuUiEvent.OpenBlockedPlayers -> openBlockedPlayers()
                MenuUiEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
                MenuUiEvent.OpenGameHandle -> openGameHandle()
                MenuUiEvent.OpenHelp -> openHelp()
                MenuUiEvent.OpenOnlineVisibility -> openOnlineVisibility()
                MenuUiEvent.OpenProfileSelector -> openProfileSelector()
                MenuUiEvent.SignOut -> openSignOut()
                MenuUiEvent.OpenLicense -> openLicenseScreen()
            }
            is BaseUiEvent -> when (uiEvent) {
                BaseUiEvent.BackToGame -> navigateTo.postValue(Event.Close)
                BaseUiEvent.NavigationBack -> navigateTo.postValue(Event.Close)
                BaseUiEvent.RetryConnectivity -> Unit
                BaseUiEvent.Refresh -> Unit
                is BaseUiEvent.CloseErrorDialog -> Unit
            }
            else -> Unit
        }
    }

    /**
     * Drops every exception. It is attached only to the user-id lookup in fetchAboutGameInfo, so a
     * failure there leaves the first posted value in place.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Success posts nothing, so observers hear about logout only when it fails.
     */
    private fun handleLogoutResponse(status: Status, message: String?) {
        if (!status.isSuccess()) {
            navigateTo.postValue(Event.ShowLogoutError(status, message))
        }
    }

    /**
     * CLOSE_REQUIRED posts Close and returns early, leaving currentProfile, the list and the
     * loading flag untouched. Otherwise the profile assignment starts the follow-up fetches, and
     * kids profiles are removed before posting. For example, three profiles with one kids profile
     * post a list of two.
     */
    private fun handleProfilesListResponse(status: Status, profileList: List<UserProfile>, profile: UserProfile?) {
        if (CommonStatus.CLOSE_REQUIRED == status) {
            navigateTo.postValue(Event.Close)
            return
        }
        currentProfile = profile
        profilesLiveData.postValue(profileList.filter { !it.isKidsProfile })
        isLoadingMutable.value = false
    }

    /**
     * A successful refresh chains into fetchProfilesList, which eventually reassigns
     * currentProfile. Failure only posts the error event.
     */
    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess()) {
            fetchProfilesList()
            return
        }
        navigateTo.postValue(Event.ShowRefreshProfilesError)
    }

    /**
     * ONLY_FRIENDS needs a suspend call for the current game title. Null or any other setting maps
     * to null, which onlineVisibilitySettingState exposes as-is.
     */
    suspend fun onlineVisibilitySettingToWrapper(
        onlineVisibilitySetting: OnlineVisibilitySetting?
    ): OnlineVisibilitySettingWrapper? {
        return when (onlineVisibilitySetting) {
            OnlineVisibilitySetting.ONLY_FRIENDS ->
                OnlineVisibilitySettingWrapper.OnlyFriends(menuRepository.getCurrentGameTitle())
            OnlineVisibilitySetting.ONLY_YOU -> OnlineVisibilitySettingWrapper.OnlyYou
            else -> null
        }
    }

    fun allowSignUp(): Boolean = menuRepository.isSignUpEnabled()

    fun allowUpsellToRegisteredGuest(): Boolean = menuRepository.isRegisteredGuestModeEnabled()

    /**
     * The context-based lookups run synchronously on the caller's thread. Observers receive two
     * values: first one with an empty user id, then one with the id from the IO coroutine.
     */
    fun fetchAboutGameInfo(context: Context) {
        val ngpVersion = menuRepository.getNgpUserVersion()
        val appVersion = menuRepository.getGameAppVersion(context)
        val appBuildVersion = menuRepository.getGameAppBuildVersion(context)
        val messagingInfo = menuRepository.getMessagingOnboardingInfo(context)

        aboutGameLiveData.postValue(
            MenuAboutGame(
                "",
                ngpVersion,
                messagingInfo,
                appVersion,
                appBuildVersion
            )
        )

        // The captured version and messaging values are reused, so only the user id differs
        // between the two posts.
        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            // Posts the details again once the user id is known
            val ngpUserId = menuRepository.getNgpUserId()
            aboutGameLiveData.postValue(
                MenuAboutGame(
                    ngpUserId,
                    ngpVersion,
                    messagingInfo,
                    appVersion,
                    appBuildVersion
                )
            )
        }
    }

    /**
     * A null config leaves the LiveData without a value.
     */
    fun fetchAccountUpgradeConfig() {
        viewModelScope.launch(ioDispatcher) {
            menuRepository.getAccountUpgradeConfig()?.let { accountUpgradeConfigLiveData.postValue(it) }
        }
    }

    fun fetchAchievementCount() {
        viewModelScope.launch(ioDispatcher) {
            achievementCountLiveData.postValue(achievementsRepo.getAchievementCount())
        }
    }

    /**
     * The token is fetched on IO, and exactly one callback then runs on mainDispatcher, onSuccess
     * with the token or onFailure for null. If the fetch throws, neither callback runs.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch(ioDispatcher) {
            val token = authRepo.fetchAutoLoginToken()
            withContext(mainDispatcher) {
                if (token != null) onSuccess(token) else onFailure()
            }
        }
    }

    /**
     * A null result keeps the current value, which starts as the preference default.
     */
    fun fetchGameLogo() {
        viewModelScope.launch(ioDispatcher) {
            menuRepository.getGameLogoUrl()?.let { gamesLogoMutable.value = it }
        }
    }

    /**
     * A null or unmapped setting overwrites any earlier wrapper with null.
     */
    fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(ioDispatcher) {
            onlineVisibilitySettingMutable.value =
                onlineVisibilitySettingToWrapper(socialRepo.getOnlineVisibilitySetting())
        }
    }

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            menuRepository.fetchProfilesList { status, profileList, profile ->
                handleProfilesListResponse(status, profileList, profile)
            }
        }
    }

    fun fetchSocials() {
        viewModelScope.launch(ioDispatcher) {
            socialFeatureFlags = socialRepo.getSocialFeatureFlags()
        }
    }

    fun fetchUserType() {
        viewModelScope.launch(ioDispatcher) {
            userTypeMutable.value = authRepo.getUserType()
        }
    }

    /**
     * A cold flow, so the repository is queried again for each collector.
     */
    fun getHelpUrl(): Flow<String> = flow {
        emit(menuRepository.getHelpUrl())
    }

    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            authRepo.logout { status, message ->
                handleLogoutResponse(status, message)
            }
        }
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    /**
     * Repository cleanup runs when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        menuRepository.clear()
    }

    fun onContinueToPlay() {
        navigateTo.postValue(Event.Close)
    }

    /**
     * Losing the connection only updates hasNetwork. Regaining it refreshes profiles and reruns
     * the gated fetches directly. If the refresh succeeds, the resulting currentProfile assignment
     * runs those fetches a second time.
     */
    fun onNetworkChange(context: Context) {
        val isConnected = ConnectivityUtils.isConnected(context)
        hasNetworkMutable.value = isConnected
        if (isConnected) {
            refreshProfilesListAsync()
            if (SocialConfig.instance.isSocialEnabled()) {
                fetchOnlineVisibilitySetting()
                fetchSocials()
            }
            if (AchievementsConfig.instance.isAchievementsEnabled()) {
                fetchAchievementCount()
            }
            fetchUserType()
        }
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openBlockedPlayers() {
        navigateTo.postValue(Event.OpenBlockedPlayers)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openFriends() {
        navigateTo.postValue(Event.OpenFriends)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openLicenseScreen() {
        navigateTo.postValue(Event.OpenLicense)
    }

    fun openOnlineVisibility() {
        navigateTo.postValue(Event.OpenOnlineVisibility)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    fun openUpsellRegister() {
        navigateTo.postValue(Event.OpenUpsellRegister)
    }

    fun openUpsellSignIn() {
        navigateTo.postValue(Event.OpenUpsellSignIn)
    }

    fun openUpsellSignUp() {
        navigateTo.postValue(Event.OpenUpsellSignUp)
    }

    /**
     * Posts Loading right after starting the refresh. A refresh failure later posts
     * ShowRefreshProfilesError.
     */
    fun refreshProfilesList() {
        refreshProfilesListAsync()
        navigateTo.postValue(Event.Loading)
    }

    fun refreshProfilesListAsync() {
        viewModelScope.launch(ioDispatcher) {
            menuRepository.refreshProfilesList { status ->
                handleRefreshProfilesResponse(status)
            }
        }
    }

    /**
     * Lets a Compose screen set the loading flag directly, independent of the profile-list
     * response.
     */
    fun setLoadingForCompose(isLoading: Boolean) {
        isLoadingMutable.value = isLoading
    }

    /**
     * Navigation and error signals posted through navigateTo. Only ShowLogoutError carries data:
     * the failed status and an optional message from logout.
     */
    sealed class Event {
        object Close : Event()
        object Loading : Event()
        object OpenAccountSetting : Event()
        object OpenAchievements : Event()
        object OpenBlockedPlayers : Event()
        object OpenCommunityGuidelines : Event()
        object OpenFriends : Event()
        object OpenGameHandle : Event()
        object OpenHelp : Event()
        object OpenLicense : Event()
        object OpenOnlineVisibility : Event()
        object OpenProfileSelector : Event()
        object OpenUpsellRegister : Event()
        object OpenUpsellSignIn : Event()
        object OpenUpsellSignUp : Event()
        data class ShowLogoutError(val status: Status, val message: String?) : Event()
        object ShowRefreshProfilesError : Event()
        object SignOut : Event()
    }

    /**
     * The companion supplies this class's log tag through LogTag.
     */
    companion object : LogTag("MenuSettingsViewModel")
}
