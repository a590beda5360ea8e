/*
 * Shows the discovery menu as a Compose screen inside a fragment. It picks a home or profile-gate
 * layout, in portrait or landscape and in pre-play or post-play form, from the MenuSettingType
 * argument and the current orientation. onCreateView must run before anything else: it creates the
 * two activity-scoped view models held in lateinit fields, starts the profile, about-game,
 * achievement, social and user-type fetches, connects MenuActionHandler to the settings view
 * model's events and returns the ComposeView. The composables read state from both view models and
 * send user actions back through a DiscoveryMenuFragmentEventHandler that carries a post-play
 * flag. Network changes and resumes after a pause refresh the profiles and network state on both
 * view models.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.netflix.events.EventsLogger
import com.netflix.events.ProvideEventsLogger
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoProvider
import com.netflix.games.progression.achievements.AchievementsFeature
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.games.social.SocialFeature
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.image.ProvideLocalImageRepository
import com.netflix.imageloader.ImageRepository
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.color.BlackColor as GradientFadeColorToken
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor as GradientStartColorToken
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingType.DISCOVERY_HOME_POST_PLAY
import com.netflix.mediaclient.ui.menu.MenuSettingType.DISCOVERY_HOME_PRE_PLAY
import com.netflix.mediaclient.ui.menu.MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R

/**
 * Serves MenuActivityCallbacks by forwarding calls to menuSettingsViewModel, discoveryViewModel
 * and menuActionHandler. Because those view models are lateinit, a callback that arrives before
 * onCreateView throws UninitializedPropertyAccessException.
 */
internal class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {

    /**
     * The companion's LogTagHolder base supplies Companion.getLogTag(), which the unsupported-type
     * branches use for their error logs.
     */
    companion object : LogTagHolder("DiscoveryMenuFragment") {
        const val TAG: String = "DiscoveryMenuFragment"

        /**
         * Stores the type under the "MenuSettingType" key that onCreateView reads back, so the two
         * key strings must match. A missing or mistyped argument makes the fragment fall back to
         * DISCOVERY_HOME_POST_PLAY.
         */
        fun newInstance(menuSettingType: MenuSettingType): DiscoveryMenuFragment =
            DiscoveryMenuFragment().apply {
                arguments = Bundle().apply {
                    // putSerializable works here because MenuSettingType is passed as a
                    // Serializable enum. The same value is later given to
                    // DiscoveryViewModelFactory and used to pick a layout.
                    putSerializable("MenuSettingType", menuSettingType)
                }
            }
    }

    /**
     * The repositories are created when the fragment is constructed and only reach the view models
     * through the factories in onCreateView. An activity-scoped view model that already exists
     * keeps the repositories it was first built with, and these new instances go unused.
     */
    private val achievementsRepo: AchievementsRepo = AchievementsRepoProvider.provideAchievementsRepo()
    private val discoveryRepo: DiscoveryRepo = DiscoveryRepoProvider.create()
    private val socialRepo: SocialRepo = SocialRepoProvider.provideSocialRepo()
    /**
     * Built from the session id as it is read at construction. The same instance goes to
     * MenuSettingsViewModelFactory and to observeMenuSettingsViewModelEvents, so both sides share
     * it.
     */
    internal val menuCL = MenuCL(NetflixPlatformProvider.gamePlaySessionId)
    private val discoveryClImpl: DiscoveryClImpl = DiscoveryClImpl()

    /**
     * Assigned in onCreateView. DiscoveryMenuContent and onNetworkChange read it, so neither may
     * run before that assignment.
     */
    internal lateinit var discoveryViewModel: DiscoveryViewModel
    /**
     * Assigned first thing in onCreateView, because menuActionHandler's lazy initializer and every
     * forwarding callback dereference it.
     */
    internal lateinit var menuSettingsViewModel: MenuSettingsViewModel
    @get:JvmName("eventsLoggerByLazy") // its getter's JVM name is taken by the function of the same name
    private val eventsLogger: EventsLogger by lazy { getEventsLogger() }
    /**
     * Set by the first onPause and never cleared, so every onResume after the first pause triggers
     * a refresh.
     */
    private var wasPaused = false
    private var progressBar: ProgressBar? = null
    /** The images of the screens' composables (profile icons, game art), loaded for this fragment's activity. */
    private val imageRepository by lazy { ImageRepository.forActivity(requireActivity()) }

    /**
     * Lazy so it is built only after onCreateView has assigned menuSettingsViewModel. The first
     * access happens at the observe call in onCreateView, and the cast assumes the host activity
     * is a NetflixActivity.
     */
    internal val menuActionHandler: MenuActionHandler by lazy { MenuActionHandler(menuSettingsViewModel, requireActivity() as NetflixActivity) }

    /**
     * Runs again whenever LocalConfiguration changes, so rotating the device swaps between the
     * landscape and portrait composables without recreating the view models. The view-model
     * getters are read on each composition and pass their current state straight into the screen.
     */
    @Composable
    private fun DiscoveryMenuContent(menuSettingType: MenuSettingType) {
        val configuration = LocalConfiguration.current
        val isLandScape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Orientation is the outer switch and MenuSettingType the inner one. Each handles the same
        // three types in a different order, and every other type falls through to an error log.
        if (isLandScape) {
            when (menuSettingType) {
                // The landscape profile gate gets only the view state, the current profile and a
                // pre-play handler. Unlike the portrait version, it receives no internet state,
                // about-game info, social flags or user type.
                DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    val discoveryFragmentViewState = discoveryViewModel.getDiscoveryViewState()
                    val currentProfileState = menuSettingsViewModel.getCurrentProfileState()
                    DiscoveryProfileGateLandscape(
                        discoveryFragmentViewState = discoveryFragmentViewState,
                        currentProfileState = currentProfileState,
                        discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(false)
                    )
                }
                // Pre-play home uses the "play game" button text and a handler with isPostPlay
                // false. Otherwise its arguments match the post-play branch below.
                DISCOVERY_HOME_PRE_PLAY -> {
                    val internetState = discoveryViewModel.getInternetState()
                    val discoveryFragmentViewState = discoveryViewModel.getDiscoveryViewState()
                    val currentProfileState = menuSettingsViewModel.getCurrentProfileState()
                    val gameState = discoveryViewModel.getCurrentGameState()
                    val gameLogoState = discoveryViewModel.getGamesLogoState()
                    val aboutGameState = menuSettingsViewModel.getAboutGame()
                    val discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(false)
                    val achievementCount = menuSettingsViewModel.getAchievementCount()
                    // The flag is read during composition, while the achievement count is fetched
                    // only if the flag was on at onCreateView. If the flag changes between the
                    // two, the screen shows the count in whatever state it was last fetched.
                    val isGamesFeatureEnabled = AchievementsFeature.flag.isEnabled()
                    val stringResourceId = R.string.g2g_discovery_play_game_button
                    val socialFeatureFlagState = menuSettingsViewModel.getSocialFeatureFlagsState()
                    val userType = menuSettingsViewModel.getUserType()
                    val canShowUpSellDialog = menuSettingsViewModel.allowUpsellToRegisteredGuest()
                    val isGuestAllowedToSignUpAndLogIn = menuSettingsViewModel.allowSignUp()
                    val invitesCount = menuSettingsViewModel.getInvitesCount()
                    val friendsCount = menuSettingsViewModel.getAvailableFriendsCount()
                    val onlineVisibilitySettingState = menuSettingsViewModel.getOnlineVisibilitySettingState()
                    DiscoveryHomeLandscape(
                        internetState = internetState,
                        discoveryFragmentViewState = discoveryFragmentViewState,
                        currentGameState = gameState,
                        gamesLogoState = gameLogoState,
                        stringResourceId = stringResourceId,
                        isGamesFeatureEnabled = isGamesFeatureEnabled,
                        currentProfileState = currentProfileState,
                        achievementCount = achievementCount,
                        aboutGameState = aboutGameState,
                        discoveryMenuFragmentEventHandler = discoveryMenuFragmentEventHandler,
                        socialFeatureFlagState = socialFeatureFlagState,
                        canShowUpsellDialog = canShowUpSellDialog,
                        isGuestAllowedToSignUpAndLogIn = isGuestAllowedToSignUpAndLogIn,
                        type = userType,
                        invites = invitesCount,
                        friends = friendsCount,
                        onlineVisibilitySettingState = onlineVisibilitySettingState
                    )
                }
                // Differs from the landscape pre-play branch only in the resume button text and in
                // building the event handler with isPostPlay true.
                DISCOVERY_HOME_POST_PLAY -> {
                    val internetState = discoveryViewModel.getInternetState()
                    val discoveryFragmentViewState = discoveryViewModel.getDiscoveryViewState()
                    val currentProfileState = menuSettingsViewModel.getCurrentProfileState()
                    val gameState = discoveryViewModel.getCurrentGameState()
                    val gameLogoState = discoveryViewModel.getGamesLogoState()
                    val aboutGameState = menuSettingsViewModel.getAboutGame()
                    val discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(true)
                    val achievementCount = menuSettingsViewModel.getAchievementCount()
                    val isGamesFeatureEnabled = AchievementsFeature.flag.isEnabled()
                    val stringResourceId = R.string.g2g_discovery_resume_button
                    val socialFeatureFlagState = menuSettingsViewModel.getSocialFeatureFlagsState()
                    val userType = menuSettingsViewModel.getUserType()
                    val canShowUpSellDialog = menuSettingsViewModel.allowUpsellToRegisteredGuest()
                    val isGuestAllowedToSignUpAndLogIn = menuSettingsViewModel.allowSignUp()
                    val invitesCount = menuSettingsViewModel.getInvitesCount()
                    val friendsCount = menuSettingsViewModel.getAvailableFriendsCount()
                    val onlineVisibilitySettingState = menuSettingsViewModel.getOnlineVisibilitySettingState()
                    DiscoveryHomeLandscape(
                        internetState = internetState,
                        discoveryFragmentViewState = discoveryFragmentViewState,
                        currentGameState = gameState,
                        gamesLogoState = gameLogoState,
                        stringResourceId = stringResourceId,
                        isGamesFeatureEnabled = isGamesFeatureEnabled,
                        currentProfileState = currentProfileState,
                        achievementCount = achievementCount,
                        aboutGameState = aboutGameState,
                        discoveryMenuFragmentEventHandler = discoveryMenuFragmentEventHandler,
                        socialFeatureFlagState = socialFeatureFlagState,
                        canShowUpsellDialog = canShowUpSellDialog,
                        isGuestAllowedToSignUpAndLogIn = isGuestAllowedToSignUpAndLogIn,
                        type = userType,
                        invites = invitesCount,
                        friends = friendsCount,
                        onlineVisibilitySettingState = onlineVisibilitySettingState
                    )
                }
                else -> {
                    // Nothing is composed for other types, so the ComposeView stays empty and the
                    // error log is the only trace.
                    Log.e(
                        Companion.getLogTag(),
                        "Unsupported MenuSettingType: $menuSettingType"
                    )
                }
            }
        } else {
            // The portrait branches pass two string resources, a long button label and a short
            // one, where the landscape home passes one.
            when (menuSettingType) {
                DISCOVERY_HOME_PRE_PLAY -> {
                    val internetState = discoveryViewModel.getInternetState()
                    val discoveryFragmentViewState = discoveryViewModel.getDiscoveryViewState()
                    val currentProfileState = menuSettingsViewModel.getCurrentProfileState()
                    val gameState = discoveryViewModel.getCurrentGameState()
                    val gameLogoState = discoveryViewModel.getGamesLogoState()
                    val aboutGameState = menuSettingsViewModel.getAboutGame()
                    val discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(false)
                    val isGamesFeatureEnabled = AchievementsFeature.flag.isEnabled()
                    val achievementCount = menuSettingsViewModel.getAchievementCount()
                    val stringPlayGameResId = R.string.g2g_discovery_play_game_button
                    val stringPlayResId = R.string.g2g_discovery_play
                    val socialFeatureFlagState = menuSettingsViewModel.getSocialFeatureFlagsState()
                    val canShowUpSellDialog = menuSettingsViewModel.allowUpsellToRegisteredGuest()
                    val isGuestAllowedToSignUpAndLogIn = menuSettingsViewModel.allowSignUp()
                    val userType = menuSettingsViewModel.getUserType()
                    val invitesCount = menuSettingsViewModel.getInvitesCount()
                    val friendsCount = menuSettingsViewModel.getAvailableFriendsCount()
                    val onlineVisibilitySettingState = menuSettingsViewModel.getOnlineVisibilitySettingState()
                    // No gradientProgressList is passed here, so the portrait pre-play home uses
                    // the composable's own default for that parameter.
                    DiscoveryHomePortrait(
                        internetState = internetState,
                        discoveryFragmentViewState = discoveryFragmentViewState,
                        currentGameState = gameState,
                        gamesLogoState = gameLogoState,
                        stringPlayGameResId = stringPlayGameResId,
                        stringPlayResId = stringPlayResId,
                        isGamesFeatureEnabled = isGamesFeatureEnabled,
                        achievementCount = achievementCount,
                        currentProfileState = currentProfileState,
                        discoveryMenuFragmentEventHandler = discoveryMenuFragmentEventHandler,
                        aboutGame = aboutGameState,
                        socialFeatureFlags = socialFeatureFlagState,
                        canShowUpsellDialog = canShowUpSellDialog,
                        isGuestAllowedToSignUpAndLogIn = isGuestAllowedToSignUpAndLogIn,
                        userType = userType,
                        invites = invitesCount,
                        friends = friendsCount,
                        onlineVisibilitySettingState = onlineVisibilitySettingState
                    )
                }
                // The post-play portrait home is the only branch that supplies a gradient, and it
                // also switches both labels to their resume forms.
                DISCOVERY_HOME_POST_PLAY -> {
                    val internetState = discoveryViewModel.getInternetState()
                    val discoveryFragmentViewState = discoveryViewModel.getDiscoveryViewState()
                    val gameState = discoveryViewModel.getCurrentGameState()
                    val gameLogoState = discoveryViewModel.getGamesLogoState()
                    val stringPlayGameResId = R.string.g2g_discovery_resume_button
                    val stringPlayResId = R.string.g2g_discovery_resume
                    val isGamesFeatureEnabled = AchievementsFeature.flag.isEnabled()
                    val achievementCount = menuSettingsViewModel.getAchievementCount()
                    val currentProfile = menuSettingsViewModel.getCurrentProfileState()
                    val discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(true)
                    val aboutGame = menuSettingsViewModel.getAboutGame()
                    val socialFeatureFlags = menuSettingsViewModel.getSocialFeatureFlagsState()
                    val canShowUpsellDialog = menuSettingsViewModel.allowUpsellToRegisteredGuest()
                    val isGuestAllowedToSignUpAndLogIn = menuSettingsViewModel.allowSignUp()
                    val userType = menuSettingsViewModel.getUserType()
                    val invites = menuSettingsViewModel.getInvitesCount()
                    val friends = menuSettingsViewModel.getAvailableFriendsCount()
                    val onlineVisibilitySettingState = menuSettingsViewModel.getOnlineVisibilitySettingState()
                    // Post-play gradient: a solid start color followed by increasingly opaque fade colors
                    val gradientProgressList = listOf(
                        resolveColor(GradientStartColorToken),
                        resolveColor(GradientFadeColorToken).copy(alpha = 0.4f),
                        resolveColor(GradientFadeColorToken).copy(alpha = 0.6f),
                        resolveColor(GradientFadeColorToken).copy(alpha = 0.7f)
                    )
                    // Receives the four-stop gradient built just above. Its other arguments mirror
                    // the portrait pre-play branch, apart from the resume strings and the
                    // post-play handler.
                    DiscoveryHomePortrait(
                        internetState = internetState,
                        discoveryFragmentViewState = discoveryFragmentViewState,
                        currentGameState = gameState,
                        gamesLogoState = gameLogoState,
                        stringPlayGameResId = stringPlayGameResId,
                        stringPlayResId = stringPlayResId,
                        isGamesFeatureEnabled = isGamesFeatureEnabled,
                        achievementCount = achievementCount,
                        currentProfileState = currentProfile,
                        discoveryMenuFragmentEventHandler = discoveryMenuFragmentEventHandler,
                        aboutGame = aboutGame,
                        socialFeatureFlags = socialFeatureFlags,
                        canShowUpsellDialog = canShowUpsellDialog,
                        isGuestAllowedToSignUpAndLogIn = isGuestAllowedToSignUpAndLogIn,
                        userType = userType,
                        invites = invites,
                        friends = friends,
                        onlineVisibilitySettingState = onlineVisibilitySettingState,
                        gradientProgressList = gradientProgressList
                    )
                }
                // The portrait profile gate needs no game, logo, achievement or friend state. It
                // is always built with a pre-play handler.
                DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    val internetState = discoveryViewModel.getInternetState()
                    val discoveryFragmentViewState = discoveryViewModel.getDiscoveryViewState()
                    val currentProfileState = menuSettingsViewModel.getCurrentProfileState()
                    val aboutGameState = menuSettingsViewModel.getAboutGame()
                    val socialFeatureFlagState = menuSettingsViewModel.getSocialFeatureFlagsState()
                    val userType = menuSettingsViewModel.getUserType()
                    DiscoveryProfileGatePortrait(
                        internetState = internetState,
                        discoveryFragmentViewState = discoveryFragmentViewState,
                        currentProfileState = currentProfileState,
                        aboutGame = aboutGameState,
                        discoveryMenuFragmentEventHandler = getDiscoveryMenuFragmentEventHandler(false),
                        socialFeatureFlags = socialFeatureFlagState,
                        userType = userType
                    )
                }
                else -> {
                    Log.e(
                        Companion.getLogTag(),
                        "Unsupported MenuSettingType: $menuSettingType"
                    )
                }
            }
        }
    }

    /**
     * Wraps the content in ProvideEventsLogger so every composable below can reach the fragment's
     * events logger. Reading the logger triggers the lazy getEventsLogger on the first
     * composition, so the activity must be attached by then.
     */
    @Composable
    private fun DiscoveryMenuHost(fragment: DiscoveryMenuFragment, type: MenuSettingType) {
        ProvideEventsLogger(fragment.eventsLogger) {
            fragment.DiscoveryMenuContent(type)
        }
    }

    /**
     * Throws if the fragment is not attached, because requireActivity does. That is why it is
     * reached only through the lazy eventsLogger during composition.
     */
    private fun getEventsLogger(): EventsLogger =
        EventsLogger.fromActivity(requireActivity())

    /**
     * Also called directly in onCreateView and on resume after a pause, as well as by the activity
     * through MenuActivityCallbacks.
     */
    override fun fetchProfilesList() = menuSettingsViewModel.fetchProfilesList()

    override fun hideLoadingScreen() {}

    /**
     * The order matters. The settings view model must exist before the lazy menuActionHandler is
     * touched, and the argument must be read before DiscoveryViewModelFactory receives it. All
     * fetches are started before the ComposeView is returned, so the first composition reads
     * whatever state they have produced so far.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so fragments in the same activity share one instance. The
        // factory and its arguments are only used when no instance exists yet.
        menuSettingsViewModel = ViewModelProvider(
            requireActivity(),
            MenuSettingsViewModelFactory(
                menuCL, achievementsRepo, socialRepo, requireActivity().application
            )
        ).get(MenuSettingsViewModel::class.java)

        // The type-safe getSerializable overload is only available from API 33
        val menuSettingType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both API paths end with the same fallback, so a fragment created without newInstance
            // still renders the post-play home.
            arguments?.getSerializable("MenuSettingType", MenuSettingType::class.java)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        } else {
            (arguments?.getSerializable("MenuSettingType") as? MenuSettingType)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        }

        // Also activity-scoped. menuSettingType reaches the factory only on first creation, so an
        // existing DiscoveryViewModel keeps the type it was created with, even if this fragment's
        // argument differs.
        discoveryViewModel = ViewModelProvider(
            requireActivity(),
            DiscoveryViewModelFactory(discoveryRepo, discoveryClImpl, menuSettingType)
        ).get(DiscoveryViewModel::class.java)

        // Starts network monitoring on the discovery side only. The settings view model first
        // receives a network change through onNetworkChange, either on resume after a pause or
        // through the observer callback.
        discoveryViewModel.onNetworkChange(requireContext())
        // Goes through the same override the activity calls. refreshProfilesListAsync follows, so
        // the profile list is requested twice on creation.
        fetchProfilesList()
        menuSettingsViewModel.refreshProfilesListAsync()
        menuSettingsViewModel.fetchAboutGameInfo(requireContext())
        // Achievement and social data are fetched only when their feature flags are on at view
        // creation. User type is fetched in every case.
        if (AchievementsFeature.flag.isEnabled()) {
            menuSettingsViewModel.fetchAchievementCount()
        }

        if (SocialFeature.flag.isEnabled()) {
            menuSettingsViewModel.fetchSocials()
            menuSettingsViewModel.fetchOnlineVisibilitySetting()
        }
        menuSettingsViewModel.fetchUserType()

        // The two lambdas send handler events back into this fragment's own onNetworkChange and
        // refreshProfilesList, so both view models are updated together. This call is also the
        // first access of the lazy menuActionHandler.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            this, menuCL, { onNetworkChange() }, { refreshProfilesList() }
        )

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches from a window. State held in the composition therefore survives a
            // detach and reattach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The image repository is resolved lazily for the host activity on first composition
            // and made available to every screen composable. DiscoveryMenuHost then adds the
            // events logger around the content.
            setContent { ProvideLocalImageRepository(imageRepository) { DiscoveryMenuHost(fragment = this@DiscoveryMenuFragment, type = menuSettingType) } }
        }
    }

    /**
     * Updates both view models, while onCreateView only updated the discovery one. Called on
     * resume after a pause and by the handler's network lambda.
     */
    override fun onNetworkChange() {
        menuSettingsViewModel.onNetworkChange(requireContext())
        discoveryViewModel.onNetworkChange(requireContext())
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    /**
     * The first resume after onCreateView is skipped, since onCreateView already fetched profiles
     * and network state. Later resumes refetch because wasPaused stays true.
     */
    override fun onResume() {
        super.onResume()
        // Only refresh when coming back from a pause, not on the first resume
        if (wasPaused) {
            fetchProfilesList()
            onNetworkChange()
        }
    }

    override fun refreshProfilesList() = menuSettingsViewModel.refreshProfilesList()

    override fun showLoadingScreen() {}

    /**
     * The answer comes entirely from menuActionHandler, so calling this also creates the lazy
     * handler, which needs menuSettingsViewModel to be set.
     */
    override fun willStartHandleCreationFlow(): Boolean = menuActionHandler.checkForceHandleCreation()
}

/**
 * Returns a new handler each time it is called. Because the calls happen inside the composable
 * branches, each recomposition of a branch builds a fresh instance. isPostPlay is true only in the
 * two DISCOVERY_HOME_POST_PLAY branches.
 */
private fun DiscoveryMenuFragment.getDiscoveryMenuFragmentEventHandler(
    isPostPlay: Boolean
): DiscoveryMenuFragmentEventHandler =
    DiscoveryMenuFragmentEventHandler(this, isPostPlay)
