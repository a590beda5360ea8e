/*
 * Hosts the welcome screen as a Compose UI backed by WelcomeViewModel and tells the launching
 * activity why it closed through a Result enum stored in the result intent. onCreate registers for
 * player-access events, adds the back callback, builds the view model, starts the asset fetch,
 * observes navigation events and then sets the composed content. Each navigation event either
 * finishes the activity with RESULT_OK and a result intent, or opens a dialog or an external web
 * page. The access-event registration made in onCreate is undone in onDestroy, and an
 * ACCESS_GAINED event finishes the screen without going through the view model.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.compose.content.ContentHost
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.hawkins.consumer.tokens.ConsumerTokens as CompositeMetrics
import com.netflix.host.ComposeHost
import com.netflix.host.HostContent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.auth.welcome.WelcomeViewModel.Event
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoDialogFragment
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.PerformanceMetrics
import com.netflix.nfgsdk.R
import kotlin.NoWhenBranchMatchedException
import theme.NetflixTheme

class WelcomeActivity : NetflixActivity(), EventHandler {

    companion object {
        const val TAG = "WelcomeGuestActivity"

        /**
         * Key shared by the three result-intent builders and getResultFromIntent, so a result
         * written by one is read back by the other.
         */
        private const val EXTRA_RESULT = "WelcomeGuestActivity.EXTRA_RESULT"

        /**
         * Enum values are Serializable, which is what lets them travel as an intent extra.
         */
        enum class Result {
            SUCCESS_CREATING_GUEST,
            SIGN_IN,
            ACCESS_GAINED
        }

        /**
         * Returns null when the intent has no result extra or it is not a Result; from API 33 the
         * typed overload is used, while older releases fall back to the untyped call and a safe
         * cast.
         */
        fun getResultFromIntent(intent: Intent): Result? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_RESULT,
                    Result::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_RESULT) as? Result
            }
        }

        fun getResultIntentForSuccessAsGuest(): Intent = Intent().apply {
            putExtra(EXTRA_RESULT, Result.SUCCESS_CREATING_GUEST)
        }

        fun getResultIntentForSignIn(): Intent = Intent().apply {
            putExtra(EXTRA_RESULT, Result.SIGN_IN)
        }

        fun getResultIntentForAccessGained(): Intent = Intent().apply {
            putExtra(EXTRA_RESULT, Result.ACCESS_GAINED)
        }

        /**
         * Only builds the intent, with netflixActivityId attached through the base class helper;
         * the caller must start it.
         */
        fun startActivityIntent(activity: Activity, netflixActivityId: String): Intent {
            val intent = Intent(activity, WelcomeActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            return intent
        }
    }

    /**
     * Lazy, so the host is created on first access inside composeRoot rather than when the
     * activity is constructed.
     */
    private val host: ComposeHost by lazy { ComposeHost.create(this) }

    /**
     * Assigned in onCreate before the observer and content are set up; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WelcomeViewModel

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.nmLanding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Registering makes onPlayerAccessChanged receive events; it is paired with
        // unregisterEventHandler in onDestroy so no handler outlives the activity.
        NetflixGames.getInstance().accessApi.registerEventHandler(this)

        PerformanceMetrics.start(this)

        // Handle the back button event
        onBackPressedDispatcher.addCallback(this, WelcomeBackCallback())

        val viewModelFactory = WelcomeViewModelFactory()
        // ViewModelProvider scoped to this activity hands back the same WelcomeViewModel across
        // configuration changes and uses the factory only when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[WelcomeViewModel::class.java]

        // Called unconditionally, so the fetch runs again on every recreation, such as after
        // rotation.
        viewModel.fetchWelcomeGuestAssets(this)

        // The observer is bound to this activity's lifecycle, so events are delivered only while
        // it is at least started and stop after destroy.
        viewModel.navigateTo.observe(this) { event: Event ->
            handleNavigation(this, event)
        }

        setContent {
            composeRoot()
        }
    }

    override fun onDestroy() {
        NetflixGames.getInstance().accessApi.unregisterEventHandler(this)
        super.onDestroy()
    }

    override fun onNetflixUiHidden() {
    }

    override fun onNetflixUiShown() {
    }

    override fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent) {
        // Only ACCESS_GAINED is handled; every other event type is ignored here.
        if (playerAccessEvent.eventType() == PlayerAccessEventType.ACCESS_GAINED) {
            Log.d(TAG, "finishWithSuccessAsAccessGained")

            setResult(Activity.RESULT_OK, getResultIntentForAccessGained())
            finish()
            // The fade pair replaces the default closing transition; it has to come right after
            // finish to take effect.
            overridePendingTransition(
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }

    override fun onPlayerTransfer(info: PlayerTransferInfo) {
        // Delegates explicitly to EventHandler's default implementation, so nothing extra happens
        // here on transfer.
        super<EventHandler>.onPlayerTransfer(info)
    }

    /**
     * Opens the URL in ExternalLinkActivity as a web link view, with a freshly generated session
     * key.
     */
    fun showUrl(url: String) {
        Log.d(TAG, "showUrl: $url")
        ExternalLinkActivity.startActivity(
            this,
            url,
            null,
            AppView.webLink,
            NetflixActivitySessionKeyGenerator.generate("privacyPolicy")
        )
    }

    /**
     * Dispatches one view-model Event: ShowSignIn and FinishWithSuccessAsGuest close this activity
     * with a result, while ShowPrivacy, ShowCorpInfo, ShowHelp and ShowUrl keep it open and show
     * something on top; ShowUrl is matched by type because it carries the url to open.
     */
    private fun handleNavigation(activity: WelcomeActivity, event: Event) {
        Log.d(TAG, "VM navigate event $event")

        if (event == Event.ShowSignIn) {
            Log.d(TAG, "showSignIn")
            val signInCommand = Navigate(
                AppView.signInButton,
                AppView.nmLanding,
                null,
                null
            )
            // The navigation is logged as a session started and ended at once, recording that it
            // happened without timing anything.
            Logger.endSession(Logger.startSession(signInCommand));

            activity.setResult(Activity.RESULT_OK, getResultIntentForSignIn())
            activity.finish()
            activity.overridePendingTransition(
                R.anim.fade_in,
                R.anim.fade_out
            )
        } else if (event == Event.FinishWithSuccessAsGuest) {
            Log.d(TAG, "FinishWithSuccessAsGuest")

            activity.setResult(Activity.RESULT_OK, getResultIntentForSuccessAsGuest())
            activity.finish()

            activity.overridePendingTransition(
                R.anim.fade_in,
                R.anim.fade_out
            )
        } else if (event == Event.ShowPrivacy) {
            Log.d(TAG, "showPrivacy")
            val privacyPolicyCommandValue = Selected(
                AppView.privacyPolicy,
                AppView.nmLanding,
                CommandValue.SelectCommand,
                null
            )
            Logger.logEvent(privacyPolicyCommandValue)

            // Opening the policy is passed to PlayerGateDialog as a callback for the
            // PRIVACY_POLICY location, and the value it supplies is forwarded to
            // openPrivacyPolicy.
            PlayerGateDialog.showIfConfigured(activity.supportFragmentManager, PlayerGateLocation.PRIVACY_POLICY) {
                openPrivacyPolicy(activity, it)
            }
        } else if (event is Event.ShowCorpInfo) {
            val supportFragmentManager = activity.supportFragmentManager
            // The tag lookup keeps repeated ShowCorpInfo events from stacking a second dialog over
            // one already shown.
            if (supportFragmentManager.findFragmentByTag("CorpInfoDialogFragment") == null) {
                CorpInfoDialogFragment().show(supportFragmentManager, "CorpInfoDialogFragment")
            }
        } else if (event == Event.ShowHelp) {
            Log.d(TAG, "showHelp")
            ExternalLinkActivity.startActivity(
                activity,
                "https://help.example/help?", null,
                AppView.help,
                NetflixActivitySessionKeyGenerator.generate("privacyPolicy")
            )
        } else if (event is Event.ShowUrl) {
            activity.showUrl(event.url)
        } else {
            // Any Event not matched above throws, so a new Event subtype without its own branch
            // here fails at runtime.
            throw NoWhenBranchMatchedException()
        }
    }

    private fun openPrivacyPolicy(activity: WelcomeActivity, i: Int) {
        val helpUrl = "https://help.example/legal/privacy?headless=true&appsource=android"
        ExternalLinkActivity.startActivity(
            activity,
            helpUrl,
            null,
            AppView.privacyPolicy,
            NetflixActivitySessionKeyGenerator.generate("privacyPolicy")
        )
    }

    @Composable
    private fun composeRoot() {
        val activity = this
        // Content is nested host, content host, Surface, then WelcomeScreen, each layer in its own
        // composable function.
        HostContent.putContent(host) {
            hostScreen(activity)
        }
    }

    @Composable
    private fun hostScreen(activity: WelcomeActivity) {
        ContentHost.putContent { metrics ->
            surfaceContent(activity, metrics)
        }
    }

    @Composable
    private fun surfaceContent(activity: WelcomeActivity, metrics: CompositeMetrics) {
        Surface {
            welcomeContent(activity)
        }
    }

    @Composable
    private fun welcomeContent(activity: WelcomeActivity) {
        // Gets the activity's view model, the same one whose navigateTo events drive
        // handleNavigation, and fills the whole window.
        WelcomeScreen(
            viewModel = activity.viewModel,
            colors = NetflixTheme.colors,
            modifier = Modifier.fillMaxSize()
        )
    }
}
