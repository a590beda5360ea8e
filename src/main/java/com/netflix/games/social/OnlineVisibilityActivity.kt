/*
 * Shows the online visibility settings screen in Compose and turns the view model's navigation
 * events into activity actions. onCreate first disables system window fitting, then builds the
 * view model from the shared social dependencies, subscribes to its navigationEvents, and sets the
 * content: OnlineVisibilityContent plus a snackbar host pinned to the bottom. onStart,
 * onNetworkChange and the Refresh event all push the current connectivity into setRefreshing. The
 * view model is only assigned in onCreate, so any earlier access to it fails. The companion builds
 * the launch intent and tags it with a fresh session key.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtils

import com.netflix.games.social.ui.onlinevisibility.VisibilityEvent.Refresh
import com.netflix.games.social.ui.onlinevisibility.VisibilityEvent.OpenBlockedPlayers
import com.netflix.games.social.ui.onlinevisibility.VisibilityEvent.Back
import com.netflix.games.social.ui.onlinevisibility.VisibilityEvent.FinishAll as FinishActivityEvent
import com.netflix.games.social.ui.onlinevisibility.VisibilitySettingViewModel as OnlineVisibilityViewModel
import com.netflix.games.social.ui.onlinevisibility.VisibilitySettingViewModelFactory as OnlineVisibilityViewModelFactory
import com.netflix.games.social.ui.onlinevisibility.VisibilityEvent as UiEvent

import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.design.theme.HawkinsTheme as NgpTheme
import androidx.compose.material3.MaterialTheme

class OnlineVisibilityActivity : SdkBaseActivity() {

    override val netflixActivityName: NetflixActivityName
        get() = NetflixActivityName.OnlineVisibilityActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.gameSocialFriendsMenu

    /**
     * Lazy, so the repository is created on first use, after the activity has a context.
     */
    private val imageRepository: ImageRepository by lazy { ImageRepository.Factory.create(this) }

    private val dependencies = SocialRepoProvider.createDependencies()
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var onlineVisibilityViewModel: OnlineVisibilityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Let the content draw edge to edge, behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Scoped to this activity through ViewModelProvider, so after a configuration change the
        // stored instance is returned and the factory is not called again.
        onlineVisibilityViewModel = ViewModelProvider(this, OnlineVisibilityViewModelFactory(dependencies)).get(
            OnlineVisibilityViewModel::class.java)
        // The subscription is tied to this activity's lifecycle, so each delivered event runs
        // handleEvent on this instance.
        onlineVisibilityViewModel.navigationEvents.observe(this) { event -> handleEvent(event) }

        setContent {
            NgpTheme {
                val snackbarHostState = remember { SnackbarHostState() }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.controlAltColor, MaterialTheme.shapes.small)
                ) {

                    // The window insets are passed down because the content now draws behind the
                    // system bars and must pad itself.
                    OnlineVisibilityContent(imageRepository, onlineVisibilityViewModel, windowInsets)

                    SnackbarHost(
                        hostState = snackbarHostState,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = dimensionResource(id = R.dimen.actions_3))
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Connectivity is checked again each time the screen becomes visible, because the network
        // may have changed while it was stopped.
        onlineVisibilityViewModel.setRefreshing(ConnectivityUtils.isNetworkConnected(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // Keeps the refreshing state in step with connectivity while the screen stays open.
        onlineVisibilityViewModel.setRefreshing(ConnectivityUtils.isNetworkConnected(this))
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            OpenBlockedPlayers -> { }
            Refresh -> onlineVisibilityViewModel.setRefreshing(ConnectivityUtils.isNetworkConnected(this))
            // Going through the dispatcher lets registered back callbacks run before the default
            // finish.
            Back -> onBackPressedDispatcher.onBackPressed()
            // Unlike Back, this ends the flow through a broadcast rather than popping only this
            // screen.
            FinishActivityEvent -> sendFinishNetflixActivitiesBroadcast()
        }
    }

    companion object OnlineVisibilityLauncher {
        /** The menu's name for [launch]. */
        fun start(context: Context, newTask: Boolean = false) = launch(context, newTask)

        /**
         * Pass newTask = true when context is not an Activity, since Android rejects starting an
         * activity from such a context without FLAG_ACTIVITY_NEW_TASK.
         */
        fun launch(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, OnlineVisibilityActivity::class.java)
            // Plain assignment replaces the flags, which is harmless here because the intent is
            // new and has none.
            if (newTask) intent.flags = FLAG_ACTIVITY_NEW_TASK
            // A new session key is generated from the same fixed tag on every launch.
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("onlineVisibilityActivity"))
            context.startActivity(intent)
        }
    }
}
