/*
 * Shows a sign-in dialog that takes an email or phone number and a password, checks them locally,
 * and passes a login request to an auth view model shared with the hosting activity. Arguments
 * from newInstance are read in onCreateView, and view references are wired in onViewCreated, so
 * the two must run in that order. On submit, attemptLogin validates the fields, opens the player
 * gate, shows the loading state, waits for a recaptcha result and only then calls viewModel.login.
 * Server errors come back through the view model's event flow and are drawn inline by
 * handleInlineErrors and showStatusError. The recaptcha disclaimer can collapse the form into a
 * compact layout, and the other-options button restores it.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.input.KeyboardHelper
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.SquareImageSize as ImageSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.country
import com.netflix.mediaclient.ui.auth.parentalgate.showIfConfigured
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R as NfgsdkResources
import com.netflix.nfgsdk.databinding.LoginLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.NavigationMetrics
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLogger
import kotlinx.coroutines.launch

/**
 * Dialog that hosts the login form; it must be created through newInstance, because onCreateView
 * reads its arguments with requireArguments, which throws when no arguments were set.
 */
class LoginDialogFragment : NetflixDialogFragment() {

    /**
     * Scoped to the activity through ViewModelProvider, so every fragment in the same activity
     * shares this instance; it is assigned only when activity is non-null in onCreateView.
     */
    private lateinit var viewModel: SdkAuthViewModel

    private var emailInput: EditText? = null
    private var passwordInput: EditText? = null
    private var emailContainer: View? = null
    private var passwordContainer: View? = null
    private var emailErrorText: TextView? = null
    private var passwordErrorText: TextView? = null
    private var showPasswordButton: NetflixTextButton? = null
    private var forgotPasswordButton: NetflixTextButton? = null
    private var otherOptionsButton: NetflixTextButton? = null
    private var progressText: TextView? = null
    private var progressContainer: View? = null
    private var loadingView: ProgressBar? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    private var countryFlagPicker: CountryFlagPicker? = null
    /**
     * ISO country id from the view model or the app locale; it is sent with the login request
     * together with formattedCountryCode.
     */
    private var countryIsoCode: String? = null
    /**
     * Pre-fill values read from the arguments in onCreateView and applied to the fields in
     * onViewCreated.
     */
    private var initialEmail: String? = null
    private var initialPassword: String? = null
    /**
     * Tracks whether the password is currently shown as plain text; the show/hide button flips it
     * on each click.
     */
    private var passwordShown = false
    /**
     * Dialling-code text built by setCountryIso, or null when the country list has no entry for
     * the ISO id.
     */
    private var formattedCountryCode: String? = null
    private var submittedEmail: String? = null
    /**
     * Stays NONE until onCreateView reads the argument; when it is NONE, the back button is hidden
     * and back presses fall through to the dialog's default handling.
     */
    private var backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE

    /**
     * Non-null only between onCreateView and onDestroyView; the many binding!! uses throw outside
     * that window.
     */
    private var binding: LoginLayoutBinding? = null
    private var recaptchaManager: RecaptchaManager? = null

    private var paused = false

    /**
     * Clears the loading state; it reaches binding through setLoading, so it must only be called
     * while the view exists.
     */
    fun reset() {
        setLoading(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Starts login navigation timing, which onDestroyView or a recaptcha-backed login attempt
        // ends.
        NavigationMetrics.instance?.navigationLogger?.let {
            NavigationLogger.start(
                it,
                activity as NetflixActivity,
                AppView.login,
            )
        }

        endNavigateSession()
        val inflate =
            inflater.inflate(NfgsdkResources.layout.login_layout, container, false)
        // Binds the already inflated root, so binding.root is the view that is returned below.
        binding = LoginLayoutBinding.bind(inflate)
        initialEmail = getFillInEmail(requireArguments())
        initialPassword = getFillInPassword(requireArguments())
        backPressFlow = getBackPressFlow(requireArguments())

        // Make dialog background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity?.let {
            // Uses the activity as owner and factory context, which makes this the same view model
            // the activity and other dialogs use.
            viewModel = ViewModelProvider(it, SdkAuthViewModelFactory(it))[(SdkAuthViewModel::class.java)]
            // Collection runs only while this fragment is at least STARTED, and restarts on each
            // return to STARTED. Events of any type other than ShowError are ignored here.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.navigateTo.collect { event ->
                        if(event is SdkAuthViewModel.Event.ShowError) {
                            handleInlineErrors(event)
                        }
                    }
                }
            }
            // Each country-code change updates the stored ISO id, the formatted dialling code and
            // the flag; a null code leaves them unchanged.
            viewModel.currentCountryCode.observe(this) { code ->
                code?.let { setCountryIso(it.id) }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        NavigationMetrics.instance?.navigationLogger?.let {
            it.end(activity as NetflixActivity, AppView.login)
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        Log.w(TAG, "Login is paused${paused}")
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Request focus on email input
        emailInput?.requestFocus()
    }

    /**
     * Toggles the busy state: sign-in, get-started and forgot-password are disabled while loading,
     * and the progress views are shown. Views that are not yet wired are skipped through the safe
     * calls.
     */
    private fun setLoading(isLoading: Boolean) {
        val content = binding!!.content
        content.signInButton.isEnabled = !isLoading
        content.getStartedButton.isEnabled = !isLoading
        forgotPasswordButton?.isEnabled = !isLoading
        progressContainer?.visibility = if (isLoading) View.VISIBLE else View.GONE
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWidthPercent(this, 90, 740)

        val content = binding!!.content

        // A back button is offered only when a back-press flow was passed in; its click follows
        // the same path as the system back press below.
        if (backPressFlow != LoginBackPressFlow.NONE) {
            content.backButton.visibility = View.VISIBLE
            content.backButton.setOnClickListener {
                handleBack()
            }
        } else {
            content.backButton.visibility = View.GONE
        }

        // Initialize views
        emailInput = content.emailField
        passwordInput = content.passwordField

        // Pre-fill email and password if provided
        initialEmail?.let { emailInput?.setText(it) }
        initialPassword?.let { passwordInput?.setText(it) }

        emailContainer = content.emailContainer
        passwordContainer = content.passwordContainer
        val buttonTargetSize =
            resources.getDimensionPixelSize(NfgsdkResources.dimen.accessibility_button_min_size)
        // Grows each input's touch area to at least the accessibility minimum size from resources.
        AccessibilityUtils
            .setMinTouchTargetSize(content.emailLayout, content.emailField, buttonTargetSize)
        AccessibilityUtils
            .setMinTouchTargetSize(content.passwordLayout, content.passwordField, buttonTargetSize)

        forgotPasswordButton = content.forgotPasswordButton
        progressContainer = binding!!.progressContainer
        loadingView = binding!!.root.findViewById(NfgsdkResources.id.loading_view)
        progressText = binding!!.progressText
        showPasswordButton = content.showPasswordButton
        passwordErrorText = content.passwordErrorText
        emailErrorText = content.emailErrorText
        recaptchaDisclaimer = content.recaptchaDisclaimer
        otherOptionsButton = content.otherOptionsButton
        countryFlagPicker = content.countryFlagPicker
        // The tag lookup keeps a second selector from opening while one is already showing. The
        // start country is the view model's current code, or else the app locale's country.
        countryFlagPicker?.setOnClickListener {
            activity?.let { activity ->
                if (activity.supportFragmentManager.findFragmentByTag(
                        "CountrySelectorTakeoverDialogFragment",
                    ) == null
                ) {
                    val countryCode = viewModel.currentCountryCode.value?.id ?:
                    viewModel.getCurrentAppLocale(activity).country
                    CountrySelectorTakeoverDialogFragment.newInstance(
                        countryCode
                    ).show(activity.supportFragmentManager, "CountrySelectorTakeoverDialogFragment")
                }
            }
        }

        emailInput?.requestFocus()
        // The container's selected state mirrors its field's focus; the listeners below keep it in
        // sync.
        emailContainer?.isSelected = emailInput?.hasFocus() ?: false

        emailInput?.setOnFocusChangeListener { _, hasFocus ->
            emailContainer?.isSelected = hasFocus
        }

        passwordContainer?.isSelected = passwordInput?.hasFocus() ?: false

        passwordInput?.setOnFocusChangeListener { _, _ ->
            passwordContainer?.isSelected = passwordInput?.hasFocus() ?: false
        }

        emailInput?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}

                // Any edit clears the email error and restores the normal background. Then the
                // text picks the layout: for example, "12" or "+1 (555)" shows the phone UI with
                // the flag picker, while "5" or "a1" shows the email UI.
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    emailErrorText?.visibility = View.GONE
                    emailContainer?.setBackgroundResource(
                        NfgsdkResources.drawable.login_input_background,
                    )
                    val input = s.toString()
                    if (isValidPhoneInput(input)) {
                        switchToPhoneNumberUI()
                    } else {
                        switchToEmailUI()
                    }
                }
            },
        )

        passwordInput?.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                // A hardware Enter can arrive as a DOWN and UP pair; only DOWN, or a soft-keyboard
                // action without an event, starts a login, so one key press submits once.
                override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?,
                ): Boolean {
                    Log.d(TAG, "Editor action: $actionId, keyEvent: $event")
                    // Don't consume ACTION_UP
                    if (event != null && event.action == KeyEvent.ACTION_UP) {
                        Log.d(TAG, "ACTION_UP detected")
                        return false
                    }

                    // Only handle ACTION_DOWN events for actual login
                    if ((event == null || event.action == KeyEvent.ACTION_DOWN) &&
                        (actionId == NfgsdkResources.integer.ime_action_login ||
                                actionId == EditorInfo.IME_NULL || // Enter key
                                actionId ==
                                EditorInfo.IME_ACTION_DONE)
                    ) {
                        Log.d(TAG, "Logging in")
                        attemptLogin()
                        return true
                    }
                    Log.d(TAG, "Doing nothing")
                    return false
                }
            },
        )

        // Password field listeners
        passwordInput?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}

                // The error stays up while the length is between 1 and MIN_PASSWORD_CHARS - 1.
                // With the minimum of 4, typing "ab" keeps it, and "abcd" or clearing the field
                // hides it. The show button appears only while the field has text.
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Clear the error once the field is emptied or long enough
                    val length = passwordInput?.text?.length ?: 0
                    if (passwordInput != null && (length == 0 || length >= MIN_PASSWORD_CHARS)) {
                        passwordErrorText?.visibility = View.GONE
                        passwordContainer?.setBackgroundResource(
                            NfgsdkResources.drawable.login_input_background,
                        )
                    }
                    showPasswordButton?.visibility =
                        if (passwordInput?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
                }
            },
        )

        // Show/hide password
        showPasswordButton?.setOnClickListener {
            // A null transformation shows the characters in plain text, and
            // PasswordTransformationMethod masks them again. After each swap the cursor is placed
            // back at the end of the text.
            if (!passwordShown) {
                // Show password
                passwordInput?.transformationMethod = null
                passwordInput?.text?.length?.let { passwordInput?.setSelection(it) }
                showPasswordButton?.text = getString(NfgsdkResources.string.login_password_hide_label)
                passwordShown = true
            } else {
                // Hide password
                passwordInput?.transformationMethod = PasswordTransformationMethod()
                passwordInput?.text?.length?.let { passwordInput?.setSelection(it) }
                showPasswordButton?.text = getString(NfgsdkResources.string.login_password_show_label)
                passwordShown = false
            }
        }

        // Sign in button
        content.signInButton.setOnClickListener {
            // The navigation session is opened and closed at once, so the click is recorded as a
            // single navigation event.
            Logger.endSession(
                Logger.startSession(
                    Navigate(
                        AppView.signInButton,
                        AppView.login,
                        null,
                        null
                    )
                )
            )
            // A password shorter than the minimum gets the inline error, red background and an
            // accessibility hint before attemptLogin runs its own checks.
            if (passwordInput?.text.toString().length < MIN_PASSWORD_CHARS) {
                passwordErrorText?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(
                    NfgsdkResources.drawable.login_input_error_background,
                )
                passwordContainer?.requestFocus()
                passwordInput?.accessibilityDelegate =
                    object : View.AccessibilityDelegate() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfo,
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.hintText = resources
                                .getString(NfgsdkResources.string.label_password_inline_error)
                        }
                    }
            }
            attemptLogin()
        }

        // Forgot password button
        content.forgotPasswordButton.setOnClickListener {
            // The help page opens only if the player gate lets the user through; showIfConfigured
            // decides whether a gate is shown first.
            PlayerGateDialog.showIfConfigured(
                parentFragmentManager = parentFragmentManager,
                playerGateLocation = PlayerGateLocation.RESET_PASSWORD,
                gateOpenAction = {
                    ExternalLinkActivity.startActivity(
                        requireActivity(),
                        LOGIN_HELP_URL,
                        null,
                        AppView.help,
                        NetflixActivitySessionKeyGenerator.generate(
                            "openLoginHelp"
                        )
                    )
                },
            )
        }

        content.helpButton.setOnClickListener {
            PlayerGateDialog.showIfConfigured(
                parentFragmentManager = parentFragmentManager,
                playerGateLocation = PlayerGateLocation.SDK_HELP_PAGE,
                gateOpenAction = {
                    ExternalLinkActivity.startActivity(
                        requireActivity(),
                        "https://www.netflix.com/help?netflixsource=android",
                        null,
                        AppView.help,
                        NetflixActivitySessionKeyGenerator.generate(
                            "openHelp"
                        )
                    )
                },
            )
        }

        // The manager needs an activity; without one it stays null, and the disclaimer below is
        // hidden.
        val manager = activity?.let { RecaptchaManager(it) }
        recaptchaManager = manager
        // The disclaimer is visible only when recaptcha can run, and its listener can collapse the
        // form into compact mode.
        recaptchaDisclaimer?.let { disclaimer ->
            disclaimer.visibility =
                if (manager != null && manager.canDoRecaptcha()) View.VISIBLE else View.GONE
            disclaimer.setupRecaptchaListener(
                fragmentManager = parentFragmentManager,
                callback = { showCompactLogin() }
            )
        }

        // Undoes showCompactLogin: it shows the fields, sign-in and forgot-password again, shows
        // the registration views only when the view model enables registration in the login flow,
        // and then hides itself.
        otherOptionsButton?.setOnClickListener {
            emailContainer?.visibility = View.VISIBLE
            passwordContainer?.visibility = View.VISIBLE
            val content = binding!!.content
            content.signInButton.visibility = View.VISIBLE
            content.orDivider.visibility =
                if (viewModel.enableRegistrationInLoginFlow)View.VISIBLE else View.GONE
            content.registerLink.visibility =
                if (viewModel.enableRegistrationInLoginFlow)View.VISIBLE else View.GONE
            content.getStartedButton.visibility =
                if (viewModel.enableRegistrationInLoginFlow)View.VISIBLE else View.GONE
            forgotPasswordButton?.visibility = View.VISIBLE
            content.registrationGroup?.visibility = View.VISIBLE
            if(viewModel.enableRegistrationInLoginFlow) {
                content.guideline?.setGuidelinePercent(0.54f)
            }
            otherOptionsButton?.visibility = View.GONE

            recaptchaDisclaimer?.setupLearnMore(
                fragmentManager = parentFragmentManager,
                callback = { showCompactLogin() }
            )
        }

        // Sets the starting layout: with registration on, the guideline splits the width at 0.54
        // so the registration block fits beside the form; with it off, the guideline moves to 1.0
        // and the form takes the full width.
        if(viewModel.enableRegistrationInLoginFlow) {
            content.orDivider.visibility = View.VISIBLE
            content.registerLink.visibility = View.VISIBLE
            content.getStartedButton.visibility = View.VISIBLE
            content.registrationGroup?.visibility = View.VISIBLE
            content.orDivider.visibility = View.VISIBLE
            content.guideline?.setGuidelinePercent(0.54f)
        } else {
            content.orDivider.visibility = View.GONE
            content.registerLink.visibility = View.GONE
            content.getStartedButton.visibility = View.GONE
            content.registrationGroup?.visibility = View.GONE
            content.guideline?.setGuidelinePercent(1.0f)
        }

        // Closes this dialog before handing the typed email, which may be empty, to the view
        // model's trial flow.
        content.getStartedButton.setOnClickListener {
            Logger.endSession(
                Logger.startSession(
                    Navigate(
                        AppView.getStartedButton,
                        AppView.login,
                        null,
                        null
                    )
                )
            )
            dismiss()
            val email = content.emailField.text?.toString()
            viewModel.handleTrial(email)
        }

        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        val backPressedDispatcher = (requireDialog() as? ComponentDialog)?.onBackPressedDispatcher
        backPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backPressFlow != LoginBackPressFlow.NONE) {
                    handleBack()
                } else {
                    // With no back-press flow, the callback disables itself and dispatches again,
                    // so the next handler gets the press. It stays disabled afterwards, so later
                    // presses skip it.
                    isEnabled = false
                    (requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /**
     * Records a back-button navigation, asks the view model to route according to backPressFlow,
     * and closes the dialog.
     */
    private fun handleBack() {
        Logger.startSession(
            Navigate(
                AppView.backButton,
                AppView.login,
                null,
                null
            )
        )
        viewModel.handleLoginBack(backPressFlow)
        dismiss()
    }

    /**
     * Runs both checks before deciding, and the email check runs last, so when both fail, focus
     * goes to the email field. When both pass, the request is sent only after the player gate
     * opens and recaptcha answers.
     */
    private fun attemptLogin() {
        var errorView: EditText? = null

        emailInput?.error = null
        passwordInput?.error = null

        val email = emailInput?.text.toString()
        val password = passwordInput?.text.toString()
        var loginError = false

        // A password that is too short also opens a service-agent dialog whose primary action
        // opens the login help page; the keyboard is hidden first so the dialog is not covered.
        if (isPasswordInvalid(password)) {
            loginError = true
            errorView = passwordInput
            passwordErrorText?.setText(NfgsdkResources.string.label_password_inline_error)
            passwordInput?.let { KeyboardHelper.hideKeyboard(it) }
            (requireActivity() as SdkBaseActivity).displayServiceAgentDialog(
                getString(NfgsdkResources.string.label_password_required),
                getString(NfgsdkResources.string.description_password_required_to_play),
                getString(NfgsdkResources.string.error_cta_create_password),
                {
                    ExternalLinkActivity.startActivity(
                        requireActivity(),
                        LOGIN_HELP_URL,
                        null,
                        AppView.help,
                        NetflixActivitySessionKeyGenerator.generate(
                            "openLoginHelp"
                        )
                    )
                },
                getString(NfgsdkResources.string.error_cta_try_again),
                null,
                false
            )
        }

        if (isEmailInvalid(email)) {
            loginError = true
            errorView = emailInput
            emailErrorText?.visibility = View.VISIBLE
            emailErrorText?.setText(NfgsdkResources.string.invalid_email)
        }

        if (loginError) {
            Log.i(TAG, "There was an error - skipping login and showing error msg")
            errorView?.requestFocus()
        } else {
            submittedEmail = email
            // Everything after validation happens inside the gate action, so the loading state and
            // the login request start only once the gate allows it.
            PlayerGateDialog.showIfConfigured(
                parentFragmentManager = parentFragmentManager,
                playerGateLocation = PlayerGateLocation.SIGN_IN,
                gateOpenAction = {
                    progressText?.setText(NfgsdkResources.string.login_progress_signing_in)
                    passwordInput?.let { view ->
                        KeyboardHelper.hideKeyboard(view)
                    }
                    setLoading(true)
                    Log.i(TAG, "can we do recaptcha:${recaptchaManager?.canDoRecaptcha()}")
                    recaptchaManager?.getRecaptcha(
                        object : RecaptchaManager.RecaptchaResponseCallback {
                            // Login is sent only from this callback, with the recaptcha token,
                            // response time and error from the result; the profile image size is
                            // fixed at SIZE_320. Navigation timing ends here once the request has
                            // been handed off.
                            override fun onRecaptchaResponse(result: RecaptchaManager.RecaptchaResponse) {
                                viewModel.login(
                                    LoginParams.NativeLoginParams(
                                        email,
                                        password,
                                        formattedCountryCode,
                                        countryIsoCode,
                                        false,
                                        result.responseTime,
                                        result.token,
                                        result.error,
                                        ImageSize.SIZE_320,
                                    )
                                )
                                NavigationMetrics.instance?.navigationLogger?.let {
                                    it.end(
                                        activity as NetflixActivity,
                                        AppView.login
                                    )
                                }
                            }
                        }
                    )
                },
            )
        }
    }

    /**
     * Collapses the dialog to the disclaimer and the other-options button: it hides the inputs,
     * the actions and any shown errors, moves the guideline to full width and closes the keyboard.
     */
    private fun showCompactLogin() {
        emailContainer?.visibility = View.GONE
        passwordContainer?.visibility = View.GONE
        val content = binding!!.content
        content.signInButton.visibility = View.GONE
        content.orDivider.visibility = View.GONE
        content.registerLink.visibility = View.GONE
        content.getStartedButton.visibility = View.GONE
        forgotPasswordButton?.visibility = View.GONE

        // hide errors
        emailErrorText?.visibility = View.GONE
        passwordErrorText?.visibility = View.GONE
        // show other options button
        otherOptionsButton?.visibility = View.VISIBLE
        content.registrationGroup?.visibility = View.GONE
        content.guideline?.setGuidelinePercent(1.0f)

        // dismiss any soft keyboard
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View is used; its window token is null because it is not
        // attached to a window.
        val view = activity?.currentFocus ?: View(context)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Maps a server status to an inline error on the matching field. Each handled case sets the
     * error text, red background, focus and an accessibility delegate that reads the error out.
     * Unlisted codes are only logged.
     */
    private fun showStatusError(status: StatusCode) {
        when (status) {
            // All three unrecognised-account codes show the same email not-found message.
            StatusCode.ERROR_UNRECOGNIZED_EMAIL,
            StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION,
            StatusCode.ERROR_UNRECOGNIZED_REDIRECT -> {
                emailErrorText?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(
                    NfgsdkResources.drawable.login_input_error_background,
                )
                emailErrorText?.setText(
                    NfgsdkResources.string.error_account_not_found_email_inline
                )

                // The delegate replaces the node's text with the error, so a screen reader
                // announces the error instead of the typed value.
                emailInput?.accessibilityDelegate =
                    LoginErrorAccessibilityDelegate(
                        errorText = resources.getString(NfgsdkResources.string.error_account_not_found_email_inline),
                        hintText = resources.getString(NfgsdkResources.string.login_email_or_phone_label)
                    )

                emailInput?.requestFocus()
            }
            StatusCode.ERROR_UNRECOGNIZED_PHONE,
            StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> {
                emailErrorText?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(
                    NfgsdkResources.drawable.login_input_error_background,
                )
                emailErrorText?.setText(
                    NfgsdkResources.string.error_account_not_found_phone_inline
                )

                emailInput?.accessibilityDelegate =
                    LoginErrorAccessibilityDelegate(
                        errorText = resources.getString(NfgsdkResources.string.error_account_not_found_phone_inline),
                        hintText = resources.getString(NfgsdkResources.string.login_email_or_phone_label)
                    )

                emailInput?.requestFocus()
            }
            StatusCode.ERROR_INCORRECT_PASSWORD -> {
                passwordErrorText?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(
                    NfgsdkResources.drawable.login_input_error_background,
                )
                passwordErrorText?.setText(
                    NfgsdkResources.string.error_incorrect_password_inline
                )

                passwordInput?.accessibilityDelegate =
                    LoginErrorAccessibilityDelegate(
                        errorText = resources.getString(NfgsdkResources.string.error_incorrect_password_inline),
                        hintText = resources.getString(NfgsdkResources.string.login_password_label)
                    )

                passwordInput?.requestFocus()
            }
            StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET -> {
                passwordErrorText?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(
                    NfgsdkResources.drawable.login_input_error_background,
                )
                passwordErrorText?.setText(
                    NfgsdkResources.string.error_incorrect_password_inline
                )

                passwordInput?.accessibilityDelegate =
                    LoginErrorAccessibilityDelegate(
                        errorText = resources.getString(NfgsdkResources.string.label_no_password_inline_error),
                        hintText = resources.getString(NfgsdkResources.string.login_password_label)
                    )

                passwordInput?.requestFocus()
            }
            else -> {
                Log.w(TAG, "Unhandled Status code: " + status.name)
            }
        }
    }

    /**
     * Stores the ISO id used for the login request and updates the flag even when no country
     * matches.
     */
    private fun setCountryIso(code: String) {
        countryIsoCode = code
        // The match ignores case, so "us" finds a country whose value is "US". If countries is
        // null, or the list is loaded but has no match, the result is null.
        formattedCountryCode = viewModel.countries.value
            ?.firstOrNull { code.equals(it.id, true) }
            ?.let { country ->
                PhoneCode(
                    country.id,
                    country.name,
                    country.code
                ).formattedCountryCode
            }
        countryFlagPicker?.updateFlag(code)
    }

    /**
     * Only three common statuses map to an inline field error; every ShowError, handled or not, is
     * logged as a failed password sign-in with the status name and numeric value.
     */
    private fun handleInlineErrors(event: SdkAuthViewModel.Event.ShowError) {
        val status: Status = event.status
        when(status) {
            CommonStatus.UNRECOGNIZED_EMAIL -> showStatusError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
            CommonStatus.INCORRECT_PASSWORD -> showStatusError(StatusCode.ERROR_INCORRECT_PASSWORD)
            CommonStatus.INCORRECT_PHONE_NUMBER -> showStatusError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
            else -> {}
        }
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.statusCode.name,
                    status.statusCode.value.toString(),
                    true,
                    null, null
                ),
                AuthType.password
            )
        )
    }

    /**
     * Accepts only digits, plus, parentheses, dots, hyphens and spaces, at least two characters
     * long, so a single digit still counts as email input.
     */
    private fun isValidPhoneInput(input: String): Boolean {
        return input.matches(Regex("^[\\d+().\\- ]+$")) && input.length > 1
    }


    private fun switchToEmailUI() {
        countryFlagPicker?.visibility = View.GONE
    }

    /**
     * Sets the country from the app locale on every keystroke that looks like a phone number, so a
     * manually picked country is replaced while the user types.
     */
    private fun switchToPhoneNumberUI() {
        context?.let { context ->
            viewModel.getCurrentAppLocale(context).country?.let {
                setCountryIso(it)
            }
        }
        countryFlagPicker?.visibility = View.VISIBLE
    }

    companion object {
        const val MIN_PASSWORD_CHARS = 4
        const val TAG: String = "LoginFragment_TAG"
        const val LOGIN_HELP_URL = "https://www.netflix.com/loginhelp?netflixsource=android"

        /**
         * Argument keys carry the TAG prefix so they stay unique within the bundle.
         */
        private const val TAGARG_KEY_FILL_IN_EMAIL = "${TAG}ARG_KEY_FILL_IN_EMAIL"
        private const val TAGARG_KEY_FILL_IN_PWD = "${TAG}ARG_KEY_FILL_IN_PWD"
        private const val TAGARG_KEY_BACK_PRESS_FLOW = "${TAG}ARG_KEY_BACK_PRESS_FLOW"

        private fun getFillInEmail(bundle: Bundle): String? =
            bundle.getString(TAGARG_KEY_FILL_IN_EMAIL)

        private fun getFillInPassword(bundle: Bundle): String? =
            bundle.getString(TAGARG_KEY_FILL_IN_PWD)

        private fun getBackPressFlow(bundle: Bundle): LoginBackPressFlow {
            // Missing arguments default to NONE; an unknown name makes valueOf throw
            // IllegalArgumentException.
            val name = bundle.getString(TAGARG_KEY_BACK_PRESS_FLOW, LoginBackPressFlow.NONE.name)
            return LoginBackPressFlow.valueOf(name)
        }

        /**
         * Null pre-fill values are stored as null and read back as null, which leaves the field
         * empty; the flow is stored by enum name.
         */
        fun newInstance(
            fillInEmail: String? = null,
            fillInPwd: String? = null,
            backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE,
        ): LoginDialogFragment {
            val f = LoginDialogFragment()
            val bundle = Bundle()
            bundle.putString(TAGARG_KEY_FILL_IN_EMAIL, fillInEmail)
            bundle.putString(TAGARG_KEY_FILL_IN_PWD, fillInPwd)
            bundle.putString(TAGARG_KEY_BACK_PRESS_FLOW, backPressFlow.name)
            f.arguments = bundle
            return f
        }

        /**
         * For example, "abc" fails and "abcd" passes with the minimum of 4.
         */
        private fun isPasswordInvalid(password: String) =
            StringUtils.isEmpty(password) || password.length < MIN_PASSWORD_CHARS

        /**
         * Checks only that the field is non-empty; format checks are left to the server, which
         * returns the unrecognised-email status.
         */
        private fun isEmailInvalid(email: String) = StringUtils.isEmpty(email)
    }

    /**
     * Accessibility delegate that makes a field announce an error message in place of its text,
     * keeping a separate hint that names the field.
     */
    class LoginErrorAccessibilityDelegate(
        private val errorText: String,
        private val hintText: String,
    ) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            v: View,
            info: AccessibilityNodeInfo,
        ) {
            super.onInitializeAccessibilityNodeInfo(v, info)
            info.text = this@LoginErrorAccessibilityDelegate.errorText
            info.hintText = this@LoginErrorAccessibilityDelegate.hintText
        }
    }
}
