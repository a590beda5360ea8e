/*
 * Runs the sign-up copy-URL screen as a Compose activity. Its view model is built by hand from
 * agents looked up in the platform's agent registry, plus link data read from the launching
 * intent. onCreate first starts collecting view model events, which open links or finish the
 * activity with a result code. It then sets the Compose content and starts a loop that refreshes
 * the profile while the activity is resumed. Callers should build the launch intent with
 * startActivityIntent, which stores the link data under the same extra key the activity reads
 * back.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.model.AppView
import com.netflix.hawkins.theme.HawkinsTheme
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.metrics.ActivityMetrics
import com.netflix.metrics.ProvideActivityMetrics
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Sign up flow activity.
 */
class SignUpCopyUrlActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SignUpCopyUrlActivity

    private val metrics: ActivityMetrics by lazy { ActivityMetrics.from(this) }

    /**
     * Null when the platform property or its agent registry is null. If a registry exists but
     * holds no UserAgent, requireNotNull throws on first access instead of yielding null.
     */
    private val userAgent: UserAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.let {
            val agents = it.getAgentRegistry() ?: return@lazy null
            return@lazy requireNotNull(agents.getAgent(UserAgent::class.java)) as UserAgent
        }
    }

    /**
     * Resolved the same way as userAgent. When this is null, the refresh loop falls back to
     * defaultRefreshDelay.
     */
    private val sdkConfig: SdkConfigAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.let {
            val agents = it.getAgentRegistry() ?: return@lazy null
            return@lazy requireNotNull(agents.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
        }
    }

    private val sdkAuthRepository: SdkAuthRepository by lazy { SdkAuthRepository() }

    /**
     * Null when the intent carries no such extra, including when startActivityIntent was given
     * null data.
     */
    val copyLink: CopyLinkData? by lazy { intent.getParcelableExtra(EXTRA_COPY_LINK_DATA) }

    private val viewModel: SignUpCopyUrlViewModel by viewModels { viewModelFactory() }

    /**
     * The factory ignores modelClass and always builds SignUpCopyUrlViewModel, so the unchecked
     * cast holds only because viewModels requests that class. The lazy agents and link data are
     * first resolved here, when the view model is created.
     */
    private fun viewModelFactory() = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SignUpCopyUrlViewModel(
                application,
                sdkAuthRepository,
                userAgent,
                sdkConfig,
                copyLink,
            ) as T
        }
    }

    /**
     * Puts the activity's metrics in scope for the whole tree (Root, Content, Scaffold, Body,
     * Screen) before the theme is applied.
     */
    @Composable
    private fun SignUpCopyUrlRoot(activity: SignUpCopyUrlActivity) {
        ProvideActivityMetrics(activity.metrics) {
            SignUpCopyUrlContent(activity)
        }
    }

    @Composable
    private fun SignUpCopyUrlContent(activity: SignUpCopyUrlActivity) {
        HawkinsTheme {
            SignUpCopyUrlScaffold(activity)
        }
    }

    @Composable
    private fun SignUpCopyUrlScaffold(activity: SignUpCopyUrlActivity) {
        // The transparent container leaves the scaffold itself unpainted.
        Scaffold(containerColor = Color.Transparent) { paddingValues ->
            SignUpCopyUrlBody(activity, paddingValues)
        }
    }

    @Composable
    private fun SignUpCopyUrlBody(
        activity: SignUpCopyUrlActivity,
        paddingValues: PaddingValues,
    ) {
        SignUpCopyUrlScreen(paddingValues, activity.viewModel)
    }

    override val uiScreen: AppView
        get() = AppView.finishSignUp

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lifecycleScope runs this collector until the activity is destroyed, so events are
        // handled in any lifecycle state, unlike the resumed-only refresh loop below.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is Event.OpenLink -> {
                        // ACTION_VIEW hands the URL to whichever app handles it, rather than
                        // showing it in this activity.
                        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(event.url)))
                    }
                    Event.SignOutClick -> {
                        setResult(RESULT_SIGN_OUT_REQUESTED)
                        finish()
                    }
                    Event.DoItLaterClick -> {
                        // Do-it-later counts as success for free-trial users and members
                        // (RESULT_OK). Anyone else returns RESULT_DISMISSED, which is 11.
                        if (viewModel.isFreeTrial || viewModel.isMember) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            setResult(RESULT_DISMISSED)
                            finish()
                        }
                    }
                    Event.MemberRegistered -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }

        setContent { SignUpCopyUrlRoot(this) }

        viewModel.apply {
            lifecycleScope.launch {
                // The block is cancelled whenever the activity leaves RESUMED and restarts on each
                // resume. So the profile refreshes immediately on every resume, then once per
                // interval. For example, a configured value of 10 gives 10 seconds between
                // refreshes, while a null agent or null value gives 30 seconds.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    while (isActive) {
                        refreshProfile()
                        Log.d("nf_copy_url", "Refreshed profile")

                        delay(
                            sdkConfig?.getProfileRefreshIntervalSeconds()?.toDuration(DurationUnit.SECONDS)
                                ?: defaultRefreshDelay,
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_COPY_LINK_DATA = "extra:copy_link_data"

        /** How often the player's account is checked for a finished sign-up when the config gives no interval. */
        val defaultRefreshDelay = 30.seconds
        /**
         * These codes differ from Activity.RESULT_OK, which is -1, so the caller can tell all
         * three outcomes apart.
         */
        const val RESULT_DISMISSED = 11
        const val RESULT_SIGN_OUT_REQUESTED = 10

        fun startActivityIntent(
            context: Activity,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
            data: CopyLinkData?,
        ): Intent {
            val intent = Intent(context, SignUpCopyUrlActivity::class.java)

            if (newTask) {
                // Assigning flags replaces any flags already on the intent rather than adding to
                // them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // Attaches a session key produced by the generator from the caller's key, not the raw
            // key itself.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey),
            )

            intent.putExtra(EXTRA_COPY_LINK_DATA, data)

            return intent
        }
    }
}
