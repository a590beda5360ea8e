/*
 * Runs the SDK sign-in flow for an activity. It reads intent extras describing why it was opened
 * and passes them to SdkAuthViewModel. It then turns the view model's navigateTo events into
 * dialog fragments, child activities and error popups. Dialog fragments are looked up by tag
 * before creation, so repeated events reuse or reset an existing dialog instead of stacking a new
 * one. Child activities report back through result launchers or the profile-gate request code, and
 * most outcomes finish the activity, call back into the view model, or reopen the profile gate.
 * profileGateShowing is the only UI flag saved across recreation.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformClientContextProvider as PlatformContextHolder
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.KidsWelcomeDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeActivity
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.sign_up.SignUpCopyUrlActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.EnvironmentUtils
import com.netflix.mediaclient.util.StatusMessages as ErrorMessages
import com.netflix.mediaclient.util.GameConfigurationChecks
import com.netflix.mediaclient.util.StringUtils as StringConstants
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import kotlinx.coroutines.launch

/**
 * Activity whose three overridden properties give the base class a fixed activity name, result and
 * screen. The rest of its behaviour is driven by view model events and child-activity results.
 */
class SdkAuthActivity : SdkBaseActivity() {

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.nonMemberHome
    /**
     * Set from the launch intent in onCreate and from each new intent in onNewIntent. The
     * PROFILES_GATE branch of navigate clears it after one use, and later gates fall back to
     * checkAccessProfileReselectionRequired.
     */
    private var profileGateReason: ProfileGateReason? = null
    /**
     * Keeps a second profile gate from being launched while one is waiting for its result.
     * showProfileGate sets it, and the profile-gate branch of onActivityResult clears it. It is
     * saved and restored so that a recreated activity still waiting on the gate does not open it
     * again.
     */
    private var profileGateShowing = false
    /**
     * Assigned in onCreate before the event collector starts and before any intent is handled.
     * onActivityResult also reads it, so it relies on onCreate having run first.
     */
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Written only when the view model emits FinishWithSuccess, just before finish. Because it is
     * lateinit, reading it before that assignment throws.
     */
    private lateinit var activityResult: NetflixActivityResult

    /**
     * Result launchers are registered as property initializers, so registration happens during
     * construction, before the activity reaches STARTED as registerForActivityResult requires.
     * Welcome results go to onWelcomeResult.
     */
    private val welcomeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onWelcomeResult(it)
        }

    /**
     * Delivers the account transfer screen's result, which may be complete or cancel, to
     * onAccountTransferResult.
     */
    private val accountTransferLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAccountTransferResult(it)
        }

    /**
     * Closes this activity for every result code, including a cancel.
     */
    private val finishLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

    /**
     * Passes every result code, including the custom codes 10 and 11, to onCopyUrlResult.
     */
    private val copyUrlLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onCopyUrlResult(it)
    }

    /**
     * Handles only the profile gate, which is started through the request-code API and not through
     * a launcher. Any other request code is left to the superclass call.
     */
    @Deprecated("TODO: Replace with registerForActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Profiles gate request code
            9091 -> {
                // Cleared for every result code, so a cancelled gate can be shown again on the
                // next PROFILES_GATE event.
                profileGateShowing = false
                // On any result other than OK, the activity simply stays open.
                if (resultCode == RESULT_OK) {
                    // After a profile is chosen, the view model decides between the account
                    // transfer screen, whose result goes to onAccountTransferResult, and closing
                    // this activity.
                    if (viewModel.shouldShowAccountTransfer()) {
                        accountTransferLauncher.launch(
                            AccountTransferActivity.startActivityIntent(
                                this,
                                NetflixActivitySessionKeyGenerator.generate("showAccountTransfer")
                            )
                        )
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside the activity's window do not finish it, so the flow can only end through
        // the code paths below.
        setFinishOnTouchOutside(false)
        // On first creation the bundle is null and the flag starts as false.
        profileGateShowing =
            savedInstanceState?.getBoolean(SAVED_STATE_PROFILE_GATE_SHOWING) ?: false

        EnvironmentUtils.setUp(this)

        // ViewModelProvider returns the same SdkAuthViewModel across configuration changes, so the
        // flow's progress and its navigateTo stream survive recreation.
        viewModel =
            ViewModelProvider(
                this,
                SdkAuthViewModelFactory(this)
            )[SdkAuthViewModel::class.java]

        // Collect view model events while the activity is started.
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it is
            // started again. As a result, dialogs and launches happen only while the fragment
            // manager accepts transactions. Whether events emitted in the meantime are kept
            // depends on what kind of flow navigateTo is.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateTo.collect { event ->
                    addDebugLog("VM navigate event $event")
                    when (event) {
                        is SdkAuthViewModel.Event.NavigateTo ->
                            navigate(event.destination)
                        is SdkAuthViewModel.Event.ShowError ->
                            showErrorDialog(event)
                        is SdkAuthViewModel.Event.ShowServerError ->
                            showServerErrorDialog(event)
                        is SdkAuthViewModel.Event.ShowServerErrorWithChoice ->
                            showServerErrorDialogWithChoice(event)
                        // FinishWithSuccess is matched by equality, not with is, because it is a
                        // single object and not a class with fields.
                        SdkAuthViewModel.Event.FinishWithSuccess -> {
                            addDebugLog("VM navigate close event")
                            activityResult = NetflixActivityResult.EndUiFlow
                            finish()
                        }
                        else -> {}
                    }
                }
            }
        }

        // Read the profile gate reason from the launch intent.
        profileGateReason = parseReason(intent)
        // Populate the auth flow only on first creation.
        if (savedInstanceState == null) {
            // Runs only on first creation. After a rotation, the retained view model keeps its
            // place in the flow instead of restarting it. The arguments are: whether a profile
            // gate reason is present, the upsell sign-in source, the upsell sign-up source, the
            // register flag, and the confirm-trial flag.
            viewModel.populateAuthFlowStatus(
                applicationContext,
                profileGateReason != null,
                parseUpsellSignIn(intent),
                parseUpsellSignUp(intent),
                isUpsellRegister(intent),
                isConfirmTrial(intent)
            )
        }
    }

    override fun onDestroy() {
        addDebugLog("onDestroy() activity")
        super.onDestroy()
    }

    /**
     * Called when an existing instance receives a newer start request. It re-reads the same extras
     * that onCreate reads.
     */
    override fun onNewIntent(intent: Intent) {
        addDebugLog("onNewIntent")
        super.onNewIntent(intent)
        // Check if it has the profile gate set from new intent
        profileGateReason = parseReason(intent)
        val upsell = parseUpsellSignIn(intent)
        val upsellSignUp = parseUpsellSignUp(intent)
        val upsellRegister = isUpsellRegister(intent)
        val confirmTrial = isConfirmTrial(intent)
        // The confirm-trial flag alone does not trigger a new populate. For example, an intent
        // from startSdkAuthActivityForConfirmTrial has only EXTRA_CONFIRM_TRIAL set to true. All
        // four checks are then null or false, so the view model is not called. An intent with no
        // extras, from startSdkAuthActivity, is ignored in the same way.
        if (profileGateReason != null
            || upsell != null
            || upsellSignUp != null
            || upsellRegister
        ) {
            // Re-populate the auth flow for the new request.
            viewModel.populateAuthFlowStatus(
                applicationContext,
                profileGateReason != null,
                upsell,
                upsellSignUp,
                upsellRegister,
                confirmTrial
            )
        }
    }

    override fun finish() {
        addDebugLog("finishing activity...")
        super.finish()
    }

    override fun onPause() {
        addDebugLog("onPause()")
        super.onPause()
    }

    override fun onResume() {
        addDebugLog("onResume()")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Paired with the read in onCreate. Without it, a recreated activity would lose the flag
        // and could launch a second profile gate.
        outState.putBoolean(SAVED_STATE_PROFILE_GATE_SHOWING, profileGateShowing)
    }

    /**
     * Returns early while a gate is pending. Otherwise it marks the gate as showing and launches
     * it. The result comes back through onActivityResult under the profiles gate request code.
     */
    private fun showProfileGate(reason: ProfileGateReason) {
        if (profileGateShowing) {
            addDebugLog("showProfilesGateDialog already showing")
            return
        }
        addDebugLog("showProfilesGate and wait for result")
        profileGateShowing = true
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            this,
            reason,
            NetflixActivitySessionKeyGenerator.generate("showProfileGate")
        )
    }

    /**
     * The as? cast makes this a no-op when no kids welcome dialog is attached under that tag.
     */
    private fun dismissWelcomeDialog() {
        addDebugLog("dismissWelcomeDialog")
        (supportFragmentManager.findFragmentByTag("WelcomeDialogFragment_TAG") as? KidsWelcomeDialogFragment)?.dismiss()
    }

    /**
     * The full-screen welcome used when kids mode is off. Its result is handled by
     * onWelcomeResult.
     */
    private fun launchWelcomeScreen() {
        val intent = WelcomeActivity.startActivityIntent(
            this,
            NetflixActivitySessionKeyGenerator.generate("showWelcome")
        )

        welcomeLauncher.launch(intent)
        // Applies the fade animation to the transition just started by the launch above, so it
        // must follow that call.
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Only RESULT_OK with a data intent is acted on. A cancel or a missing intent leaves this
     * activity open with nothing shown. SIGN_IN hands control back to the view model, which emits
     * the next navigation event. The handler used depends on whether guest mode is on.
     */
    private fun onWelcomeResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                when (WelcomeActivity.getResultFromIntent(data)) {
                    WelcomeActivity.Companion.Result.SIGN_IN -> {
                        if (viewModel.isGuestModeEnabled) {
                            viewModel.handleLoginFromWelcomeGuest()
                        } else {
                            viewModel.handleLogin()
                        }
                    }

                    WelcomeActivity.Companion.Result.ACCESS_GAINED -> {
                        finish()
                    }

                    // The view model reports asynchronously whether the new guest profile is
                    // usable. setProfileReady then either finishes the activity or opens the
                    // profile gate.
                    WelcomeActivity.Companion.Result.SUCCESS_CREATING_GUEST -> {
                        viewModel.isProfileReadyToUse(::setProfileReady)
                    }

                    null -> Unit
                }
            }
        }
    }

    private fun onAccountTransferResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                when (AccountTransferActivity.getResultFromIntent(it)) {
                    AccountTransferActivity.Companion.Result.TRANSFER_COMPLETE -> finish()
                    AccountTransferActivity.Companion.Result.TRANSFER_CANCEL -> {
                        // profileGateShowing was cleared in onActivityResult before the transfer
                        // screen opened, so the guard in showProfileGate lets this reopen the
                        // gate.
                        showProfileGate(ProfileGateReason.checkAccessProfileReselectionRequired)
                    }
                    null -> Unit
                }
            }
        }
    }

    /**
     * Skipped once finish has been called, so a late SIGN_UP or COPY_URL event does not open a
     * screen over a closing activity. The view model's copyLinkData is passed to the new screen.
     */
    private fun showCopyUrl() {
        if (!isFinishing) {
            copyUrlLauncher.launch(
                SignUpCopyUrlActivity.startActivityIntent(
                    this,
                    false,
                    NetflixActivitySessionKeyGenerator.generate("showCopyUrl"),
                    viewModel.copyLinkData
                )
            )
        }
    }

    private fun onCopyUrlResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                // handleCopyUrlDismiss returns whether the view model continues the flow. When it
                // returns false, nothing else will happen, so the activity closes.
                if (!viewModel.handleCopyUrlDismiss()) {
                    finish()
                }
            }
            // A cancel leaves this activity and its current dialogs as they are.
            RESULT_CANCELED -> Unit
            // Sign out requested from the copy URL screen
            10 -> {
                viewModel.handleSignOut()
            }

            // Close the whole task
            11 -> {
                // Finishes this activity and the activities below it in the task that share its
                // affinity, not just this one.
                finishAffinity()
            }

            else -> {
                // Debug builds fail loudly on an unknown code. Release builds ignore it and keep
                // the activity open.
                if (EnvironmentUtils.isDebugBuild()) {
                    throw IllegalStateException("Unsupported result code: ${result.resultCode}")
                }
            }
        }
    }

    /**
     * Callback given to isProfileReadyToUse. A false result sends the user to pick a profile with
     * the guest-creation-failed reason, and a true result closes the flow.
     */
    private fun setProfileReady(ready: Boolean) {
        if (!ready) {
            showProfileGate(ProfileGateReason.guestCreationFailedToSelectProfile)
        } else {
            finish()
        }
    }

    private fun dismissLoginDialog() {
        (supportFragmentManager.findFragmentByTag("LoginFragment_TAG") as? LoginDialogFragment)?.dismiss()
    }

    /**
     * Closes any kids welcome dialog, shows or resets the login dialog, and then builds an error
     * popup on top of it. Silent statuses return after the login dialog is already up, so the user
     * sees login with no popup. The defaults are the unknown-failure title and message, an OK
     * button, no action and no second button.
     */
    private fun showLoginError(status: Status, loginBackPressFlow: LoginBackPressFlow) {
        dismissWelcomeDialog()
        launchLoginScreen(loginBackPressFlow = loginBackPressFlow)
        var messageId: Int = R.string.error_login_failure_unknown_message

        var titleId: Int = R.string.error_login_failure_unknown_title
        var labelId: Int = R.string.label_ok
        var runnable: Runnable? = null
        // Zero means no second button. Only the incorrect-password and password-required cases set
        // a real resource id here.
        var nextStepId: Int = 0

        val statusCode: StatusCode = status.toStatusCode()
        // Message provided by the status, if any
        var description: String? = null
        val errorCode = ErrorMessages.formatErrorCode(statusCode)

        val separator = StringConstants.MESSAGE_SEPARATOR
        // These statuses show no error dialog
        if (status == CommonStatus.SILENT_ERROR || status == CommonStatus.SILENT_CANCEL) {
            return
        }
        when (status) {
            // Example: an incorrect password shows a reset-password button that opens login help,
            // plus a retry label passed as the second button text.
            CommonStatus.AUTHORIZATION_FAILURE -> {
                titleId = R.string.error_incorrect_password_title
                messageId = R.string.error_incorrect_password_message
                labelId = R.string.error_cta_reset_password
                runnable = Runnable { showLoginHelp(this) }
                nextStepId = R.string.error_cta_retry
            }

            CommonStatus.RATE_LIMIT_ERROR -> {
                titleId = R.string.error_login_throttling_title
                messageId = R.string.error_login_throttling_message
            }
            // Throttling and ineligibility change only the text. They keep the OK button with no
            // action.
            CommonStatus.NOT_ELIGIBLE_FOR_GAMES -> {
                titleId = R.string.error_not_eligible_games_title
                messageId = R.string.error_not_eligible_games_message
            }
            CommonStatus.APP_UPDATE_REQUIRED -> {
                titleId = R.string.error_game_update_title
                messageId = R.string.error_game_update_message
                labelId = R.string.error_game_update_cta
                runnable = Runnable { openPlayStore(this) }
            }
            CommonStatus.PASSWORD_REQUIRED -> {
                titleId = R.string.label_password_required
                messageId = R.string.description_password_required
                labelId = R.string.error_cta_create_password
                runnable = Runnable { showLoginHelp(this) }
                nextStepId = R.string.error_cta_try_again
            }
            else -> {
                // network failures
                if (statusCode.isNetworkError()) {
                    titleId = R.string.error_no_network_title
                    messageId = R.string.error_no_network_message
                }
            }
        }

        if (status.hasDisplayMessage()) {
            description = status.displayMessage()
        }

        // A server-supplied message takes priority and gets the formatted error code appended
        // after the separator. A null, empty or whitespace-only message falls back to the resource
        // message formatted with the error code.
        val message: String = if (description != null && description.isNotBlank()) {
            "$description$separator${getString(R.string.error_code, errorCode)}"
        } else {
            ErrorMessages.formatMessage(
                applicationContext,
                messageId,
                errorCode
            )
        }

        // The second-button text is null when nextStepId is still zero.
        displayServiceAgentDialog(
            getString(titleId),
            message,
            getString(labelId),
            runnable,
            if (nextStepId > 0) getString(nextStepId) else null,
            null,
            false
        )
    }

    /**
     * Internal with default arguments, so other code in the module can open login without
     * credentials. When a login dialog already exists, it is reset instead. In that case the
     * email, password and back-press flow passed here are not applied.
     */
    internal fun launchLoginScreen(
        email: String? = null,
        pwd: String? = null,
        upsellSourceType: UpsellSourceType? = null,
        loginBackPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    ) {
        // Report the page view action of in-game UI as when authentication is needed.
        if (upsellSourceType == UpsellSourceType.IN_GAME) {
            // Only an IN_GAME source logs a page view. If getInstance or navigationLogger returns
            // null, the ?. chain skips the logging.
            QoeApi.getInstance()
                ?.navigationLogger()
                ?.logPageView(this, AppView.inGameUi)
        }
        // Show the login dialog with the given credentials, or reset an existing one
        supportFragmentManager.findFragmentByTag("LoginFragment_TAG").let {
            if (it == null) {
                val dialog =
                    LoginDialogFragment.newInstance(email, pwd, loginBackPressFlow)
                // A non-cancelable DialogFragment is not dismissed by the back key or by touches
                // outside it.
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, "LoginFragment_TAG")
            } else {
                (it as? LoginDialogFragment)?.reset()
            }
        }
    }

    /**
     * Follows the same find-or-create pattern as login. When a RegisterFragment is already
     * attached, it is reset, and the back-press flow and email passed here are ignored.
     */
    private fun showRegister(
        registerBackPressFlow: RegisterBackPressFlow,
        prepopulateEmail: String?
    ) {
        // Dismiss the welcome dialog
        dismissWelcomeDialog()

        // Add or show the RegisterFragment
        var registerFragment =
            supportFragmentManager.findFragmentByTag("RegisterFragment_TAG")

        if (registerFragment == null) {
            // Create a new instance of RegisterFragment
            registerFragment = RegisterFragment.newInstance(
                registerBackPressFlow,
                prepopulateEmail
            )
            registerFragment.isCancelable = false
            registerFragment.show(supportFragmentManager, "RegisterFragment_TAG")
        } else {
            // Reset the existing fragment
            (registerFragment as? RegisterFragment)?.reset()
        }
    }

    private fun dismissRegister() {
        (supportFragmentManager.findFragmentByTag("RegisterFragment_TAG") as? RegisterFragment)?.dismiss()
    }

    /**
     * Unlike login and register, an existing account-found dialog is not reset. For example, if
     * showServerErrorDialogWithChoice arrives while the dialog is already attached, its errorEvent
     * is not delivered to the dialog.
     */
    private fun showAccountFound(errorEvent: SdkAuthViewModel.Event.ShowServerErrorWithChoice? = null) {
        // Add or show the AccountFoundDialogFragment
        var accountFoundFragment =
            supportFragmentManager.findFragmentByTag("AccountFoundDialogFragment_TAG")

        if (accountFoundFragment == null) {
            // Create a new instance of AccountFoundDialogFragment
            accountFoundFragment = AccountFoundDialogFragment.newInstance(errorEvent)
            accountFoundFragment.isCancelable = false
            accountFoundFragment.show(
                supportFragmentManager,
                "AccountFoundDialogFragment_TAG"
            )
        }
    }

    /**
     * Server errors always get a single OK button with no action. The message text and error code
     * are combined by formatServerMessage, and either may be null.
     */
    private fun showServiceAgentDialog(errorTitle: String?, errorMessage: String?, errorCode: String?) {
        val labelId: Int = R.string.label_ok

        val message: String = ErrorMessages.formatServerMessage(
            applicationContext,
            errorMessage,
            errorCode
        )

        displayServiceAgentDialog(
            errorTitle,
            message,
            getString(labelId),
            null,
            null,
            null,
            false
        )
    }

    private fun openPlayStore(context: SdkAuthActivity) {
        // Uses this app's own package name, so the store page opened is this app's.
        context.goPlayStore(context.packageName, "Update")
    }

    /**
     * The whole destination switch is the block passed to runChecked, so that configuration check
     * decides whether and when a destination opens. Each dialog branch checks its tag first, so
     * repeated events do not stack copies.
     */
    private fun navigate(flow: SdkAuthViewModel.AuthFlow) {
        addDebugLog("navigate $flow")
        GameConfigurationChecks.create(this).runChecked(this) {
            when (flow) {
                is SdkAuthViewModel.AuthFlow.WELCOME -> {
                    // Without kids mode, the welcome screen is a separate activity with a result.
                    // With kids mode, it is a dialog fragment that later code removes through
                    // dismissWelcomeDialog.
                    if (!KidsConfigImpl(this).isKidsModeEnabled()) {
                        Log.d(TAG, "launching welcome activity")
                        launchWelcomeScreen()
                    } else {
                        if (supportFragmentManager.findFragmentByTag(
                                "WelcomeDialogFragment_TAG"
                            ) == null
                        ) {
                            val welcomeDialogFragment = KidsWelcomeDialogFragment()
                            welcomeDialogFragment.isCancelable = false
                            welcomeDialogFragment.show(
                                supportFragmentManager,
                                "WelcomeDialogFragment_TAG"
                            )
                        }
                    }
                }

                is SdkAuthViewModel.AuthFlow.REGISTER -> showRegister(
                    flow.registerBackPressFlow,
                    flow.prepopulateEmail
                )


                is SdkAuthViewModel.AuthFlow.LOGIN -> {
                    val loginBackPressFlow = flow.loginBackPressFlow
                    val upsellSourceType = flow.upsellSourceType
                    // Dismiss the welcome dialog if it is still showing before launching login
                    dismissWelcomeDialog()
                    launchLoginScreen(null, null, upsellSourceType, loginBackPressFlow)
                }

                is SdkAuthViewModel.AuthFlow.PROFILES_GATE -> {
                    // The intent's reason is used once. For example, after
                    // startSdkAuthActivityForProfileGate the first gate gets the passed reason,
                    // and any later PROFILES_GATE event uses
                    // checkAccessProfileReselectionRequired.
                    val reason = profileGateReason
                        ?: ProfileGateReason.checkAccessProfileReselectionRequired
                    profileGateReason = null
                    showProfileGate(reason)
                }

                is SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> {
                    // Login and register dialogs are removed first so the account-found dialog is
                    // not stacked over them.
                    dismissLoginDialog()
                    dismissRegister()
                    showAccountFound()
                }

                is SdkAuthViewModel.AuthFlow.WEB_BROWSER -> {
                    val url = flow.url
                    addDebugLog("showPrivacy")
                    // The privacy page opens only through the lambda handed to showIfConfigured,
                    // so that call decides whether it opens immediately or after a gate dialog.
                    PlayerGateDialog.showIfConfigured(
                        supportFragmentManager,
                        PlayerGateLocation.PRIVACY_POLICY
                    ) { openPrivacyPolicy(this, url) }
                }

                is SdkAuthViewModel.AuthFlow.SIGN_UP -> {
                    // SIGN_UP and COPY_URL both lead to the copy-URL screen, with the same
                    // isFinishing guard.
                    showCopyUrl()
                }

                is SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL -> {
                    Log.i(TAG, "navigate CONFIRM_TRIAL start")
                    // Login and register are closed before the trial confirmation dialog is added,
                    // and the dialog is only created when none is attached yet.
                    dismissLoginDialog()
                    Log.i(TAG, "navigate CONFIRM_TRIAL 1")
                    dismissRegister()
                    Log.i(TAG, "navigate CONFIRM_TRIAL 2")
                    if (supportFragmentManager.findFragmentByTag(ConfirmTrialDialogFragment.TAG)
                        == null
                    ) {
                        val confirmTrialDialog = ConfirmTrialDialogFragment()
                        confirmTrialDialog.isCancelable = false
                        confirmTrialDialog.show(
                            supportFragmentManager,
                            ConfirmTrialDialogFragment.TAG
                        )
                    }
                    Log.i(TAG, "navigate CONFIRM_TRIAL end")
                }

                is SdkAuthViewModel.AuthFlow.END_TRIAL -> {
                    // Added only if no trial-over dialog is attached. The existing login and
                    // register dialogs are left in place here.
                    val fragmentTag = TrialOverDialogFragment.TAG
                    if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
                        val trialOverDialog = TrialOverDialogFragment()
                        trialOverDialog.isCancelable = false
                        trialOverDialog.show(supportFragmentManager, fragmentTag)
                    }
                }

                is SdkAuthViewModel.AuthFlow.COPY_URL -> {
                    showCopyUrl()
                }

                else -> {
                    // Other destinations are only logged, and the activity stays in its current
                    // state.
                    Log.d(TAG, "Flow ${flow.javaClass.name} is not handled yet.")
                }
            }
        }
    }

    /**
     * Opens the fixed login-help page through the external link screen, tagged with the help
     * screen for reporting.
     */
    private fun showLoginHelp(context: SdkAuthActivity) {
        ExternalLinkActivity.startActivity(
            context,
            "https://www.netflix.com/loginhelp?netflixsource=android",

            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openLoginHelp")
        )
    }

    private fun openPrivacyPolicy(
        context: SdkAuthActivity,
        url: String?
    ) {
        // Used when the flow carries no URL. A non-null URL from the view model always takes
        // priority.
        val defaultUrl =
            "https://help.netflix.com/legal/privacy?headless=true&netflixsource=android"
        ExternalLinkActivity.startActivity(
            context,
            url ?: defaultUrl,

            null,
            AppView.privacyPolicy,
            NetflixActivitySessionKeyGenerator.generate("privacyPolicy")
        )
    }

    /**
     * Chooses which screen to show behind the error based on the event's destination. Destinations
     * other than login, register and account-found close the activity.
     */
    private fun showErrorDialog(e: SdkAuthViewModel.Event.ShowError) {
        val destination = e.destination
        val errorCode = e.status
        addDebugLog("showErrorDialog and launch flow: $destination error: $errorCode")
        when (destination) {
            is SdkAuthViewModel.AuthFlow.LOGIN -> {
                // An app-update-required login error is handed to the platform client context, not
                // shown here. If that context or its sdkUiApi is null, nothing happens.
                if (e.status === CommonStatus.APP_UPDATE_REQUIRED) {
                    Log.d(TAG, "Starting onAppUpdateRequired workflow")
                    lifecycleScope.launch {
                        completeAppUpdateRequiredFlow()
                    }
                } else {
                    showLoginError(e.status, destination.loginBackPressFlow)
                }
            }

            is SdkAuthViewModel.AuthFlow.REGISTER -> {
                // showLoginError also calls launchLoginScreen, so both the register and login
                // dialogs are present under the error popup. Back on the login dialog then follows
                // BACK_TO_DISMISS.
                showRegister(destination.registerBackPressFlow, destination.prepopulateEmail)
                showLoginError(e.status, LoginBackPressFlow.BACK_TO_DISMISS)
            }

            is SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> {
                // showLoginError opens the login dialog again after it was dismissed here, so it
                // ends up showing alongside account-found.
                dismissLoginDialog()
                showAccountFound()
                showLoginError(e.status, LoginBackPressFlow.BACK_TO_DISMISS)
            }

            else -> finish()
        }
    }

    /**
     * A suspend call launched in lifecycleScope, so it is cancelled if the activity is destroyed
     * before it completes.
     */
    private suspend fun completeAppUpdateRequiredFlow() {
        PlatformContextHolder.getPlatformClientContext()?.sdkUiApi?.completeOnAppUpdateRequiredFlow()
    }

    private fun showServerErrorDialog(e: SdkAuthViewModel.Event.ShowServerError) {
        val destination = e.destination
        val errorCode = e.errorCode
        addDebugLog("showErrorDialog and launch flow: $destination error: $errorCode")
        when (destination) {
            is SdkAuthViewModel.AuthFlow.LOGIN -> {
                throw NullPointerException()
            }

            is SdkAuthViewModel.AuthFlow.REGISTER -> {
                // The underlying screen is shown first and the service-agent popup is shown after
                // it.
                showRegister(destination.registerBackPressFlow, destination.prepopulateEmail)
                showServiceAgentDialog(e.title, e.message, e.errorCode)
            }

            is SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> {
                showAccountFound()
                showServiceAgentDialog(e.title, e.message, e.errorCode)
            }

            is SdkAuthViewModel.AuthFlow.NONE -> {
                // NONE shows the popup with no screen behind it and leaves the activity open.
                showServiceAgentDialog(e.title, e.message, e.errorCode)
            }

            else -> finish()
        }
    }

    private fun showServerErrorDialogWithChoice(e: SdkAuthViewModel.Event.ShowServerErrorWithChoice) {
        val destination = e.destination
        val errorCode = e.errorCode
        addDebugLog("showServerErrorDialogWithChoice and launch flow: $destination error: $errorCode")

        // Only a register destination is supported. The register dialog is shown, and then the
        // account-found dialog receives the whole event so it can offer the choice. Any other
        // destination closes the activity.
        val dest = e.destination as? SdkAuthViewModel.AuthFlow.REGISTER
        if (dest != null) {
            showRegister(dest.registerBackPressFlow, dest.prepopulateEmail)
            showAccountFound(e)
        } else {
            finish()
        }
    }

    companion object {
        private const val TAG = "nf_SdkAuthActivity"
        /**
         * The reason key is a plain word. The other keys carry the tag prefix, for example
         * "nf_SdkAuthActivity EXTRA_UPSELL_SIGN_IN".
         */
        private const val EXTRA_REASON = "reason"
        private const val EXTRA_UPSELL_SIGN_IN = "$TAG EXTRA_UPSELL_SIGN_IN"
        private const val EXTRA_UPSELL_SIGN_UP = "$TAG EXTRA_UPSELL_SIGN_UP"
        private const val EXTRA_UPSELL_REGISTER = "$TAG EXTRA_UPSELL_REGISTER"
        private const val EXTRA_CONFIRM_TRIAL = "$TAG EXTRA_CONFIRM_TRIAL"
        /**
         * Bundle key pairing onSaveInstanceState with the restore in onCreate.
         */
        const val SAVED_STATE_PROFILE_GATE_SHOWING = "SAVED_STATE_PROFILE_GATE_SHOWING"

        private fun addDebugLog(toAdd: String) {
            Log.d(TAG, toAdd)
        }

        /**
         * Every start helper sets CLEAR_TOP and NEW_TASK, and NEW_TASK lets callers pass a
         * non-activity context. This helper adds no extras, so onCreate populates the flow with no
         * gate reason, no upsell and both flags false.
         */
        fun startSdkAuthActivity(context: Context, netflixActivitySessionKey: String) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForUpsellSignIn(
            context: Context,
            netflixActivitySessionKey: String,
            upsellSourceType: UpsellSourceType
        ) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // The enum is stored by name and read back with valueOf in parseUpsellSignIn, so the
            // stored name must match a constant of UpsellSourceType.
            intent.putExtra(EXTRA_UPSELL_SIGN_IN, upsellSourceType.name)
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForUpsellSignUp(
            context: Context,
            netflixActivitySessionKey: String,
            upsellSourceType: UpsellSourceType
        ) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            intent.putExtra(EXTRA_UPSELL_SIGN_UP, upsellSourceType.name)
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForUpsellRegister(context: Context, netflixActivitySessionKey: String) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // Read back by isUpsellRegister. A missing extra defaults to false there.
            intent.putExtra(EXTRA_UPSELL_REGISTER, true)
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForConfirmTrial(context: Context, netflixActivitySessionKey: String) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            intent.putExtra(EXTRA_CONFIRM_TRIAL, true)
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForProfileGate(
            context: Context,
            reason: ProfileGateReason,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // Stored by name and parsed by parseReason, which turns an unknown name into null.
            intent.putExtra(EXTRA_REASON, reason.name)
            context.startActivity(intent)
        }

        /**
         * Returns null when the extra is missing or names no ProfileGateReason constant, because
         * the IllegalArgumentException from valueOf is caught.
         */
        private fun parseReason(intent: Intent): ProfileGateReason? {
            return intent.getStringExtra(EXTRA_REASON)?.let { name ->
                try {
                    ProfileGateReason.valueOf(name)
                } catch (ex: IllegalArgumentException) {
                    null
                }
            }
        }

        /**
         * A missing extra gives null. Here valueOf is not wrapped, so a name that is not an
         * UpsellSourceType constant throws IllegalArgumentException.
         */
        private fun parseUpsellSignIn(intent: Intent): UpsellSourceType? {
            return intent.getStringExtra(EXTRA_UPSELL_SIGN_IN)?.let { name ->
                UpsellSourceType.valueOf(name)
            }
        }

        private fun parseUpsellSignUp(intent: Intent): UpsellSourceType? {
            return intent.getStringExtra(EXTRA_UPSELL_SIGN_UP)?.let { name ->
                UpsellSourceType.valueOf(name)
            }
        }

        /**
         * A missing extra reads as false.
         */
        private fun isUpsellRegister(intent: Intent): Boolean {
            return intent.getBooleanExtra(EXTRA_UPSELL_REGISTER, false)
        }

        private fun isConfirmTrial(intent: Intent): Boolean {
            return intent.getBooleanExtra(EXTRA_CONFIRM_TRIAL, false)
        }

        /**
         * IN_GAME makes launchLoginScreen log an in-game page view. MENU adds no logging there.
         */
        enum class UpsellSourceType {
            IN_GAME, MENU
        }
    }
}
