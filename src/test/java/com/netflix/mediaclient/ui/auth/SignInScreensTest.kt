package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferActivity
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.KidsWelcomeDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeActivity
import com.netflix.mediaclient.ui.awaitShown
import com.netflix.mediaclient.ui.awaitStarted
import com.netflix.mediaclient.ui.awaitView
import com.netflix.mediaclient.ui.clickCompose
import com.netflix.mediaclient.ui.freshComposeDispatcher
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.sign_up.SignUpCopyUrlActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.confirmTrialStep
import com.netflix.nfgsdk.server.copyLinkStep
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.registrationStep
import com.netflix.nfgsdk.server.returningAccountStep
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveScreens
import com.netflix.nfgsdk.server.setGameTrialStatus
import com.netflix.nfgsdk.server.setSdkConfig
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeRegistration
import com.netflix.nfgsdk.server.storeReturningAccountNext
import com.netflix.nfgsdk.server.storeSignup
import com.netflix.nfgsdk.server.storeUpgradeStep
import com.netflix.nfgsdk.server.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in hub's steps as the SDK opens them, against the stand-in server: each test opens the hub
 * once, and goes on through the screens' own views. A screen that the hub started for its result hands
 * the hub what it closed with, as the system does.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    /**
     * Accounts and screens are served from construction, so a test can store its steps on the
     * server before start. The server lives for one test and is closed in tearDown.
     */
    private val server = StandInServer().apply { serveAccounts(); serveScreens() }
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs forgetTheStart, freshComposeDispatcher and startTheSdk in that order. Each test calls
     * this after seeding the server and before opening any screen.
     */
    private fun start() {
        forgetTheStart()
        freshComposeDispatcher()
        server.startTheSdk()
    }

    /**
     * Holds UI flows that are launched without waiting for them, so the test thread stays free to
     * build and drive the screens they start.
     */
    private val flows = CoroutineScope(Dispatchers.IO)

    @After
    fun tearDown() {
        // Cancelling first stops the launched flows before the start state is reset and the server
        // is closed.
        flows.cancel()
        forgetTheStart()
        server.close()
    }

    /**
     * Read afresh on each use, so it is taken from the SDK that start set up for this test.
     */
    private val ui get() = GameAppContext.getInstance(app).sdkUiApi

    /** Opens the hub with the request that [send] makes. */
    private fun openTheHub(send: () -> Unit): SdkAuthActivity {
        // The request is sent before the hub is built. open then waits for the hub's start intent
        // and builds the activity from that intent.
        send()
        return open(SdkAuthActivity::class.java)
    }

    /** Waits for [screen], which [hub] started with [intent], to close, and hands the hub what it closed with. */
    private fun closeInto(hub: Activity, screen: Activity, intent: Intent) {
        // Waits on isFinishing, because the screen is finished but never destroyed here. Its
        // result code and data are then read from its shadow. Passing the same intent the hub
        // started the screen with lets Robolectric match the result to the hub's request.
        waitUntil("${screen.javaClass.simpleName} to close") { screen.isFinishing }
        shadowOf(hub).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * A missing fragment gives null, which is not true, so the wait goes on until a fragment under
     * this tag exists and is resumed.
     */
    private fun SdkAuthActivity.awaitDialog(tag: String) =
        waitUntil("the $tag dialog") { supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }

    /**
     * By default this waits for the next start of type, then builds the activity through create,
     * start and resume with that intent. Callers that need the intent again pass it in themselves.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = awaitStarted(type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Opens the hub as the game's access call does for a player who is not signed in: its first step
     * is the welcome, whose sign-in opens the login form, where the player types and signs in.
     */
    private fun signInOnTheLoginForm(email: String, password: String): SdkAuthActivity {
        // The fields are looked up only after openTheLoginForm has returned with the login dialog
        // resumed.
        val hub = openTheLoginForm()
        awaitView(EditText::class.java) { it.id == R.id.email_field }.setText(email)
        awaitView(EditText::class.java) { it.id == R.id.password_field }.setText(password)
        // The button is matched only while shown, so a hidden view with the same id is not
        // clicked.
        awaitView(View::class.java) { it.id == R.id.sign_in_button && it.isShown }.performClick()
        return hub
    }

    private fun openTheLoginForm(): SdkAuthActivity {
        // Launched on the IO scope rather than awaited, so this thread can go on to build the hub
        // that the flow starts.
        flows.launch { ui.completeLoginPasswordUIFlow() }
        val hub = open(SdkAuthActivity::class.java)
        // The welcome screen's intent is kept so that closeInto can hand its result back to the
        // hub.
        val welcomeIntent = awaitStarted(WelcomeActivity::class.java)
        val welcome = open(WelcomeActivity::class.java, welcomeIntent)
        // Waits for the sign-in label to be shown before clicking the Compose node tagged
        // welcome_sign_in.
        awaitShown(app.getString(R.string.guest_mode_sign_in_cta))
        clickCompose(tag = "welcome_sign_in")
        closeInto(hub, welcome, welcomeIntent)

        // Returning only once the login dialog is resumed lets callers look up its fields straight
        // away.
        hub.awaitDialog("LoginFragment_TAG")
        return hub
    }

    @Test
    fun anEmailTypedAndClearedOnTheLoginFormIsSaidToBeMissing() {
        // Typing a letter and clearing it leaves an edited but empty email field. Pressing sign-in
        // must still show the invalid-email text under the field.
        start()
        openTheLoginForm()
        val email = awaitView(EditText::class.java) { it.id == R.id.email_field }
        email.setText("a")
        email.setText("")
        awaitView(EditText::class.java) { it.id == R.id.password_field }.setText("secret")
        awaitView(View::class.java) { it.id == R.id.sign_in_button && it.isShown }.performClick()
        awaitView(TextView::class.java) { it.id == R.id.email_error_text && it.isShown && it.text == app.getString(R.string.invalid_email) }
    }

    /** The login form's reCAPTCHA disclaimer holds its layout once: one disclosure and one learn-more button, which has the listener. */
    @Test
    fun theLoginFormsReCaptchaDisclaimerHoldsItsLayoutOnce() {
        start()
        openTheLoginForm()
        // A single child under the disclaimer view means its layout was inflated once, not added
        // twice.
        assertEquals(1, awaitView(RecaptchaDisclaimer::class.java).childCount)
    }

    @Test
    fun aLoginThatTheServerAnswersWithAFoundAccountShowsTheAccountFoundStep() {
        // The stored signup answers this email with a found-account step, whose title and
        // description the test then looks for.
        server.storeSignup("ann@example.com", returningAccountStep("Welcome back, Ann", "We found your account"))
        start()
        val hub = signInOnTheLoginForm("ann@example.com", "secret")

        hub.awaitDialog("AccountFoundDialogFragment_TAG")
        assertTrue(hub.supportFragmentManager.findFragmentByTag("AccountFoundDialogFragment_TAG") is AccountFoundDialogFragment)
        awaitShown("Welcome back, Ann", "We found your account")
    }

    @Test
    fun theKeyboardsDoneOnThePasswordSendsTheLoginToo() {
        server.storeSignup("ann@example.com", returningAccountStep("Welcome back, Ann", "We found your account"))
        start()
        val hub = openTheLoginForm()
        awaitView(EditText::class.java) { it.id == R.id.email_field }.setText("ann@example.com")
        val password = awaitView(EditText::class.java) { it.id == R.id.password_field }
        password.setText("secret")
        // The Done action on the password field takes the place of the sign-in button. The same
        // found-account dialog must follow.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE)

        hub.awaitDialog("AccountFoundDialogFragment_TAG")
        awaitShown("Welcome back, Ann", "We found your account")
    }

    @Test
    fun aFoundAccountStepThatTheServerSendsWithNoDescriptionShowsItsTitleAndContinue() {
        // The description is set to JSON null rather than left out. The dialog must then show its
        // title and a Continue label.
        server.storeSignup("ann@example.com", returningAccountStep("Welcome back, Ann", "").put("description", JSONObject.NULL))
        start()
        val hub = signInOnTheLoginForm("ann@example.com", "secret")

        hub.awaitDialog("AccountFoundDialogFragment_TAG")
        awaitShown("Welcome back, Ann", "Continue")
    }

    /** The game's trial, as the server gives it, is over: the hub's first step says so, and going on opens the login form. */
    @Test
    fun aGameWhoseTrialIsOverShowsTheEndOfTrialStepFirst() {
        // Set before start, so the trial status is on the server when the hub asks for it.
        server.setGameTrialStatus("ENDED")
        start()
        val hub = openTheHub { flows.launch { ui.completeLoginPasswordUIFlow() } }

        // Found by type among the hub's fragments rather than by a tag.
        waitUntil("the end-of-trial step") { hub.supportFragmentManager.fragments.any { it is TrialOverDialogFragment && it.isResumed } }
        // The end-of-trial step's continue button leads on to the login dialog.
        awaitView(View::class.java) { it.id == R.id.continue_button && it.isShown }.performClick()
        hub.awaitDialog("LoginFragment_TAG")
    }

    @Test
    fun goingOnFromTheAccountFoundStepShowsTheServersConfirmTrialStep() {
        server.storeSignup("ann@example.com", returningAccountStep("Welcome back, Ann", "We found your account"))
        // Stores the step the server sends after the found-account step, here a confirm-trial step
        // with its title and button label.
        server.storeReturningAccountNext(confirmTrialStep("Start your trial", "Accept"))
        start()
        val hub = signInOnTheLoginForm("ann@example.com", "secret")
        hub.awaitDialog("AccountFoundDialogFragment_TAG")
        // The found-account dialog's primary button asks the server for that next step.
        awaitView(View::class.java) { it.id == R.id.primary_button && it.isShown }.performClick()

        hub.awaitDialog("ConfirmTrialDialogFragment_TAG")
        assertTrue(hub.supportFragmentManager.findFragmentByTag("ConfirmTrialDialogFragment_TAG") is ConfirmTrialDialogFragment)
        awaitShown("Start your trial", "Accept")
    }

    @Test
    fun theMenusUpsellToRegisterOpensTheServersRegistrationForm() {
        server.storeRegistration(registrationStep("Create your account", "It takes a minute"))
        start()
        val hub = openTheHub {
            // Opens the hub straight for the upsell register with a freshly generated session key.
            // No flow is launched here.
            SdkAuthActivity.startSdkAuthActivityForUpsellRegister(app, NetflixActivitySessionKeyGenerator.generate("upsellRegister"))
        }
        hub.awaitDialog("RegisterFragment_TAG")
        assertTrue(hub.supportFragmentManager.findFragmentByTag("RegisterFragment_TAG") is RegisterFragment)
        awaitShown("Create your account", "It takes a minute")
    }

    /**
     * A member who played as a guest on this device (the guest account's one profile is its owner's) is
     * offered the guest's progress once a profile is picked at the hub's profile gate.
     */
    @Test
    fun aMemberWhoPlayedAsAGuestHereIsOfferedTheGuestsProgressAfterPickingAProfile() {
        // The guest account has one profile and is stored as a non-registered member. The member's
        // account has the profile P1.
        val guest = server.addAccount("guest@example.com", "guest", StoredProfile("account-1", "Guest 7"),
            membershipStatus = "NON_REGISTERED_MEMBER")
        server.addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann"))
        start()
        val platform = NetflixPlatformProvider.netflixPlatformProperty!!
        val users = platform.agent(UserAgent::class.java)
        // Both accounts are signed in and get a profile selected, the guest first, so the member
        // is the one signed in when the hub opens.
        platform.signIn("guest@example.com", "guest")
        assertTrue(runSuspend { users.selectProfile(guest, null) }.status.isSucceeded)
        platform.signIn("ann@example.com", "secret")
        assertTrue(runSuspend { users.selectProfile("P1", null) }.status.isSucceeded)

        val hub = openTheHub {
            SdkAuthActivity.startSdkAuthActivityForProfileGate(app, ProfileGateReason.checkAccessProfileReselectionRequired,
                NetflixActivitySessionKeyGenerator.generate("showProfileGate"))
        }
        // The profile gate is never built. The hub is handed an OK result for the gate's start
        // intent as if a profile had been picked, and the transfer screen it then starts is
        // opened.
        shadowOf(hub).receiveResult(awaitStarted(ProfilesGateActivity::class.java), Activity.RESULT_OK, Intent())
        open(AccountTransferActivity::class.java)
        // Both the guest profile's name and the member's profile name must be on the transfer
        // screen.
        awaitShown("Guest 7", "Ann")
    }

    /**
     * Opens the sign-up, shows its copy-link screen, and closes that screen with its "Do it later" as a
     * player with no account does; returns the hub. While the game's trial is active, the screen closes
     * as a dismissal; else it closes the task (a player who is neither a member nor on a trial).
     */
    private fun signUpAndCloseTheLink(): SdkAuthActivity {
        // Unlike the login flow, the signup call runs through runSuspend rather than on the IO
        // scope.
        val hub = openTheHub { runSuspend { ui.completeSignupUIFlow() } }
        val copyIntent = awaitStarted(SignUpCopyUrlActivity::class.java)
        val copy = open(SignUpCopyUrlActivity::class.java, copyIntent)
        awaitShown("Finish on the web", "Copy the link")
        // Clicks the Compose node that shows the do-it-later label. The screen's result then goes
        // back to the hub.
        clickCompose(text = app.getString(R.string.signup_copy_link_later))
        closeInto(hub, copy, copyIntent)
        return hub
    }

    @Test
    fun theSignUpShowsTheServersCopyLinkStepAndClosingItWelcomesThePlayerWithNoAccount() {
        // With the trial active, closing the copy-link screen counts as a dismissal, after which
        // the hub starts the welcome screen.
        server.storeUpgradeStep(copyLinkStep("Finish on the web", "Copy the link"))
        server.setGameTrialStatus("ACTIVE")
        start()
        signUpAndCloseTheLink()

        // open waits for the welcome screen's start, so this step fails if the hub never starts
        // it.
        open(WelcomeActivity::class.java)
        awaitShown(app.getString(R.string.label_welcome_signin_message), app.getString(R.string.guest_mode_sign_in_cta))
    }

    @Test
    fun aKidsGameWelcomesThePlayerInTheKidsDialog() {
        server.storeUpgradeStep(copyLinkStep("Finish on the web", "Copy the link"))
        // The SDK config carries a KIDS_GAME entitlement set to enabled, which is what makes the
        // welcome a kids dialog.
        server.setSdkConfig(JSONObject().put("ngpFeatureEntitlements", JSONObject()
            .put("entitlements", JSONArray().put(JSONObject().put("namespace", "KIDS_GAME").put("enabled", true)))))
        server.setGameTrialStatus("ACTIVE")
        start()
        val hub = signUpAndCloseTheLink()

        // The dialog under this tag must be the kids dialog type.
        hub.awaitDialog("WelcomeDialogFragment_TAG")
        assertTrue(hub.supportFragmentManager.findFragmentByTag("WelcomeDialogFragment_TAG") is KidsWelcomeDialogFragment)
    }

    @Test
    fun outsideTheGamesTrialClosingTheCopyLinkStepClosesTheTask() {
        // No trial status is set here, so closing the copy-link screen must end the hub rather
        // than welcome the player.
        server.storeUpgradeStep(copyLinkStep("Finish on the web", "Copy the link"))
        start()
        val hub = signUpAndCloseTheLink()

        waitUntil("the hub's task to close") { hub.isFinishing }
        // generateSequence stops at the first null, so this drains every start still recorded for
        // the app. It then checks that none of them opened the welcome screen.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == WelcomeActivity::class.java.name })
    }
}
