/*
 * Builds the in-game menu screen: it inflates the layout, resolves each required child view into a
 * binding, gets a settings view model scoped to the activity, and then wires click listeners and
 * LiveData observers. The companion's click helpers forward to a lazily created action handler.
 * Its bind helpers turn profile, about-game and achievement-count data from the view model into
 * view state. onCreateView must run before anything reads binding or settingsViewModel, because
 * both are lateinit and are assigned there. Sign-out and profile switching are enabled only while
 * the device reports a network connection, checked at creation and on each network change.
 */
package com.netflix.mediaclient.ui.menu

import android.animation.LayoutTransition
import android.icu.text.MessageFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtils
import com.netflix.mediaclient.util.IconUtils
import com.netflix.nfgsdk.R
import achievements.AchievementsFeature
import com.netflix.nfgsdk.databinding.AchievementCountBinding
import com.netflix.nfgsdk.databinding.MenuFragmentBinding as BaseAgent
import com.netflix.nfgsdk.databinding.MenuAboutDeviceBinding
import formatting.StringFormatter
import gamepage.GamePageScreen
import images.ImageRepositoryProvider
import localization.LocalizedContext
import logging.LogComponent
import profile.NgpProfile
import repository.ConfigUpdateTask
import services.AchievementsAgent
import unnamed.GameFeaturesProvider

class MenuFragment : NetflixFragment(), MenuActivityCallbacks {
    /**
     * Holds every resolved view. Each listener, observer and bind helper reads it, so it must be
     * assigned in onCreateView first.
     */
    private lateinit var binding: BaseAgent
    /**
     * Set by onPause so that onResume skips the very first resume; setupProfiles has already
     * fetched profiles while the view was created.
     */
    private var isPaused = false
    /**
     * Lazy, so the repository is built from the platform service locator only when the view model
     * factory first asks for it.
     */
    private val achievementsRepo by lazy { createAchievementsRepo() }
    private val tracker = GameFeaturesProvider.createGameFeatures()
    private val dataSource = NgpProfile.create()
    /**
     * Built from the current gameplay session id at construction. It is passed to the action
     * handler for event observation and when opening achievements.
     */
    private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)
    private val discoveryCl = DiscoveryClImpl()
    /**
     * Lazy because ImageRepository.forActivity needs requireActivity, which throws if the fragment
     * is not yet attached.
     */
    private val imageRepository by lazy { createImageRepository(this) }
    /**
     * Lazy because building it reads settingsViewModel and the activity. Its first access, the
     * observeMenuSettingsViewModelEvents call in onCreateView, comes after the view model is
     * assigned.
     */
    internal val menuActionHandler by lazy { createMenuActionHandler(this) }

    /**
     * Static helpers receive the fragment explicitly and reach its private state through it.
     */
    companion object : LogComponent(MenuCL.PHT("")) {
        const val TAG = ""
        fun newInstance() = MenuFragment()

        /**
         * If the platform, its service locator or the agent is missing, or the agent is not an
         * AchievementsAgent, ConfigUpdateTask receives a null client instead of the lookup
         * failing.
         */
        private fun createAchievementsRepo(): AchievementsRepo {
            val agent = NetflixPlatformProvider.netflixPlatform?.serviceLocator?.let {
                it.agents[MenuCL.PHT("")]
            }
            return ConfigUpdateTask((agent as? AchievementsAgent)?.achievementsClient)
        }

        private fun createImageRepository(fragment: MenuFragment): ImageRepository =
            ImageRepository.forActivity(fragment.requireActivity())

        private fun createMenuActionHandler(fragment: MenuFragment): MenuActionHandler {
            return MenuActionHandler(
                fragment.settingsViewModel,
                fragment.requireActivity() as NetflixActivity
            )
        }

        /**
         * Like the other click helpers here, it ignores the clicked view and only forwards to
         * menuActionHandler.
         */
        private fun onAccountSettingClicked(fragment: MenuFragment, view: View) {
            fragment.menuActionHandler.openAccountSetting(fragment)
        }

        private fun onHelpClicked(fragment: MenuFragment, view: View) {
            fragment.menuActionHandler.openHelp()
        }

        private fun onSignOutClicked(fragment: MenuFragment, view: View) {
            fragment.menuActionHandler.openSignOut()
        }

        // Reveals the hidden device details.
        private fun onAboutLongClicked(fragment: MenuFragment, view: View): Boolean {
            // Only these three rows are made visible; ngpUserVer, which holds the long-click
            // listener, is left as it is.
            with(fragment.binding.aboutDevice) {
                val visible = View.VISIBLE
                gameAppVersion.visibility = visible
                gameAppBuildVersion.visibility = visible
                deviceEsn.visibility = visible
            }
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            return true
        }

        private fun onAchievementsClicked(fragment: MenuFragment, view: View) {
            // Passes menuCl so the achievements screen is opened with this menu's session id.
            fragment.menuActionHandler.openAchievements(fragment.menuCl)
        }

        private fun onCloseClicked(fragment: MenuFragment, view: View) {
            fragment.menuActionHandler.closeMenu()
        }

        private fun onProfileSelectorClicked(fragment: MenuFragment, view: View) {
            fragment.menuActionHandler.openProfileSelector()
        }

        private fun onCommunityGuidelinesClicked(fragment: MenuFragment, view: View) {
            fragment.menuActionHandler.openCommunityGuidelines()
        }

        private fun onGameIdentityClicked(fragment: MenuFragment, view: View) {
            fragment.menuActionHandler.openGameIdentity()
        }

        /**
         * Each row is filled through a format string resource that takes the model value as its
         * argument.
         */
        private fun bindAboutGameInfo(fragment: MenuFragment, game: MenuAboutGame) {
            with(fragment.binding.aboutDevice) {
                deviceEsn.text = fragment.getString(R.string.label_help_esn, game.esn)
                ngpUserVer.text = fragment.getString(R.string.label_help_sdk_version, game.sdkVersion)
                gameAppVersion.text = fragment.getString(R.string.label_help_game_app_version, game.gameVersion)
            }
            // A null build version leaves that row's existing text untouched rather than
            // formatting a null.
            game.gameBuildVersion?.let {
                fragment.binding.aboutDevice.gameAppBuildVersion.text =
                    fragment.getString(R.string.label_help_game_build_version, it)
            }
        }

        private fun bindAchievementCount(
            achievementCountBinding: AchievementCountBinding,
            fragment: MenuFragment,
            count: AchievementCount
        ) {
            // The group shows only when there is at least one achievement. Example: unlocked 3,
            // total 10 shows the group with both numbers; total 0 hides it entirely.
            if (count.total > 0) {
                achievementCountBinding.achievementCountGroup.visibility = View.VISIBLE
                // The spoken description uses ICU MessageFormat with named arguments, separate
                // from the visible text, which StringFormatter builds from the same two counts.
                achievementCountBinding.achievementCountGroup.contentDescription =
                    MessageFormat.format(
                        fragment.getString(R.string.achievement_count_label_with_count_a11y),
                        mapOf(
                            MenuCL.PHT("") to count.unlocked,
                            MenuCL.PHT("") to count.total
                        )
                    )
                achievementCountBinding.achievementCount.text = StringFormatter.format(
                    R.string.achievement_count_unlock_over_total,
                    fragment.requireContext(),
                    MenuCL.PHT("") to "${count.unlocked}",
                    MenuCL.PHT("") to "${count.total}"
                )
            } else {
                achievementCountBinding.achievementCountGroup.visibility = View.GONE
            }
        }

        /**
         * The list only gates the update; the profile shown is the view model's current profile,
         * not an element of the list. A null list or a null current profile changes no views.
         */
        private fun bindProfiles(fragment: MenuFragment, list: List<UserProfile>?) {
            list?.let {
                val context = fragment.binding.rootView.context
                // Strings for accessibility come from the LocalizedContext wrapper's resources,
                // while visible labels use the fragment's own getText.
                val resources = LocalizedContext.wrap(context).resources
                val profile = fragment.settingsViewModel.getCurrentProfile()

                if (profile != null) {
                    val profileView = fragment.binding.profileView
                    // The render listener reports when the avatar image finishes rendering.
                    profileView.avatar.showImage(
                        profile.getAvatarUrl(),
                        renderListener = MenuRenderListener(fragment)
                    )
                    // Without a handle: hint text and an edit icon. The handle row is shown only
                    // when the handle configuration says a handle is required; a null
                    // configuration hides it.
                    if (profile.getFullHandle().isNullOrEmpty()) {
                        profileView.contentDescription = resources.getString(
                            R.string.accessibility_select_profile_formatter,
                            profile.getProfileName()
                        )
                        profileView.profileHandle.text = fragment.getText(R.string.game_handle_hint)
                        profileView.profileHandleIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                profileView.resources, R.drawable.ic_icon_edit, null
                            )
                        )
                        profileView.profileHandleContainer.visibility =
                            if (profile.handleConfiguration?.isHandleRequired == true) View.VISIBLE else View.GONE
                    } else {
                        // With a handle, the description names both profile and handle, and the
                        // handle row is always visible.
                        profileView.contentDescription = resources.getString(
                            R.string.accessibility_select_profile_with_handle_formatter,
                            profile.getProfileName(),
                            profile.getFullHandle()
                        )
                        profileView.profileHandle.text = profile.getFullHandle()
                        profileView.profileHandleIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                profileView.resources,
                                R.drawable.ic_icon_game_controller,
                                null
                            )
                        )
                        profileView.profileHandleContainer.visibility = View.VISIBLE
                    }
                    profileView.profileName.text = profile.getProfileName()
                    // Hidden from accessibility because the profile view's content description
                    // already speaks the name.
                    profileView.profileName.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    profileView.pinLock.visibility =
                        if (profile.isProfilePinLocked()) View.VISIBLE else View.GONE
                    // Example: an empty or null handle gives the create label; any non-empty
                    // handle gives the manage label.
                    fragment.binding.manageGameHandleButton.text = fragment.getText(
                        when (profile.getFullHandle().isNullOrEmpty()) {
                            true -> R.string.menu_create_game_handle_button
                            false -> R.string.menu_manage_game_handle_button
                        }
                    )
                }
            }
            // Runs after every emission, including a null list or a missing profile, so the
            // loading overlay is cleared either way.
            fragment.hideLoadingScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.menu_fragment, container, false)

        // Every required view must be present; otherwise fail with its resource name.
        val aboutDeviceView = ViewBindings.findChildViewById<View>(root, R.id.aboutDevice)
            ?: throw NullPointerException(MenuCL.PHT("") + root.resources.getResourceName(R.id.aboutDevice))
        // These four lookups search inside the about-device view, not the root.
        val deviceEsn = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.deviceEsn)
            ?: throw NullPointerException(
                MenuCL.PHT("") + aboutDeviceView.resources.getResourceName(R.id.deviceEsn)
            )
        val gameAppBuildVersion =
            ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.game_app_build_version)
                ?: throw NullPointerException(
                    MenuCL.PHT("") + aboutDeviceView.resources.getResourceName(R.id.game_app_build_version)
                )
        val gameAppVersion = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.gameAppVersion)
            ?: throw NullPointerException(
                MenuCL.PHT("") + aboutDeviceView.resources.getResourceName(R.id.gameAppVersion)
            )
        val ngpUserVer = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.ngpUserVer)
            ?: throw NullPointerException(
                MenuCL.PHT("") + aboutDeviceView.resources.getResourceName(R.id.ngpUserVer)
            )
        // The about-device view must be a ConstraintLayout; any other type throws
        // ClassCastException here.
        val aboutDevice = MenuAboutDeviceBinding(
            aboutDeviceView as ConstraintLayout,
            deviceEsn,
            gameAppBuildVersion,
            gameAppVersion,
            ngpUserVer
        )
        val accountSettings = ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.account_settings)
            ?: throw NullPointerException(MenuCL.PHT("") + root.resources.getResourceName(R.id.account_settings))
        val achievementCountGroupView = ViewBindings.findChildViewById<View>(root, R.id.achievement_count_group)
            ?: throw NullPointerException(
                MenuCL.PHT("") + root.resources.getResourceName(R.id.achievement_count_group)
            )
        val achievementCount =
            ViewBindings.findChildViewById<NetflixTextView>(achievementCountGroupView, R.id.achievement_count)
                ?: throw NullPointerException(
                    MenuCL.PHT("") + achievementCountGroupView.resources.getResourceName(R.id.achievement_count)
                )
        // The card fills both the root and the group slots of the achievement binding.
        val achievementCountCard = achievementCountGroupView as MaterialCardView
        val achievementCountGroup = AchievementCountBinding(achievementCountCard, achievementCount, achievementCountCard)
        val closeButton = ViewBindings.findChildViewById<NetflixImageView>(root, R.id.closeButton)
            ?: throw NullPointerException(MenuCL.PHT("") + root.resources.getResourceName(R.id.closeButton))
        val communityGuidelinesSettings =
            ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.community_guidelines_settings)
                ?: throw NullPointerException(
                    MenuCL.PHT("") + root.resources.getResourceName(R.id.community_guidelines_settings)
                )
        val gameDiscoveryPage = ViewBindings.findChildViewById<ComposeView>(root, R.id.game_discovery_page)
            ?: throw NullPointerException(MenuCL.PHT("") + root.resources.getResourceName(R.id.game_discovery_page))
        val helpSettings = ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.help_settings)
            ?: throw NullPointerException(MenuCL.PHT("") + root.resources.getResourceName(R.id.help_settings))
        val manageGameHandleButton =
            ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.manage_game_handle_button)
                ?: throw NullPointerException(
                    MenuCL.PHT("") + root.resources.getResourceName(R.id.manage_game_handle_button)
                )
        val menuItemsContainer = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.menu_items_container)
            ?: throw NullPointerException(MenuCL.PHT("") + root.resources.getResourceName(R.id.menu_items_container))
        // The logo is looked up only to enforce its presence; the result is discarded.
        ViewBindings.findChildViewById<NetflixImageView>(root, R.id.netflix_logo)
            ?: throw NullPointerException(MenuCL.PHT("") + root.resources.getResourceName(R.id.netflix_logo))
        val profileView = ViewBindings.findChildViewById<ProfileView>(root, R.id.profile_view)
            ?: throw NullPointerException(MenuCL.PHT("") + root.resources.getResourceName(R.id.profile_view))
        val signOutSetting = ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.signOutSetting)
            ?: throw NullPointerException(MenuCL.PHT("") + root.resources.getResourceName(R.id.signOutSetting))
        val switchProfileButton = ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.switch_profile_button)
            ?: throw NullPointerException(
                MenuCL.PHT("") + root.resources.getResourceName(R.id.switch_profile_button)
            )

        // The inflated root fills two slots of the binding.
        binding = BaseAgent(
            root,
            aboutDevice,
            accountSettings,
            achievementCountGroup,
            closeButton,
            communityGuidelinesSettings,
            gameDiscoveryPage,
            helpSettings,
            manageGameHandleButton,
            root,
            menuItemsContainer,
            profileView,
            signOutSetting,
            switchProfileButton
        )
        // Looked up without the null check, so loadingView may be null; the loading screen methods
        // use safe calls on it.
        loadingView = root.findViewById(R.id.loading_view)

        this.activity?.let {
            // Scoped to the activity, so a recreated view gets the same instance back; the factory
            // is used only when none exists yet.
            settingsViewModel = ViewModelProvider(
                it,
                MenuSettingsViewModelFactory(achievementsRepo, tracker, discoveryCl, dataSource)
            ).get(MenuSettingsViewModel::class.java)
        }

        // The steps from here on read settingsViewModel, so they must follow its assignment above.
        setupProfiles()
        // The loading callbacks let the handler dim and restore the menu around its events.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            fragment = this,
            menuCl = menuCl,
            showLoadingScreen = ::showLoadingScreen,
            hideLoadingScreen = ::hideLoadingScreen
        )
        setupCloseButton()

        binding.manageGameHandleButton.setOnClickListener { onGameIdentityClicked(this, it) }
        binding.communityGuidelinesSettings.setOnClickListener { onCommunityGuidelinesClicked(this, it) }
        binding.accountSettings.setOnClickListener { onAccountSettingClicked(this, it) }
        binding.helpSettings.setOnClickListener { onHelpClicked(this, it) }
        binding.signOutSetting.setOnClickListener { onSignOutClicked(this, it) }

        bindAboutGame()
        setupAchievementCount()

        // Animates size changes of the container's children, such as the achievement group or
        // handle row changing visibility.
        binding.menuItemsContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The Compose page gets the image repository through ImageRepositoryProvider and renders
        // from the shared view model.
        binding.gameDiscoveryPage.setContent {
            ImageRepositoryProvider(provider = imageRepository) {
                GamePageScreen(settingsViewModel, removePadding = true)
            }
        }
        // Fetches only from the INITIAL state. A recreated view therefore reuses a page that the
        // activity-scoped view model has already loaded or started loading.
        if (settingsViewModel.gamePageState.value.pageLoadingState == LoadingState.INITIAL) {
            settingsViewModel.fetchGamePage()
        }

        // Sets the initial enabled state; onNetworkChange reapplies the same rule on each network
        // change.
        val isNetworkConnected: Boolean = ConnectivityUtils.isConnected(activity)
        binding.signOutSetting.isEnabled = isNetworkConnected
        binding.switchProfileButton.isEnabled = isNetworkConnected

        return binding.rootView
    }

    override fun onNetworkChange() {
        val isNetworkConnected: Boolean = ConnectivityUtils.isConnected(activity)
        binding.signOutSetting.isEnabled = isNetworkConnected
        binding.switchProfileButton.isEnabled = isNetworkConnected
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // False on the first resume after creation, so profiles are fetched again only after the
        // fragment has been paused.
        if (isPaused) {
            fetchProfilesList()
        }
    }

    override fun willStartHandleCreationFlow(): Boolean {
        return menuActionHandler.checkForceHandleCreation()
    }

    private fun setupAchievementCount() {
        // When the feature is off, the group keeps its layout visibility, gets no click listener
        // and no count is fetched.
        if (AchievementsFeature.isAchievementsEnabled()) {
            AccessibilityUtils.setAccessibilityRoleDescription(
                binding.achievementCountGroup.achievementCountGroup,
                AccessibilityUtils.RoleDescription.BUTTON
            )
            binding.achievementCountGroup.achievementCountGroup.setOnClickListener { onAchievementsClicked(this, it) }

            val achievementCountView = binding.achievementCountGroup
            // distinctUntilChanged drops consecutive equal counts, so views are rebound only when
            // the count changes.
            settingsViewModel.getAchievementCount().distinctUntilChanged()
                .observe(viewLifecycleOwner, Observer {
                    bindAchievementCount(achievementCountView, this, it)
                })
            // Fetched after the observer is attached, so the result reaches bindAchievementCount.
            settingsViewModel.fetchAchievementCount()
        }
    }

    override fun showLoadingScreen() {
        // Dims the menu to 40% opacity while the progress view shows; hideLoadingScreen restores
        // full opacity.
        binding.menuContainer.alpha = 0.4f
        binding.menuContainer.isEnabled = false
        loadingView?.visibility = View.VISIBLE
    }

    override fun hideLoadingScreen() {
        binding.menuContainer.alpha = 1.0f
        binding.menuContainer.isEnabled = true
        loadingView?.visibility = View.GONE
    }

    override fun fetchProfilesList() {
        settingsViewModel.fetchProfilesList()
    }

    fun refreshProfilesListAsync() {
        settingsViewModel.refreshProfilesListAsync()
    }

    override fun refreshProfilesList() {
        settingsViewModel.refreshProfilesList()
    }

    private fun setupCloseButton() {
        activity?.let {
            // The close icon resource is chosen per activity by IconUtils.
            val closeButtonResourceId = IconUtils.getCloseIconResId(it)
            binding.closeButton.setImageResource(closeButtonResourceId)
        }

        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }
    }

    private fun setupProfiles() {
        // LiveData delivers its latest value while the view lifecycle is active, so results from
        // either fetch below reach bindProfiles.
        settingsViewModel.getProfiles().observe(viewLifecycleOwner, Observer {
            bindProfiles(this, it)
        })
        // Starts both the regular fetch and the async refresh.
        fetchProfilesList()
        refreshProfilesListAsync()

        binding.switchProfileButton.setOnClickListener { onProfileSelectorClicked(this, it) }
    }

    private fun bindAboutGame() {
        // Fetches before observing; a value set earlier is still delivered once the observer
        // becomes active.
        settingsViewModel.fetchAboutGameInfo(requireContext())
        settingsViewModel.getAboutGame().observe(viewLifecycleOwner, Observer {
            bindAboutGameInfo(this, it)
        })
        // A long press on the SDK version row reveals the hidden version and ESN rows.
        binding.aboutDevice.ngpUserVer.setOnLongClickListener { onAboutLongClicked(this, it) }
    }

    private var loadingView: ProgressBar? = null
    /**
     * Assigned in onCreateView only when the fragment has an activity.
     */
    private lateinit var settingsViewModel: MenuSettingsViewModel
}
