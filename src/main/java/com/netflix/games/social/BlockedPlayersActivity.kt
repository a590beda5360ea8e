/*
 * Hosts the blocked-players list as a Compose screen driven by BlockedPlayersViewModel. onCreate
 * builds the view model from a SocialRepo and this screen's AppView, subscribes to its ScreenEvent
 * stream, then sets content that nests a components provider, the SDK theme, a Surface and the SDK
 * background around BlockedPlayersScreen.Content. The view model is a lateinit field assigned only
 * in onCreate, so onStart, onNetworkChange and event handling rely on onCreate having run first.
 * Other screens open it through the companion start method, which attaches a fresh session key.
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
import com.netflix.games.social.ui.viewmodel.BlockedPlayersViewModel
import com.netflix.games.social.ui.viewmodel.BlockedPlayersViewModelFactory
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
 * UI entry point for the blocked players management screen.
 */
class BlockedPlayersActivity : SdkBaseActivity() {
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException;
     * ViewModelProvider hands back the same instance across configuration changes.
     */
    private lateinit var viewModel: BlockedPlayersViewModel
    /**
     * Built on first read, which happens when Root composes, so from(this) runs inside onCreate
     * rather than during construction.
     */
    private val components: com.netflix.components.ActivityComponents by lazy {
        com.netflix.components.ActivityComponents.from(this)
    }
    /**
     * Initialised when the activity object is constructed, before onCreate, and then handed to the
     * view model factory.
     */
    private val socialRepo: SocialRepo = com.netflix.games.social.ui.di.SocialRepoProvider.provide()

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.BlockedPlayersActivity

    override val netflixActivityResult: NetflixActivityResult get() {
        return NetflixActivityResult.EndUiFlow
    }

    /**
     * Also fed to the view model factory through getUiScreen(), tying the view model to
     * gameSocialBlockedPlayersList.
     */
    override val uiScreen: AppView get() {
        return AppView.gameSocialBlockedPlayersList
    }

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is consulted only when no BlockedPlayersViewModel is stored for this
        // activity yet; after recreation the stored one is returned and these arguments go unused.
        viewModel = ViewModelProvider(
            this,
            BlockedPlayersViewModelFactory(
                socialRepo,
                getUiScreen()
            )
        )[BlockedPlayersViewModel::class.java]

        // With the activity as lifecycle owner, events arrive only while it is at least started,
        // and the observer is removed on destroy.
        viewModel.events.observe(this, Observer(::handleEvent))

        setContent {
            Root()
        }
    }

    /**
     * Each connectivity change passes the result of logUiState(this) to logMetric, just as onStart
     * and a Refresh event do.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.logMetric(logUiState(this))
    }

    /**
     * Runs on every return to the foreground, so the metric is logged on each start, not only
     * after creation.
     */
    override fun onStart() {
        super.onStart()
        viewModel.logMetric(logUiState(this))
    }

    private fun handleEvent(event: ScreenEvent) {
        when (event) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            ScreenEvent.Back -> onBackPressedDispatcher.onBackPressed()
            ScreenEvent.FinishAll, ScreenEvent.OpenBlockedPlayers, ScreenEvent.OpenFindFriends -> {
                // these events are ignored on this screen
            }
            ScreenEvent.Refresh -> viewModel.logMetric(logUiState(this))
        }
    }

    @Composable
    private fun Root() {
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
        com.netflix.games.social.ui.screen.BlockedPlayersScreen.Content(viewModel)
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is added only when newTask is true, as needed when context is not
         * an Activity; every launch carries a session key generated from "blockedPlayersActivity".
         */
        fun start(
            context: Context,
            newTask: Boolean = false
        ) {
            val launchIntent = Intent(context, BlockedPlayersActivity::class.java)
            if (newTask) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            NetflixActivity.addNetflixActivitySessionKey(
                launchIntent,
                NetflixActivitySessionKeyGenerator.generate("blockedPlayersActivity")
            )
            context.startActivity(launchIntent)
        }
    }
}
