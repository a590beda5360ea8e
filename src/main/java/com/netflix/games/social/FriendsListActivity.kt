/*
 * Hosts the social friends list as a Compose screen driven by FriendsListViewModel, and acts as
 * the hub that opens the blocked-players and find-friends screens. onCreate creates the view model
 * from a SocialRepo and this screen's AppView, observes its ScreenEvent stream, then composes the
 * same provider, theme, Surface and SDK background layers around FriendsListScreen.Content. The
 * view model is assigned only in onCreate, and the lifecycle callbacks and event handler depend on
 * that. UI actions flow from the screen content into the view model, come back as events, and are
 * turned here into navigation, back handling or metric logging.
 */
package com.netflix.games.social

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.BlockedPlayersActivity as SocialSettingsActivity
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModelFactory
import com.netflix.games.social.ui.viewmodel.ScreenEvent
import com.netflix.hawkins.consumer.tokens.HawkinsTheme as ThemeTokens
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils.isNetworkConnected as logUiState

/**
 * UI entry point for the social friends list screen.
 */
class FriendsListActivity : SdkBaseActivity() {
    /**
     * Assigned once in onCreate; any earlier access throws, and configuration changes reuse the
     * same instance.
     */
    private lateinit var viewModel: FriendsListViewModel
    /**
     * Resolved lazily on first composition, after the activity is attached, so from(this) sees a
     * live activity.
     */
    private val components: com.netflix.components.ActivityComponents by lazy {
        com.netflix.components.ActivityComponents.from(this)
    }
    /**
     * Obtained at construction time and used only as a factory argument.
     */
    private val socialRepo: SocialRepo = com.netflix.games.social.ui.di.SocialRepoProvider.provide()

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.FriendsListActivity

    override val netflixActivityResult: NetflixActivityResult get() {
        return NetflixActivityResult.EndUiFlow
    }

    /**
     * Passed to the factory via getUiScreen(), so the view model is bound to
     * gameSocialFriendsList.
     */
    override val uiScreen: AppView get() {
        return AppView.gameSocialFriendsList
    }

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory only runs when no FriendsListViewModel exists in this activity's store; a
        // recreated activity gets the existing one.
        viewModel = ViewModelProvider(
            this,
            FriendsListViewModelFactory(
                socialRepo,
                getUiScreen()
            )
        )[FriendsListViewModel::class.java]

        // Events are delivered only while the activity is started or resumed; the subscription
        // ends when it is destroyed.
        viewModel.events.observe(this, Observer(::handleEvent))

        setContent {
            Root()
        }
    }

    /**
     * Logs the result of logUiState(this) through the view model whenever connectivity changes.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.logMetric(logUiState(this))
    }

    /**
     * Fires on every start, including returns from the screens this activity launches.
     */
    override fun onStart() {
        super.onStart()
        viewModel.logMetric(logUiState(this))
    }

    private fun handleEvent(event: ScreenEvent) {
        when (event) {
            ScreenEvent.Back -> onBackPressedDispatcher.onBackPressed()
            // SocialSettingsActivity is an import alias of BlockedPlayersActivity, so this opens
            // the blocked-players screen in the current task.
            ScreenEvent.OpenBlockedPlayers -> SocialSettingsActivity.start(this)
            ScreenEvent.OpenFindFriends -> FindFriendsActivity.start(this)
            // FinishAll goes to the inherited sendFinishNetflixActivitiesBroadcast instead of
            // calling finish() on this activity alone.
            ScreenEvent.FinishAll -> sendFinishNetflixActivitiesBroadcast()
            ScreenEvent.Refresh -> viewModel.logMetric(logUiState(this))
        }
    }

    @Composable
    private fun Root() {
        // The outermost layer makes the activity's components available to every composable below
        // it.
        com.netflix.components.ComponentsProvider.Provide(components) { Frame() }
    }

    @Composable
    private fun Frame() {
        com.netflix.ui.theme.SdkTheme.Themed { shared ->
            Scaffolded(shared)
        }
    }

    @Composable
    private fun Scaffolded(shared: ThemeTokens) {
        Surface {
            Background()
        }
    }

    @Composable
    private fun Background() {
        NetflixContainerWithSDKBackground {
            Screen()
        }
    }

    @Composable
    private fun Screen() {
        // The screen receives the view model directly; what it emits returns through the observer
        // registered in onCreate.
        com.netflix.games.social.ui.screen.FriendsListScreen.Content(viewModel)
    }

    companion object {
        /**
         * Sets FLAG_ACTIVITY_NEW_TASK only when newTask is true, and tags every launch with a
         * session key generated from "friendsListActivity".
         */
        fun start(
            context: Context,
            newTask: Boolean = false
        ) {
            val launchIntent = Intent(context, FriendsListActivity::class.java)
            if (newTask) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            NetflixActivity.addNetflixActivitySessionKey(
                launchIntent,
                NetflixActivitySessionKeyGenerator.generate("friendsListActivity")
            )
            context.startActivity(launchIntent)
        }
    }
}
