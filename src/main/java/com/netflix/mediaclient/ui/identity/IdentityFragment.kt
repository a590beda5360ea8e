/*
 * Screen where the user creates or edits a public handle. onCreateView wires observers on an
 * activity-scoped IdentityViewModel and asks it for profiles. When the profile arrives,
 * onProfileLoaded fills the input and installs a text watcher. Each edit runs manageUserInputText,
 * which either rejects the text locally or starts an availability check on the view model. Results
 * come back through onViewModelEvent, which styles the field and enables or disables submit.
 * Submitting calls setHandle, and onSetHandleResult either finishes the activity with RESULT_OK or
 * shows a dialog.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ErrorReporter as ClErrorReporter
import com.netflix.games.cl.DefaultClLogger as ClEventLogger
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip
import com.netflix.hawkins.consumer.tokens.ColorMode as HawkinsTheme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtils
import com.netflix.mediaclient.util.StatusMessages as StatusCodeUtils
import com.netflix.mediaclient.util.StringUtils as StringConstants
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityHandleFragmentBinding as IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.Status as ResultCode
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds

/**
 * Takes no arguments; all data comes from the activity-scoped view model, so a recreated fragment
 * reuses the same view model instance.
 */
class IdentityFragment : NetflixFragment() {
    companion object {
        const val TAG = "nf_IdentityFragment"

        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
    }



    /**
     * Delay before the loading view appears during an availability check, so fast answers never
     * flash a spinner.
     */
    private val duration = 1.seconds
    /**
     * Becomes true only inside handleCheckJob once the delay has passed without a result;
     * manageUserInputText clears it, and onNetworkChange uses it to rerun a check that is still
     * showing the spinner.
     */
    private var isHandleCheckPending = false

    /**
     * Only drives the loading view; it is cancelled when a result arrives or the text changes, so
     * the spinner never appears for a finished or stale check.
     */
    private var handleCheckJob: Job? = null
    private var userProfile: UserProfile? = null
    private lateinit var binding: IdentityFragmentBinding
    /**
     * True when the profile has no handle yet; it picks create vs edit for CL logging and is
     * passed to suggestHandle and setHandle.
     */
    private var isSuggestMode = false
    private lateinit var overlayManager: ComposeViewOverlayManager
    private lateinit var viewModel: IdentityViewModel
    /**
     * Cleared when state is restored, so the profile's handle does not overwrite text the user had
     * typed before recreation.
     */
    private var shouldPrefillHandle = true

    // Logger backing the CL error reporter below
    private val eventLogger = ClEventLogger()
    /**
     * Reports tooltip and submit failures to CL through eventLogger.
     */
    private val errorReporter = ClErrorReporter(eventLogger)

    /**
     * Binding and view model must exist before any observer is attached; observers use
     * viewLifecycleOwner so they stop when the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdentityFragmentBinding.inflate(inflater, container)
        viewModel = ViewModelProvider(requireActivity(), IdentityViewModelFactory()).get(IdentityViewModel::class.java)

        overlayManager = ComposeViewOverlayManager(requireActivity())
        // A null bundle means first creation, the only time the handle is prefilled.
        shouldPrefillHandle = savedInstanceState == null

        viewModel.uiEvents.observe(viewLifecycleOwner, this@IdentityFragment::onViewModelEvent)
        viewModel.profile.observe(viewLifecycleOwner, this@IdentityFragment::onProfileLoaded)

        // Emits into profile, which reaches onProfileLoaded through the observer registered above.
        viewModel.fetchProfilesList()

        viewModel.suggestedHandle.observe(viewLifecycleOwner, this::onSuggestedHandle)

        viewModel.showSuggestHandleTooltip.observe(viewLifecycleOwner, this::showSuggestHandleTooltip)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.submitButton.setOnClickListener { onSubmitClicked() }
        // Only sets the visible counter limit; longer text is still accepted and rejected later by
        // manageUserInputText.
        binding.handleInputLayout.counterMaxLength = viewModel.maxLength
        val suggestButton = binding.suggestButton

        viewModel.suggestHandleState.observe(viewLifecycleOwner) { updateSuggestButton(suggestButton, it) }
        suggestButton.setOnClickListener {
            // Passes true as the first argument, where the automatic call in onProfileLoaded
            // passes false.
            viewModel.suggestHandle(true, isSuggestMode)
        }

        val root = binding.root
        val imeSpacer = binding.imeSpacer

        // Top and side system-bar insets become root padding, while the bottom is applied to the
        // spacer's margin so the content sits above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view: View, insets: WindowInsetsCompat ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            view.setPadding(
                systemBarInsets.left,
                systemBarInsets.top,
                systemBarInsets.right,
                0
            )
            // Takes the larger bottom inset. Example: with the keyboard open, IME 800px and nav
            // bar 48px give 800; with it closed, IME 0 gives 48.
            val bottom = max(imeInsets.bottom, systemBarInsets.bottom)
            imeSpacer.layoutParams = (imeSpacer.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.bottomMargin = bottom
            }
            // Insets are returned unconsumed so child views still receive them.
            insets
        }

        return binding.root
    }

    /**
     * Text is pushed to the view model before super so the restored screen can get it back, since
     * prefill is skipped then.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.updateEditTextFieldForStateRestore(binding.handleInput.text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RenderCompletionTracker is told the screen rendered only when the fragment still has a
        // context.
        context?.let {
            RenderCompletionTracker.onRenderCompleted(it, RenderCompletionReason.Success)
        }
    }

    /**
     * Reruns validation for the current text only when a check has been waiting long enough to
     * show the loading view.
     */
    fun onNetworkChange() {
        if (isHandleCheckPending) {
            manageUserInputText(binding.handleInput.text.toString())
        }
    }

    /**
     * A null profile skips prefill and titles, but the description, listeners and learn-more
     * button are still set up.
     */
    private fun onProfileLoaded(profile: UserProfile?) {
        userProfile = profile
        profile?.let {
            isSuggestMode = it.fullHandle.isNullOrEmpty()
            // The text watcher is added further down, so this prefill does not run
            // manageUserInputText on the first load.
            if (shouldPrefillHandle) {
                binding.handleInput.setText(it.fullHandle)
                updateInputPadding(it.fullHandle == null || it.fullHandle!!.isEmpty(), false)
                if (it.fullHandle == null || it.fullHandle!!.isEmpty()){
                    isSuggestMode = true
                    viewModel.suggestHandle(false, true)
                }else{
                    isSuggestMode = false
                    viewModel.enableSuggestHandle()
                }
            }
            // Button label and header title depend on whether a handle already exists: create
            // wording when empty, manage wording otherwise.
            binding.submitButton.text = if (it.fullHandle.isNullOrEmpty()) getText(R.string.handle_creation_button_text) else getText(R.string.manage_handle_save_button)
            val headerTitle = if(it.fullHandle.isNullOrEmpty()) R.string.create_game_handle_title else  R.string.manage_game_handle_title
            binding.headerTitle.setContentDescription(getText(headerTitle))
            binding.headerTitle.text = getText(headerTitle)
        }
        val strRes = if (userProfile?.fullHandle.isNullOrEmpty()) R.string.handle_creation_description_text else R.string.handle_management_description_text
        // The string resource is formatted with the profile name (empty when there is no profile)
        // and then parsed as HTML.
        val spanned = Html.fromHtml(getString(strRes, userProfile?.profileName ?: ""), Html.FROM_HTML_MODE_LEGACY)
        binding.descriptionText.text = spanned

        binding.handleInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Fires for every edit, including programmatic setText from onSuggestedHandle, so
            // suggestions are validated like typed text.
            override fun afterTextChanged(s: Editable?) {
                manageUserInputText(s.toString())
            }
        })

        // Padding depends on focus as well as emptiness; see updateInputPadding.
        binding.handleInput.setOnFocusChangeListener { _, hasFocus ->
            // Update padding when the focus changes
            updateInputPadding(binding.handleInput.text?.isEmpty() == true, hasFocus)
        }

        // Avatar and name are captured now and handed to the learn-more dialog when it is clicked.
        val profileIconUrl = userProfile?.avatarUrl
        val profileName = userProfile?.profileName


        binding.learnMoreButton.setOnClickListener {
            // The event's parent view is createPublicHandle in suggest mode and editPublicHandle
            // otherwise.
            val selected = Selected(AppView.learnMoreButton,
                if (isSuggestMode) AppView.createPublicHandle else AppView.editPublicHandle, CommandValue.LearnMoreCommand, null)
            Logger.INSTANCE.logEvent(selected)
            activity?.let {
                val dialogFragment = InterstitialDialogFragment.newInstance(profileIconUrl,profileName)
                dialogFragment.show(it.supportFragmentManager, "nf_InterstitialDialogFragment_TAG")
            }
        }
    }

    /**
     * Maps availability result codes to error kinds. Example: NetworkError becomes HIDE_ERROR,
     * which shows no message and leaves submit enabled.
     */
    private fun onViewModelEvent(event: IdentityViewModel.Event) {
        when (event) {
            is IdentityViewModel.Event.HandleAvailabilityResult -> {
                // Any result stops the pending spinner job before the UI is updated.
                handleCheckJob?.cancel()
                // A null status or an unlisted code falls to else and leaves the field as it is.
                when (event.status?.resultCode) {
                    ResultCode.Ok -> {
                        showHandleAvailable()
                    }
                    // Unknown is treated the same as an unavailable or moderated handle.
                    ResultCode.UnavailableError, ResultCode.ModerationError, ResultCode.Unknown -> {
                        showHandleCheckError(event.status, IdentityViewModel.HandleCheckError.NOT_AVAILABLE)
                    }
                    // Server and network failures do not block submit; onSubmitClicked checks
                    // connectivity again itself.
                    ResultCode.NetworkError, ResultCode.ServerInternalError, ResultCode.ServerUnavailableError -> {
                        showHandleCheckError(event.status, IdentityViewModel.HandleCheckError.HIDE_ERROR)
                    }
                    ResultCode.ValidationError -> {
                        showHandleCheckError(event.status, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                    }
                    else -> {}
                }
            }
            is IdentityViewModel.Event.SetHandleResult -> onSetHandleResult(event.status)
            else -> {}
        }
    }

    /**
     * Only true shows the tooltip; false and null do nothing.
     */
    private fun showSuggestHandleTooltip(show: Boolean?) {
        if (show == true) {
            try {
                val anchorView = binding.suggestButton

                // A view that is laid out with no pending layout has its final position; otherwise
                // the tooltip waits for the next layout pass.
                val performTransition = if (anchorView.isLaidOut && !anchorView.isLayoutRequested) {
                    true
                } else {
                    //wait till the button is laid out
                    anchorView.doOnNextLayout { showTooltip(anchorView) }
                    false
                }

                if (performTransition) {
                    showTooltip(anchorView)
                }
            } catch (e: Exception) {
                // Failures are reported to CL and not rethrown, so the screen stays usable without
                // the tooltip.
                errorReporter.reportError(ErrorType.identity,"error_show_suggest_handle_tooltip " + e.message, CommonStatus.INTERNAL_ERROR, false)
            }
        }
    }

    /**
     * A null state is handled like NOT_AVAILABLE and hides the button.
     */
    private fun updateSuggestButton(button: AppCompatImageButton, state: IdentityViewModel.SuggestHandleState?) {
        when (state) {
            IdentityViewModel.SuggestHandleState.ENABLED -> {
                button.isEnabled = true
                button.visibility = View.VISIBLE
            }
            IdentityViewModel.SuggestHandleState.DISABLED -> {
                button.isEnabled = false
                button.visibility = View.VISIBLE
            }
            IdentityViewModel.SuggestHandleState.NOT_AVAILABLE, null -> {
                button.isEnabled = false
                button.visibility = View.GONE
            }
        }
    }

    /**
     * Branches are checked in order and the first match wins. Example: if minLength were 3, "ab"
     * stops at the too-short branch and never reaches the regex or the network.
     */
    private fun manageUserInputText(handle: String) {
        // The counter shows the current length, not what is left.
        val remaining = handle.length.toString()
        binding.characterCounter.text = getString(R.string.handle_character_counter, remaining)
        // Any pending suggestion and availability check are cancelled on every edit before a
        // branch decides whether to start a new one.
        viewModel.cancelSuggestHandleJob()
        viewModel.cancelHandleAvailabilityCheck()

        when {
            handle.isEmpty() -> {
                viewModel.cancelHandleAvailabilityCheck()
                resetHandleState()
            }
            handle.isNotEmpty() && handle.length < viewModel.minLength -> {
                // Each local rejection is wrapped in a CL validation session, with a result
                // carrying the regex validation error code.
                viewModel.startValidateInputCLSession()
                val result = CheckHandleAvailabilityRequest.Result(ResultCode.ValidationError,
                    viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()))
                showHandleCheckError(result, IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
                viewModel.endValidateInputCLSession(result)
                isHandleCheckPending = false
            }
            // Text longer than maxLength; the range's upper bound is Int.MAX_VALUE, so every
            // longer length matches.
            handle.length in (viewModel.maxLength + 1)..Int.MAX_VALUE -> {
                val result = CheckHandleAvailabilityRequest.Result(ResultCode.ValidationError,
                    viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()))
                viewModel.startValidateInputCLSession()
                showHandleCheckError(result, IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED)
                viewModel.endValidateInputCLSession(result)
            }
            // matches needs the whole string to fit the regex, not just a part of it.
            !viewModel.regex.matches(handle) -> {
                val result= CheckHandleAvailabilityRequest.Result(ResultCode.ValidationError,
                    viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()))
                viewModel.startValidateInputCLSession()
                showHandleCheckError(result, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                viewModel.endValidateInputCLSession(result)
            }
            // Case-insensitive match with the saved handle counts as available without any
            // request.
            userProfile?.fullHandle?.equals(handle, true) == true -> {
                showHandleAvailable()
            }
            else -> {
                // Cancels the earlier spinner job and returns the field to neutral before the new
                // request.
                handleCheckJob?.cancel()
                resetHandleState() // Reset state before making a new request
                /**
                 * viewLifecycleOwner.lifecycleScope is tied to the lifecycle of the Fragment's view
                 * Using requireActivity().lifecycleScope is tied to the lifecycle of the hosting Activity
                 */
                handleCheckJob = viewLifecycleOwner.lifecycleScope.launch {
                    // Show the loading state if the check has not finished after the delay
                    delay(duration)
                    isHandleCheckPending = true
                    binding.loadingView?.visibility = View.VISIBLE
                }
                // The request starts right away; the launched job only controls the spinner.
                viewModel.checkHandleAvailability(handle)
            }
        }
        // Runs after every branch, including just after launching the job, so the flag turns true
        // only when the job's delay finishes.
        isHandleCheckPending = false
    }

    /**
     * Neutral state keeps submit disabled until a check reports the handle available.
     */
    private fun resetHandleState() {
        // Reset UI elements to their default state
        setHelperText("",false)
        binding.handleLabel.setTextColor(resources.getColor(R.color.primary_text_color,null))
        binding.handleInputBackground.setBackgroundResource(R.drawable.handle_input_text_background)
        binding.loadingView?.visibility = View.GONE
        binding.submitButton.isEnabled = false
    }

    /**
     * Body text from the server result takes priority; local strings are used only when it is
     * missing.
     */
    private fun showHandleCheckError(result: CheckHandleAvailabilityRequest.Result?, error: IdentityViewModel.HandleCheckError) {
        val message = result?.fields?.body?.text?.plainText
            ?: when (error) {
                IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(R.string.handle_error_dialog_message_long, viewModel.maxLength)
                IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(R.string.handle_error_dialog_message_short, viewModel.minLength)
                IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
                // HIDE_ERROR yields an empty message, so setHelperText clears the visible error
                // text.
                IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""
                else -> getString(R.string.handle_error_not_available)
            }
        setHelperText(message, true)
        // Only real validation or availability errors get error styling and disable submit;
        // HIDE_ERROR enables it.
        if (error != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.handleInputBackground.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.handleLabel.setTextColor(resources.getColor(R.color.handle_input_text_border_error,null))
            binding.submitButton.isEnabled = false
        } else {
            binding.submitButton.isEnabled = true
        }
        binding.loadingView?.visibility = View.GONE
    }

    private fun showHandleAvailable() {
        setHelperText(getString(R.string.handle_available_text), false)
        binding.handleInputBackground.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.handleLabel.setTextColor(resources.getColor(R.color.handle_input_text_border_available,null))
        binding.loadingView?.visibility = View.GONE
        binding.submitButton.isEnabled = true
    }

    /**
     * The label mirrors the message, and the layout shows it as either error or helper text, never
     * both.
     */
    private fun setHelperText(message: String?, showError: Boolean) {
        binding.handleLabel.text= message
        if (showError) {
            binding.handleInputLayout.helperText = null
            binding.handleInputLayout.error = message
        } else {
            binding.handleInputLayout.helperText = message
            binding.handleInputLayout.error = null
        }
    }

    /**
     * When offline, a NetworkError result is built locally and goes through the same handling as a
     * server reply.
     */
    private fun onSubmitClicked() {
        if (ConnectivityUtils.isConnected(requireActivity())) {
            viewModel.setHandle(binding.handleInput.text.toString(),isSuggestMode)
            binding.submitButton.isEnabled = false
            binding.submitProgress.visibility = View.VISIBLE
            // A text scale of 0 hides the label while the progress view shows, without changing
            // the button's size.
            binding.submitButton.textScaleX = 0f
        } else {
            onSetHandleResult(SetHandleRequest.Result(ResultCode.NetworkError,null,null))
        }
    }

    /**
     * The button and progress are reset first, so every path, including a null result, re-enables
     * submit.
     */
    private fun onSetHandleResult(result: SetHandleRequest.Result?) {
        binding.submitButton.isEnabled = true
        binding.submitProgress.visibility = View.GONE
        binding.submitButton.textScaleX = 1f
        if (result == null) return
        when (result.resultCode) {
            ResultCode.Ok -> {
                val resultIntent = Intent()
                // An empty intent is returned with RESULT_OK and the activity closes.
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                activity?.finish()
            }
            ResultCode.NetworkError -> {
                val title = getString(R.string.error_no_network_title)
                val message = getString(R.string.error_no_network_message)
                showServiceAgentError(title, message)
                errorReporter.reportError(ErrorType.network,"error_set_handle_no_network", CommonStatus.NETWORK_ERROR, true)
            }
            ResultCode.ServerInternalError, ResultCode.ServerUnavailableError -> {
                val title = getString(R.string.error_login_failure_unknown_title)
                val message = getString(R.string.error_login_failure_unknown_message)
                showServiceAgentError(title, message)
                errorReporter.reportError(ErrorType.network,"error_set_handle_server_unavailable", CommonStatus.SERVER_ERROR, true)
            }
            else -> {
                    // The dialog is shown only when the activity is the dialog-capable activity
                    // type; every text has a string-resource default when the fields are missing.
                    result.fields.let { alertFields ->
                        (activity as? NetflixActivity)?.let { netflixActivity ->
                            val title =
                                alertFields?.alertMessage?.text?.plainText ?: getString(R.string.handle_error_dialog_title)
                            var message = alertFields?.body?.text?.plainText
                                ?: getString(R.string.handle_error_dialog_message_generic)
                            val errorCode = alertFields?.errorCode?.toInt()

                            // Only the three public-handle codes are recognised; any other code
                            // adds no suffix to the message.
                            val statusCode = when (errorCode) {
                                StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value -> StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR
                                StatusCode.PUBLIC_HANDLE_MODERATION_ERROR.value -> StatusCode.PUBLIC_HANDLE_MODERATION_ERROR
                                StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value -> StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR
                                else -> null
                            }

                            statusCode?.let {
                                // Appends the formatted error code after
                                // StringConstants.SEPARATOR.
                                message += StringConstants.SEPARATOR + getString(R.string.error_code, StatusCodeUtils.getErrorCode(it))
                            }

                            val positiveButtonText =
                                alertFields?.positiveButton?.positiveButton?.text?.plainText
                                    ?: getString(R.string.label_ok)

                            netflixActivity.displayServiceAgentDialog(
                                title,
                                message,
                                positiveButtonText,
                                { },
                                true
                            )
                        }
                    }
                // The reported code falls back to StatusCode.UNKNOWN when the result has no error
                // code.
                val errorCode = result.fields?.errorCode ?: StatusCode.UNKNOWN.value.toString()
                errorReporter.reportErrorWithCode(ErrorType.network,
                    "error_set_handle_server_other",
                    errorCode)
            }
        }
    }

    /**
     * Dismissing the tooltip tells the view model it has been shown.
     */
    private fun showTooltip(anchorView: View) {
        overlayManager.showTooltip(
            anchorView,
            style = HawkinsTooltip.Style(
                HawkinsTheme.Light,
                cornerRadius = 4.dp,
                horizontalPadding = 0.dp,
                verticalPadding = 0.dp,
                anchorSpacing = 0.dp
            ),
            popupProperties = PopupProperties(focusable = false),
            onDismiss = { viewModel.suggestHandleTooltipShown() },
            content = {
                Text(text = stringResource(R.string.suggested_handle_tooltip_message))
            })
    }

    /**
     * A null title falls back to the generic handle error title; the message is passed through as
     * it is.
     */
    private fun showServiceAgentError(title: String?, message: String?) {
        val netflixActivity = activity as NetflixActivity
        val alertDialogTitle = title ?: getString(R.string.handle_error_dialog_title)
        netflixActivity.displayServiceAgentDialog(alertDialogTitle, message , {}, true)
    }

    /**
     * setText fires the text watcher, so a non-empty suggestion goes straight into validation and
     * an availability check.
     */
    private fun onSuggestedHandle(suggestion: String?) {
        if (suggestion!!.isNotEmpty()) {
            binding.handleInput.setText(suggestion)
            val isInputEmptyOrHasText = suggestion.isEmpty()
            updateInputPadding(isInputEmptyOrHasText, binding.handleInput.hasFocus())
        }
    }

    /**
     * An empty, unfocused field gets 2dp top and 8dp bottom padding, otherwise 8dp and 2dp; sides
     * are always 16dp. Values use system display metrics, e.g. 8dp is 16px at density 2.0.
     */
    private fun updateInputPadding(isEmpty: Boolean, hasFocus: Boolean) {
        val (top, bottom) = if (isEmpty && !hasFocus) 2f to 8f else 8f to 2f

        binding.handleInputLayout.setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                top,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottom,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
    }

}
