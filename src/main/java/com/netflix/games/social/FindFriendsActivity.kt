/*
 * Hosts a Compose find-friends screen whose state lives in a FindFriendsViewModel built from the
 * shared social repo and this screen's AppView. onCreate creates the view model, routes its events
 * to handleDiff and sets the composable tree, which wraps FindFriendsScreen in activity state,
 * theme, surface and SDK background layers. The screen sends navigation and refresh requests back
 * as events, and handleDiff turns them into a finish broadcast, a back press or a refresh. Refresh
 * also runs on every onStart and every network change, each time passing whether the device is
 * connected at that moment.
 */
package com.netflix.games.social

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.design.theme.HawkinsTheme
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.games.social.ui.findfriends.FindFriendsEvent
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel
import com.netflix.games.social.ui.findfriends.FindFriendsViewModelFactory
import com.netflix.games.social.ui.screens.FindFriendsScreen
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.state.NetflixActivityStateHolder
import com.netflix.state.ProvideNetflixActivityState

class FindFriendsActivity : SdkBaseActivity() {

    /**
     * Built lazily on first use, which is when StateContent composes, so it is created only after
     * onCreate has started composition.
     */
    private val stateHolder by lazy {
        NetflixActivityStateHolder.from(this)
    }
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.FindFriendsActivity
    override val netflixActivityResult: NetflixActivityResult get() =
        NetflixActivityResult.EndUiFlow

    /**
     * Taken from the provider when the activity object is constructed, before onCreate, so the
     * factory in onCreate can use it.
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.provideSocialRepo()
    /**
     * Assigned in onCreate. onStart, onNetworkChange and the composables all read it, so none of
     * them may run before onCreate has set it.
     */
    private lateinit var metricsViewModel: FindFriendsViewModel

    override val uiScreen: AppView
        get() = AppView.gameSocialFindFriends

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // ViewModelProvider hands back the existing instance for this activity after a
        // configuration change, so the factory builds a new view model only when none exists yet.
        metricsViewModel = ViewModelProvider(
            this,
            FindFriendsViewModelFactory(
                socialRepo, uiScreen
            )
        )[FindFriendsViewModel::class.java]

        with(metricsViewModel) {
            // Ties the subscription to this activity's lifecycle, so every event the view model
            // emits goes through handleDiff.
            events.observe(this@FindFriendsActivity) { uiState -> handleDiff(uiState) }
        }

        setContent {
            StateContent()
        }
    }

    private fun handleDiff(uiState: FindFriendsEvent) {
        when (uiState) {
            FindFriendsEvent.FinishAll -> {
                sendFinishNetflixActivitiesBroadcast()
            }

            FindFriendsEvent.Back -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                onBackPressedDispatcher.onBackPressed()
            }

            FindFriendsEvent.Idle -> {
                //no-op
            }

            FindFriendsEvent.Refresh -> {
                // Connectivity is checked when the event arrives rather than cached, so the view
                // model gets the current state.
                metricsViewModel.refresh(
                    NetworkUtils.isNetworkConnected(this)
                )
            }
        }
    }

    @Composable
    private fun StateContent() {
        ProvideNetflixActivityState(
            stateHolder = stateHolder,
            content = { ThemedContent() },
        )
    }

    @Composable
    private fun ThemedContent() {
        HawkinsTheme { _ ->
            Surface {
                Content()
            }
        }
    }

    @Composable
    private fun Content() {
        NetflixContainerWithSDKBackground {
            ScreenBody()
        }
    }

    @Composable
    private fun ScreenBody() {
        FindFriendsScreen(metricsViewModel)
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        metricsViewModel.refresh(
            NetworkUtils.isNetworkConnected(this)
        )
    }

    /**
     * Runs on first launch and on every return to the foreground, so refresh is called each time
     * the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        metricsViewModel.refresh(
            NetworkUtils.isNetworkConnected(this)
        )
    }

    companion object {
        /**
         * newTask must be true when context is not an Activity, because Android requires
         * FLAG_ACTIVITY_NEW_TASK to start an activity from such a context. Each launch gets a
         * freshly generated session key.
         */
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, FindFriendsActivity::class.java)
            if (newTask) {
                // The assignment replaces the flags, so the intent carries only NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.Companion.addNetflixActivitySessionKey(
                intent, NetflixActivitySessionKeyGenerator.generate(
                    "findFriendActivity"
                )
            )
            context.startActivity(intent)
        }
    }
}
