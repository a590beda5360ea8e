/*
 * Drives the SDK under Robolectric against a StandInServer that serves accounts, and checks that
 * each SDK call starts the expected activity and that the activity, built from the very intent the
 * SDK sent, comes up. Each test starts the SDK in startTheSdk. tearDown undoes that in reverse: it
 * cancels the flow coroutines, then forgets the start, then closes the server. awaitStarted reads
 * Robolectric's queue of started intents, and buildActivity or assertShows turns a found intent
 * into a live activity.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.sign_up.SignUpInfoActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's screens as the SDK opens them, against the stand-in server: the started activity is the
 * expected one, and built from the SDK's own intent it shows its content.
 */
@RunWith(RobolectricTestRunner::class)
class SdkScreensTest {
    /**
     * Built once per test instance, since JUnit makes a new instance for each test, so no accounts
     * or recorded calls carry over between tests.
     */
    private val server = StandInServer().apply { serveAccounts() }
    /**
     * Holds SDK flows that may still be running when a test ends; launching them here leaves the
     * test thread free to find and drive the screens they start, and tearDown cancels what is
     * left.
     */
    private val flows = CoroutineScope(Dispatchers.IO)
    private lateinit var games: NetflixGames

    @Before
    fun startTheSdk() {
        // forgetTheStart runs both here and in tearDown, so each start begins from the same
        // cleared state whichever test ran before.
        forgetTheStart()
        games = server.startTheSdk()
    }

    @After
    fun tearDown() {
        flows.cancel()
        forgetTheStart()
        server.close()
    }

    @Test
    fun theAccessCheckWithNoSignedInPlayerOpensTheSignInScreen() {
        // The callback is left empty: the test watches which activity the call starts, not what
        // the callback receives.
        games.accessApi.requestPlayerAccess { }
        // The sign-in screen holds no view of its own (its steps are screens and dialogs that it opens): it stays, and
        // opens its first step, the welcome.
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, awaitStarted(SdkAuthActivity::class.java)).setup()
        awaitStarted(WelcomeActivity::class.java)
        assertFalse(auth.get().isFinishing)
    }

    @Test
    fun theInGameMenuOpensThroughTheSdkUi() {
        val ui = GameAppContext.getInstance(RuntimeEnvironment.getApplication()).sdkUiApi
        // Launched rather than called, so the test can go on to find the started MenuActivity
        // while the flow runs; the setting type passed here comes back in the intent's
        // menuSettingType extra as the enum's name.
        flows.launch { ui.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_POST_PLAY) }
        val intent = awaitStarted(MenuActivity::class.java)
        assertEquals(MenuSettingType.DISCOVERY_HOME_POST_PLAY.name, intent.getStringExtra("menuSettingType"))
        assertShows(MenuActivity::class.java, intent)
    }

    @Test
    fun theSignUpInfoScreenTellsThatThePlanHasNoGamesAndItsOkClosesIt() {
        // Resets the Compose dispatcher before the screen is built, as this screen's texts and
        // buttons are found and clicked through the Compose helpers.
        freshComposeDispatcher()
        val app = RuntimeEnvironment.getApplication()
        // Started on the application with newTask true, since no activity exists to start it from;
        // awaitStarted then picks up that same intent.
        SignUpInfoActivity.startActivity(app, newTask = true, netflixActivitySessionKey = "signUpInfo")
        val screen = Robolectric.buildActivity(SignUpInfoActivity::class.java, awaitStarted(SignUpInfoActivity::class.java)).setup().get()
        awaitShown(app.getString(R.string.error_not_eligible_games_title), app.getString(R.string.error_not_eligible_games_message))

        // The help action starts an external link while the screen stays open; only OK closes it,
        // with RESULT_OK.
        clickCompose(text = app.getString(R.string.menu_help_action))
        awaitStarted(ExternalLinkActivity::class.java)
        clickCompose(text = app.getString(R.string.label_ok))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /**
     * Returns the first started intent for type, reading Robolectric's started-activity queue:
     * nextStartedActivity removes and returns the oldest intent, or null once the queue is empty,
     * which ends generateSequence. Intents ahead of the match are dropped and later ones stay
     * queued; with a queue of Welcome then Menu and type MenuActivity, both are removed and the
     * Menu intent returned, while a queue holding only Welcome is emptied and the check reports
     * false.
     */
    private fun awaitStarted(type: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        waitUntil("${type.simpleName} to start") {
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == type.name }
                ?.let { started = it }
            started != null
        }
        return started!!
    }

    /**
     * Builds the activity through its whole lifecycle with setup, and counts it as showing content
     * only if the content frame got at least one child view.
     */
    private fun <T : Activity> assertShows(type: Class<T>, intent: Intent) {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue("${type.simpleName} shows nothing", content!!.childCount > 0)
    }
}
