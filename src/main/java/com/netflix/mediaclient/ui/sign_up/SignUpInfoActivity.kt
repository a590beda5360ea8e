/*
 * Shows a sign-up information screen in Compose whose only exits are OK, back, or opening a help
 * page. Callers build the launch intent through the companion helpers, which attach a generated
 * session key and a boolean full-screen extra. onCreate reads that extra back, registers the back
 * handler and sets the content inside the screen environment and theme. OK and back share one
 * callback that logs a navigation, returns RESULT_OK and finishes. Help launches a separate
 * activity and leaves this one open.
 */
package com.netflix.mediaclient.ui.sign_up

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.environment.ActivityEnvironment as ScreenEnvironment
import com.netflix.environment.ProvideActivityEnvironment as ProvideScreenEnvironment
import com.netflix.hawkins.theme.HawkinsTheme as TokensTheme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.enterFullScreen

class SignUpInfoActivity : SdkBaseActivity() {

    /**
     * Resolved lazily on first access, which happens inside setContent after super.onCreate has
     * run.
     */
    private val metricsHolder by lazy {
        ScreenEnvironment.from(this)
    }

    /**
     * Starts and immediately ends a logger session around a Navigate action from the OK button to
     * this screen's view. It then reports RESULT_OK before finishing, so callers see the same
     * result whether the user tapped OK or pressed back.
     */
    private val onOkClick: () -> Unit = {
        val navigate = Navigate(AppView.okButton, AppView.signUpOrCheckAccount, null, null)
        val logger = Logger.INSTANCE
        logger.endSession(logger.startSession(navigate))
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Gives the help page its own generated session key; this activity is not finished, so closing
     * the help page returns here.
     */
    private val onHelpClick: () -> Unit = {
        ExternalLinkActivity.startActivity(
            this,
            "https://www.help.example/help?netflixsource=android",
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openHelp")
        )
    }

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.signUpOrCheckAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra defaults to false when absent, so only intents built with fullScreen = true
        // switch to full screen.
        if (isFullScreen(intent)) {
            enterFullScreen(this)
        }
        // Back press is handled like the OK button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onOkClick()
            }
        })

        // The environment wraps the theme and screen so everything below it can read
        // metricsHolder.
        setContent {
            ProvideScreenEnvironment(metricsHolder) {
                TokensTheme {
                    Surface(color = Color.Transparent) {
                        SignUpInfoScreen(onOkClick, onHelpClick)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Reads the same extra key that startActivityIntent writes; the two must stay in sync.
         */
        private fun isFullScreen(intent: Intent): Boolean {
            return intent.getBooleanExtra("extra_full_screen", false)
        }

        fun startActivity(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ) {
            // netflixActivitySessionKey is not attached as given; startActivityIntent passes it
            // through NetflixActivitySessionKeyGenerator.generate first.
            context.startActivity(
                startActivityIntent(context, fullScreen, newTask, netflixActivitySessionKey)
            )
        }

        fun startActivityIntent(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ): Intent {
            val intent = Intent(context, SignUpInfoActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Assigning
            // flags replaces rather than adds, which is harmless here because the intent is
            // freshly built.
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey)
            )
            intent.putExtra("extra_full_screen", fullScreen)
            return intent
        }
    }
}
