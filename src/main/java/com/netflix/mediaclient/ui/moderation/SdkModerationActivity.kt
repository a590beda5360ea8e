/*
 * Shows a moderation message to the player on a Compose screen and routes that screen's actions
 * back to the activity. The message arrives as a parcelable intent extra written by the
 * companion's starter. onCreate reads the message and builds a ModerationViewModel through its
 * factory, passing the user agent, a ModerationCLImpl, a cached logo URL and the activity itself
 * as the action handler. The view model then drives the UI and calls back into dismiss,
 * showCommunityGuidelines, showToast and checkPlayerAccess. A later intent swaps the message
 * inside the same view model.
 */
package com.netflix.mediaclient.ui.moderation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.design.theme.HawkinsTheme
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment
import com.netflix.mediaclient.LogTag as LogTagProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformClientContextProvider.getPlatformClientContext
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.moderation.CommunityGuidelinesLink as ProcFileReader
import com.netflix.mediaclient.util.PreferenceUtils.getStringPref as getConfigString
import com.netflix.mediaclient.util.ClientInfoUtils.getClientInfo as getToutEndpoint
import com.netflix.mediaclient.ui.menu.getContextId as contextValue

@Suppress("TooManyFunctions")
internal class SdkModerationActivity :
    SdkBaseActivity(),
    ModerationActionHandler {
    /**
     * Resolved only on first access, which happens inside the composition that onCreate sets up.
     */
    private val lazyMetric by lazy { ActivityEnvironment.of(this) }

    /**
     * Assigned in onCreate only after a message is found, so uiScreen and the back callback must
     * not run before that assignment.
     */
    private lateinit var moderationViewModel: ModerationViewModel
    /**
     * Kept so that onNewIntent can re-enable the same callback that onCreate registered.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SdkModerationActivity

    override val netflixActivityResult: NetflixActivityResult get() {
        return NetflixActivityResult.EndUiFlow
    }

    /**
     * The screen reported for this activity is whatever parent view the view model currently
     * holds.
     */
    override val uiScreen: AppView get() {
        return moderationViewModel.parentView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.netflix.mediaclient.Log.d(logTag, "onCreate called")

        super.onCreate(savedInstanceState)
        // API 33 added the typed getParcelableExtra, and older versions need the deprecated
        // untyped form. Without a message there is nothing to show, so the activity finishes and
        // skips the rest of setup.
        val moderationMessage =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "moderation_message",
                    ModerationMessage::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ModerationMessage>("moderation_message")
            }
                ?: run {
                    finish()
                    return
                }

        val netflixPlatform = NetflixPlatformProvider.netflixPlatformProperty
        // This is null when there is no platform or agent provider. If a provider exists but has
        // no UserAgent registered, requireNotNull throws.
        val userAgent =
            netflixPlatform?.agentProvider()?.let {
                requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent
            }

        val moderationTimerProvider = ModerationCLImpl()
        // Read from preferences with a null default, so the factory receives null when the key was
        // never stored.
        val webBaseUrl =
            getConfigString(
                application,
                "netflixGameLogoUrlForDiscoveryMenu",
                null,
            )
        val moderationViewModelFactory =
            ModerationViewModelFactory(
                message = moderationMessage,
                userAgent = userAgent,
                moderationCL = moderationTimerProvider,
                handler = this,
                cachedGamesLogoUrl = webBaseUrl,
            )

        // ViewModelProvider hands back the existing view model across configuration changes, so
        // the factory only runs when none exists yet.
        moderationViewModel =
            ViewModelProvider(this, moderationViewModelFactory).get(
                ModerationViewModel::class.java,
            )

        // The callback is enabled from the start, so every back press is intercepted. When the
        // view model forbids closing, the press is swallowed and the screen stays open.
        val callback =
            @SuppressLint("SyntheticAccessor")
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (moderationViewModel.shouldCloseOnBackPress) {
                        dismiss(false)
                    }
                }
            }

        // Registered against this lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
        backPressedCallback = callback

        setContent {
            ProvideActivityEnvironment(lazyMetric) {
                HawkinsTheme {
                    Surface {
                        NetflixContainerWithSDKBackground {
                            ModerationScreen(moderationViewModel)
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        com.netflix.mediaclient.Log.d(logTag, "onNewIntent called")
        super.onNewIntent(intent)
        // Replacing the stored intent keeps later getIntent calls in step with the newest message.
        setIntent(intent)
        val newModerationMessage =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "moderation_message",
                    ModerationMessage::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ModerationMessage>("moderation_message")
            }
                ?: run {
                    // An intent without a message finishes the activity rather than keeping the
                    // previous message on screen.
                    finish()
                    return
                }

        // Reuses the view model built in onCreate, and the screen reads the new message from it.
        moderationViewModel.message = newModerationMessage
        // Makes sure back presses are handled again for the new message.
        backPressedCallback?.isEnabled = true
    }

    override fun checkPlayerAccess() {
        doCheckAuth()
    }

    /**
     * Passing true sends the whole task to the background and keeps this activity alive, while
     * false finishes the activity.
     */
    override fun dismiss(moveTaskToBack: Boolean) {
        if (moveTaskToBack) {
            moveTaskToBack(true)
        } else {
            finish()
        }
    }

    override fun showCommunityGuidelines(playerId: String?) {
        // Combines the fixed guidelines address with the platform client context, which may be
        // null, and the value returned by getToutEndpoint.
        val url =
            ProcFileReader.buildUrl(
                url = COMMUNITY_GUIDELINES_URL,
                clientContext = getPlatformClientContext()?.contextValue(),
                toutEndpoint = getToutEndpoint(this),
            )

        // Opens the link in a separate activity with its own freshly generated session key, tagged
        // with the community guideline view and the player it concerns.
        ExternalLinkActivity.startActivity(
            context = this,
            url = url,
            parentView = AppView.communityGuideline,
            parentNetflixActivitySessionKey =
                NetflixActivitySessionKeyGenerator.generate(
                    "openCommunityGuidelines",
                ),
            playerId = playerId,
        )
    }

    /**
     * Shown for the long duration, and the id must name a text resource or getText throws.
     */
    override fun showToast(messageResId: Int) {
        Toast.makeText(this, resources.getText(messageResId), Toast.LENGTH_LONG).show()
    }

    companion object : LogTagProvider("SdkModerationActivity") {
        private const val COMMUNITY_GUIDELINES_URL =
            "https://help.vendor.example/legal/gamescommunityguidelines"

        fun startSdkModerationActivity(
            context: Context,
            netflixActivitySessionKey: String,
            message: ModerationMessage,
        ) {
            com.netflix.mediaclient.Log.d(logTag, "Start SdkModerationActivity")

            val intent = Intent(context, SdkModerationActivity::class.java)
            // NEW_TASK lets a non-activity context start this activity, and CLEAR_TOP removes any
            // activities above an existing instance in its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The session key is written into the intent before launch so the started activity can
            // read it.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            intent.putExtra(
                "moderation_message",
                message,
            )

            context.startActivity(intent)
        }
    }
}
