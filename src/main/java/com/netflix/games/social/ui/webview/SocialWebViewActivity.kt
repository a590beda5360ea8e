/*
 * Hosts one shared SocialWebView, obtained from SocialWebView.getInstance, that is moved into this
 * activity's container on create and removed again in finish and onDestroy. Its
 * MutableContextWrapper points at this activity while the activity is shown and is set back to the
 * application context on destroy. onCreate wires back handling, the optional background, inset
 * forwarding to page CSS variables, and a collector that passes view-model events to
 * EventCollector. It then reads the intent to pick which social page the view model loads. The
 * companion builds the launch intents, one per page type.
 */
package com.netflix.games.social.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.metrics.WebViewMetricsListener as SessionTracker
import com.netflix.games.social.metrics.WebViewMetricsReporter as NavigationEvents
import com.netflix.games.social.ui.viewmodel.WebViewModel
import com.netflix.games.social.ui.viewmodel.WebViewModelFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LoggingCompanion
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.mediaclient.util.WebViewHelper as WebViewUtils
import com.netflix.mediaclient.util.format.MessageFormatter as ErrorMessageBuilder
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import units.DimensionUtils

class SocialWebViewActivity : SdkBaseActivity() {
    /**
     * Cancelled in onDestroy, which stops event collection and any dialog-button coroutine still
     * running.
     */
    internal val scope: CoroutineScope = MainScope()

    /**
     * Set in onCreate; any access before that throws. The code casts it to SocialWebView wherever
     * it needs the view itself.
     */
    internal lateinit var bridge: BridgeImpl

    internal lateinit var loadingView: ProgressBar
    private lateinit var viewModel: WebViewModel
    private lateinit var contentView: ViewGroup
    private lateinit var containerLayout: FrameLayout
    /**
     * Read from the launch intent; it selects the enter and exit transitions.
     */
    private var displayBackground: Boolean = false
    /**
     * Opened in onCreate and cleared once, either ended in finish or cancelled by
     * attachPendingSession, whichever runs first.
     */
    private var clRenderCompletionSession: Session? = null
    internal var renderPending: Boolean = true

    override val uiScreen: AppView get() {
        return AppView.webView
    }
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.SocialWebViewActivity

    override val netflixActivityResult: NetflixActivityResult get() {
        return NetflixActivityResult.EndUiFlow
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the bridge is not READY, the callback disables itself and re-dispatches, so the
        // press reaches the next handler instead. It stays disabled afterward. When READY, the
        // press navigates the page back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(logTag, "handleOnBackPressed")
                if (bridge.state().value != BridgeState.READY) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    bridge.goBack()
                }
            }
        })
        WebViewUtils.prepareActivity(this)
        setContentView(R.layout.social_webview_container_activity)
        contentView = findViewById<ViewGroup>(android.R.id.content)!!
        containerLayout = findViewById<FrameLayout>(R.id.webview_container)!!
        loadingView = findViewById<ProgressBar>(R.id.loading_view)!!


        // With the background, the activity fades in; without it, it opens with no animation.
        displayBackground = intent.getBooleanExtra("extra_display_background", false)
        if (displayBackground) {
            setSDKBackground(this)
            overridePendingTransition(R.anim.fade_in, 0)
        } else {
            overridePendingTransition(0, 0)
        }


        // The render session is opened before the bridge is obtained, so its start includes
        // setting up the web view.
        clRenderCompletionSession = sessionTracker.onWebViewPresentation()

        // The instance is shared, so its context wrapper is repointed at this activity; onDestroy
        // points it back at the application context.
        bridge = SocialWebView.getInstance(this)
        ((bridge as SocialWebView).context as MutableContextWrapper).setBaseContext(this)

        val viewModelFactory = WebViewModelFactory(bridge)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            WebViewModel::class.java
        )
        val socialWebView = bridge as SocialWebView
        // A view can have only one parent, and addView throws if the shared view is still attached
        // to an earlier container.
        val webViewParent = socialWebView.parent as? ViewGroup
        if (webViewParent != null) {
            webViewParent.removeView(socialWebView)
            Log.d(logTag, "Removed singleton webview from previous parent before adding it")
        }
        socialWebView.setId(R.id.social_webview)
        // Kept hidden until a WebViewReady or HideWebView event makes it visible.
        socialWebView.setVisibility(View.INVISIBLE)
        containerLayout.addView(socialWebView)
        socialWebView.setBackgroundColor(Color.TRANSPARENT)
        WebViewUtils.applySettings(socialWebView.settings)

        // The system-bar, cutout and keyboard insets are taken as one combined inset, converted
        // from pixels with the view's display metrics, and written into the page as CSS variables.
        // The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(bridge as SocialWebView) { view: View, insets: WindowInsetsCompat ->
            val safeArea = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            val displayMetrics = (bridge as SocialWebView).context.resources.displayMetrics
            val script = String.format(
                """
            document.documentElement.style.setProperty('--android-safe-area-inset-top', '%spx');
            document.documentElement.style.setProperty('--android-safe-area-inset-right', '%spx');
            document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '%spx');
            document.documentElement.style.setProperty('--android-safe-area-inset-left', '%spx');
            """,
                DimensionUtils.pxToDp(safeArea.top, displayMetrics),
                DimensionUtils.pxToDp(safeArea.right, displayMetrics),
                DimensionUtils.pxToDp(safeArea.bottom, displayMetrics),
                DimensionUtils.pxToDp(safeArea.left, displayMetrics)
            )
            (bridge as SocialWebView).evaluateJavascript(script, null)
            insets
        }

        // Collection runs on the main scope until onDestroy cancels it.
        scope.launch {
            viewModel.events().collect(EventCollector(this@SocialWebViewActivity))
        }

        // Without an intent the activity closes at once; otherwise the page type comes from the
        // intent.
        if (intent == null) {
            Log.e("SdkBaseActivity", "Started with no intent! It should no happen!")
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            handleIntent(intent)
        }
    }

    /**
     * Repointing the context lets the shared view outlive this activity without keeping it as its
     * context.
     */
    public override fun onDestroy() {
        ((bridge as SocialWebView).context as MutableContextWrapper).setBaseContext(applicationContext)
        containerLayout.removeView(bridge as SocialWebView)
        scope.cancel()
        super.onDestroy()
    }
    /**
     * A new intent reloads the page in the same activity instance, using that intent's type and
     * player ID.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("SdkBaseActivity", "Received new intent when UI is visible")
        handleIntent(intent)
    }

    public override fun onStart() {
        super.onStart()
        // A bridge left in ERROR is reset on each start without closing the activity, and the
        // game-play session ID is refreshed each time.
        val currentState = bridge.state().value
        if (currentState == BridgeState.ERROR) {
            Log.w(logTag, "Bridge is in error state, calling resetWebView")
            resetWebView(
                finishActivity = false,
                isErrorState = true,
                metric = NavigationEvents.RestartReason.ON_START_BRIDGE_IN_ERROR_STATE
            )
        }
        bridge.setSessionId(NetflixPlatformProvider.getGamePlaySessionId())
    }

    /**
     * Appends a second line built from the error-code label and "NGP-2-" plus the code; with code
     * 7, the line carries "NGP-2-7".
     */
    internal fun buildErrorMessage(messageId: Int, errorCode: Int): String {
        return getString(messageId) + "\n" +
                ErrorMessageBuilder
                    .withLabel(getString(R.string.label_error_code))
                    .withParam("errorCode", "NGP-2-$errorCode")
                    .build()
    }

    internal fun showAlert(
        title: String, description: String, btnText: String,
        action: () -> Unit, secondaryBtnText: String? = null,
        secondaryAction: (() -> Unit)? = null
    ) {
        // The final false is a fixed argument; every alert from this activity passes it.
        displayServiceAgentDialog(
            title, description, btnText,
            action, secondaryBtnText, secondaryAction, false
        )
    }

    /**
     * By default the bridge is reset and the activity finishes. The NavigatedHome path skips the
     * bridge reset, and onStart keeps the activity open.
     */
    internal fun resetWebView(
        resetBridge: Boolean = true,
        finishActivity: Boolean = true,
        errorCode: Int? = null,
        isErrorState: Boolean = false,
        metric: NavigationEvents.RestartReason,
    ) {
        bridge.applyReset(resetBridge, metric, isErrorState, errorCode)
        if (finishActivity) {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    internal fun attachPendingSession() {
        // The session is cancelled and cleared, so finish will not also end it.
        clRenderCompletionSession?.let { session ->
            sessionTracker.onSessionCanceled(session)
            clRenderCompletionSession = null
        }
    }

    internal fun sendFinishBroadcast() {
        sendFinishNetflixActivitiesBroadcast()
    }

    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    private fun loadView(webviewType: SocialWebViewType, targetPlayerId: String?) {
        Log.d(logTag, "loadView $webviewType with playerID $targetPlayerId")

        val webView = bridge as SocialWebView
        // A new chrome client and touch listener are set on every load, replacing the ones set by
        // an earlier intent.
        webView.setWebChromeClient(SocialWebChromeClient())
        webView.setOnTouchListener { view, event ->
            handleTouch(view, event)
        }

        viewModel.load(webviewType, targetPlayerId)
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // Ensure webview always have focus,
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                if (!view.hasFocus()) {
                    view.requestFocus()
                }
            }
        }
        // Returning false leaves the event to the web view's own handling; the listener only moves
        // focus.
        return false
    }

    private fun handleIntent(intent: Intent) {
        // A missing extra loads nothing, and a value of any other type is ignored as well.
        val webviewType = intent.getSerializableExtra("extra_social_view")
        when (webviewType) {
            null -> {
                // intentionally empty
            }
            is SocialWebViewType -> {
                val targetPlayerId = intent.getStringExtra("extra_player_id")
                loadView(webviewType, targetPlayerId)
            }
        }
    }

    /**
     * The render session is ended here only if it is still open. The view is then removed from the
     * container, and the exit animation matches the one chosen at creation.
     */
    override fun finish() {
        super.finish()
        clRenderCompletionSession?.let { session ->
            sessionTracker.onSessionEnded(session)
            clRenderCompletionSession = null
        }
        containerLayout.removeView(bridge as SocialWebView)
        if (displayBackground) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Initialised at construction, so it is ready before onCreate calls onWebViewPresentation.
     */
    internal val sessionTracker: SessionTracker = NavigationEvents()

    companion object : LoggingCompanion("nf_SocialWebviewActivity")
    {
        // The list-style pages take no player ID and show the background.
        fun startBlockedPlayers(context: Context) {
            context.startActivity(
                buildIntent(
                    context, SocialWebViewType.BLOCKED_PLAYERS,
                    null, false, true
                )
            )
        }

        /** The menu's name for [startFriendsList]. */
        fun startFriends(context: Context) = startFriendsList(context)

        /** The menu's name for [startPrivacySettings] (the online-visibility setting). */
        fun startOnlineVisibility(context: Context) = startPrivacySettings(context)

        /** SocialUtil's names: the social hub ([startFriendsList]), the player card ([startPlayerAction]), and the block and report confirmations. */
        fun start(context: Context) = startFriendsList(context)

        fun showPlayerCard(context: Context, playerId: String) = startPlayerAction(context, playerId)

        fun showBlockConfirmation(context: Context, playerId: String) = startBlockPlayer(context, playerId)

        fun showReportConfirmation(context: Context, playerId: String) = startReportPlayer(context, playerId)

        fun startFriendsList(context: Context) {
            context.startActivity(
                buildIntent(
                    context, SocialWebViewType.FRIENDS_LIST,
                    null, false, true
                )
            )
        }

        fun startReportPlayer(context: Context, playerId: String) {
            val intent = buildIntent(
                context, SocialWebViewType.REPORT_PLAYER,
                playerId,
                true
            )
            // setFlags replaces any flags already on the intent. NEW_TASK lets these player pages
            // start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startBlockPlayer(context: Context, playerId: String) {
            val intent = buildIntent(
                context, SocialWebViewType.BLOCK_PLAYER,
                playerId, true
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startPlayerAction(context: Context, playerId: String) {
            val intent = buildIntent(
                context, SocialWebViewType.PLAYER_ACTION,
                playerId, true
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startPrivacySettings(context: Context) {
            context.startActivity(
                buildIntent(
                    context, SocialWebViewType.PRIVACY_SETTINGS,
                    null, false, true
                )
            )
        }

        // Throws IllegalArgumentException when a player ID is required but null. A player ID is
        // added only when one is given, and each intent gets a newly generated session key.
        private fun buildIntent(
            context: Context,
            webviewType: SocialWebViewType,
            playerId: String? = null, requirePlayerId: Boolean = false,
            displayBackground: Boolean = false,
        ): Intent {
            if (requirePlayerId && playerId == null) {
                throw IllegalArgumentException("Player ID is missing!")
            }
            val intent = Intent(context, SocialWebViewActivity::class.java)
            intent.putExtra("extra_display_background", displayBackground)
            intent.putExtra("extra_social_view", webviewType)
            if (playerId != null) {
                intent.putExtra("extra_player_id", playerId)
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("friendsActivity")
            )

            return intent
        }
    }
}
