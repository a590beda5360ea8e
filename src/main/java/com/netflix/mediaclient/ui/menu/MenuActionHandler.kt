/*
 * Turns the navigation events of MenuSettingsViewModel into screen launches, dialogs and error
 * toasts on the hosting NetflixActivity. A fragment calls observeMenuSettingsViewModelEvents once,
 * passing its MenuCL logger and two loading-screen callbacks. Each event then goes to one open or
 * show method, which usually logs a tap through MenuCL and starts the target activity with a
 * session key named after the action. Error events log to Log, show a toast and report to the
 * shared ErrorReporter. Close and the kids-profile check both end in activity.finish() or a
 * profile-selector launch, so they share the activity's lifetime.
 */
package com.netflix.mediaclient.ui.menu

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger as ClientLogger
import com.netflix.games.cl.ErrorReporter
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FriendsListActivity as FriendsActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.games.social.SocialFeatures
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.PlatformClientContextProvider as PlatformContextProvider
import com.netflix.mediaclient.service.user.UserProfileHelper
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.thirdpartylicense.ThirdPartyLicenseActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.ClientInfoUtils
import com.netflix.mediaclient.util.MSLWebUtils
import com.netflix.mediaclient.util.showAlertDialog
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * All logics for actions defined in [MenuSettingsViewModel]
 *
 */
class MenuActionHandler(internal val viewModel: MenuSettingsViewModel, internal val activity: NetflixActivity) {

    /**
     * Same instance as activity, kept under a second name; toasts and the license launch go
     * through it.
     */
    internal val context: NetflixActivity = activity

    /**
     * One reporter per handler, built on a fresh ClientLogger and used only by the two error paths
     * at the end of the class.
     */
    private val metrics = ErrorReporter(ClientLogger())

    /**
     * Opens the profile selector when the current profile requires it
     *
     * @return true if the profile selector was opened
     */
    internal fun checkForceHandleCreation(): Boolean =
        if (viewModel.currentProfile?.let { UserProfileHelper.isKidsProfile(it) } == true) {
            // When currentProfile is null, the let yields null and the == true test fails, so a
            // missing profile returns false without opening anything.
            openProfileSelector()
            true
        } else {
            false
        }

    internal fun closeMenu() {
        // The boolean result is ignored. For a kids profile the selector is started first, then
        // the menu activity finishes underneath it.
        checkForceHandleCreation()

        activity.finish()
    }

    internal fun closeProfileSettings() {
        // Unlike closeMenu, this skips the kids-profile check and just finishes.
        activity.finish()
    }

    /**
     * Observe view model events. Each time a new event is generated we navigate to the related page
     */
    internal fun observeMenuSettingsViewModelEvents(
        fragment: NetflixFragment,
        menuCL: MenuCL,
        showLoadingScreen: () -> Unit,
        hideLoadingScreen: () -> Unit
    ) {
        // The observer is tied to the fragment's view lifecycle, so it stops receiving events once
        // that view is destroyed. The when covers every event type by calling one handler per
        // branch.
        viewModel.navigateTo.observe(
            fragment.viewLifecycleOwner
        ) { event ->
            when (event) {
                is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                    // The error toast comes first, then the loading screen is hidden, because an
                    // earlier Loading event may have shown it.
                    showRefreshProfilesError()
                    hideLoadingScreen()
                }
                // Close goes through closeMenu, so a kids profile sees the profile selector before
                // the menu ends.
                MenuSettingsViewModel.Event.Close -> closeMenu()
                is MenuSettingsViewModel.Event.ShowLogoutError -> showLogoutError(event)
                // Loading only shows the screen. In this observer only the
                // ShowRefreshProfilesError branch hides it again.
                MenuSettingsViewModel.Event.Loading -> showLoadingScreen()
                MenuSettingsViewModel.Event.OpenAccountSetting -> openAccountSetting(fragment)
                MenuSettingsViewModel.Event.OpenAchievements -> openAchievements(menuCL)
                MenuSettingsViewModel.Event.OpenBlockedPlayers -> {
                    openBlockedPlayers()
                }
                MenuSettingsViewModel.Event.OpenCommunityGuidelines -> openCommunityGuidelines()
                MenuSettingsViewModel.Event.OpenFriends -> {
                    openFriends(menuCL)
                }
                MenuSettingsViewModel.Event.OpenGameHandle -> openGameIdentity()
                MenuSettingsViewModel.Event.OpenHelp -> openHelp()
                MenuSettingsViewModel.Event.OpenOnlineVisibility -> {
                    openOnlineVisibility()
                }
                MenuSettingsViewModel.Event.OpenProfileSelector -> openProfileSelector()
                MenuSettingsViewModel.Event.SignOut -> openSignOut()
                MenuSettingsViewModel.Event.OpenUpsellSignIn -> openUpsellSignIn(menuCL)
                MenuSettingsViewModel.Event.OpenLicense -> {
                    // The license screen is started inline rather than through a helper, with the
                    // flag set to false and its own session key.
                    context.run {
                        ThirdPartyLicenseActivity.startActivity(
                            this,
                            false,
                            NetflixActivitySessionKeyGenerator.generate("thirdPartyLicenses")
                        )
                    }
                }
                MenuSettingsViewModel.Event.OpenUpsellSignUp -> openUpsellSignUp(menuCL)
                MenuSettingsViewModel.Event.OpenUpsellRegister -> openUpsellRegister(menuCL)
            }
        }
    }

    /**
     * Navigate to Account settings
     *
     * @param fragment using it for Observer
     */
    internal fun openAccountSetting(fragment: NetflixFragment) {
        // The token fetch happens inside this observer, so it runs whenever aboutGame delivers a
        // game while the fragment's view is active. game.esn is needed to build the account URL.
        viewModel.aboutGame.observe(fragment.viewLifecycleOwner) { game ->
            val accountUrl = MSLWebUtils.getAccountSettingsUrl(activity)

            // On success the account settings URL, the auto-login token, the game's esn and true
            // are combined into one URI for the in-app web view. On failure only a short toast is
            // shown and nothing is opened.
            viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
                onSuccess = { autoLoginToken ->
                    val uri =
                        MSLWebUtils.buildUrl(
                            accountUrl,
                            autoLoginToken,
                            game.esn,
                            true
                        )
                    AccountWebViewActivity.startActivity(
                        activity,
                        uri,
                        NetflixActivitySessionKeyGenerator.generate("openAccountSetting")
                    )
                },
                onFailure = {
                    Toast.makeText(context, R.string.inapp_webview_autologin_token_failure, Toast.LENGTH_SHORT)
                        .show()
                }
            )
        }
    }

    /**
     * Navigate to achievements page
     */
    internal fun openAchievements(menuCL: MenuCL) {
        // The tap is logged before the screen starts, so it is recorded even if the launch fails.
        menuCL.logAchievementsTapped()
        activity.run {
            AchievementsActivity.startAchievementsActivity(
                this,
                sessionKey = NetflixActivitySessionKeyGenerator.generate("openAchievements")
            )
        }
    }

    /**
     * Navigate to Blocked players list.
     */
    internal fun openBlockedPlayers() {
        activity.run {
            // The SocialFeatures flag picks the web-view screen or the native screen. openFriends
            // and openOnlineVisibility use the same pattern.
            if (SocialFeatures.isWebViewEnabled()) {
                SocialWebViewActivity.startBlockedPlayers(this)
            } else {
                BlockedPlayersActivity.start(this)
            }
        }
    }

    /**
     * Navigate to community Guidelines
     */
    internal fun openCommunityGuidelines() {
        // The context id is null when PlatformContextProvider has no client context, and that null
        // is passed on to buildUrl.
        val url = MSLWebUtils.buildUrl(
            "https://help.example/legal/gamescommunityguidelines",
            clientContextId = PlatformContextProvider.getPlatformClientContext()?.getContextId(),
            clientInfo = ClientInfoUtils.getClientInfo(activity)
        )
        // ucid is null when there is no current profile and is passed to the link activity as is.
        val ucid =
            viewModel.currentProfile?.ucid
        ExternalLinkActivity.startActivity(
            activity,
            url,
            ucid,
            AppView.communityGuideline,
            NetflixActivitySessionKeyGenerator.generate("openCommunityGuidelines")
        )
    }

    /**
     * Navigate to Netflix friends list.
     *
     * @param menuCL data to log
     */
    internal fun openFriends(menuCL: MenuCL) {
        menuCL.logFriendsListTapped()
        activity.run {
            if (SocialFeatures.isWebViewEnabled()) {
                SocialWebViewActivity.startFriends(this)
            } else {
                FriendsActivity.start(this)
            }
        }
    }

    /**
     * Navigate to game identity page
     */
    internal fun openGameIdentity() {
        activity.apply {
            val fullHandle =
                viewModel.currentProfile?.fullHandle
            // The second argument switches between creating and editing. A null or "" fullHandle
            // gives true, so the identity screen opens in creation mode.
            IdentityActivity.startIdentityCreationActivity(
                this,
                fullHandle.isNullOrEmpty(), // true when the profile has no handle yet
                AppView.netflixGameMenu,
                NetflixActivitySessionKeyGenerator.generate("openGameIdentity")
            )
        }
    }

    /**
     * Navigate to help page
     */
    internal fun openHelp() {
        activity.lifecycleScope
            .launch {
                // Launched in the activity's lifecycleScope, so it is cancelled when the activity
                // is destroyed. Only the first URL that helpUrl emits opens the help page.
                viewModel.helpUrl.first().let { url ->
                    val ucid =
                        viewModel.currentProfile?.ucid
                    // The trailing true is passed here but not in openCommunityGuidelines, which
                    // relies on that parameter's default.
                    ExternalLinkActivity.startActivity(
                        activity,
                        url,
                        ucid,
                        AppView.help,
                        NetflixActivitySessionKeyGenerator.generate("openHelp"),
                        true
                    )
                }
            }
    }

    /**
     * Navigate to Online visibility page.
     */
    internal fun openOnlineVisibility() {
        activity.run {
            if (SocialFeatures.isWebViewEnabled()) {
                SocialWebViewActivity.startOnlineVisibility(this)
            } else {
                OnlineVisibilityActivity.launch(this)
            }
        }
    }

    /**
     * Navigate to profiles page
     */
    internal fun openProfileSelector() {
        activity.run {
            ProfilesGateActivity.startProfilesGatesActivityForResult(
                this,
                netflixActivityId = NetflixActivitySessionKeyGenerator.generate("openProfileSelector")
            )
        }
    }

    /**
     * Navigate to upsell register page
     */
    internal fun openUpsellRegister(menuCL: MenuCL) {
        // Logs the start-membership click before opening the register flow.
        menuCL.logGuestStartMembershipButtonClicked()
        activity.run {
            SdkAuthActivity.startSdkAuthActivityForUpsellRegister(
                this,
                NetflixActivitySessionKeyGenerator.generate("upsellRegister")
            )
        }
    }

    /**
     * Navigate to upsell sign in page
     */
    internal fun openUpsellSignIn(menuCL: MenuCL) {
        menuCL.logGuestSignInButtonClicked()
        activity.run {
            SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
                this,
                NetflixActivitySessionKeyGenerator.generate("upsellSignIn"),
                SdkAuthActivity.Companion.UpsellSourceType.MENU
            )
        }
    }

    /**
     * Navigate to upsell sign up page
     */
    internal fun openUpsellSignUp(menuCL: MenuCL) {
        menuCL.logGuestSignInButtonClicked()
        activity.run {
            // Passes MENU as the upsell source, like the sign-in flow, so SdkAuthActivity can tell
            // that the menu started it.
            SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
                this,
                NetflixActivitySessionKeyGenerator.generate("upsellSignUp"),
                SdkAuthActivity.Companion.UpsellSourceType.MENU
            )
        }
    }

    /**
     * Ask for confirmation and sign out if confirmed
     */
    internal fun openSignOut() {
        activity.run {
            // The cancel button has a null listener, so it only closes the dialog.
            // viewModel.logout() runs only when the confirm button is tapped.
            AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
                .setTitle(R.string.logout_confirmation_dialog_title)
                .setMessage(R.string.logout_confirmation_dialog_message)
                .setNegativeButton(R.string.label_cancel, null)
                .setPositiveButton(
                    R.string.logout_confirmation_dialog_cta
                ) { _, _ ->
                    viewModel.logout()
                }.showAlertDialog()
        }
    }

    /**
     * Log the logout failure and show an error Toast.
     */
    internal fun showLogoutError(event: MenuSettingsViewModel.Event.ShowLogoutError) {
        // The backend message is logged only and is not shown to the user.
        Log.error(TAG, "Unable to log user out, message from backend ${event.message}")

        context.run {
            Toast.makeText(this, resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG)
                .show()
        }
        // The status is reported under the identity error type after the long toast is shown.
        metrics.reportStatusError(ErrorType.identity, event.status)
    }

    internal fun showRefreshProfilesError() {
        Log.error(TAG, "unable to fetch latest profiles from server")
        // The code is always NETWORK_ERROR whatever caused the refresh to fail.
        val error = StatusCode.NETWORK_ERROR

        context.run {
            Toast.makeText(this, resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG).show()
        }
        // The report carries the network type, the message resource's name as text, and the
        // numeric value of the status code as a string.
        metrics.reportError(ErrorType.network, "error_no_network_message", error.getValue().toString())
    }

    companion object {
        /**
         * Tag used by both Log.error calls in this class.
         */
        const val TAG: String = "MenuActionHandler"
    }
}
