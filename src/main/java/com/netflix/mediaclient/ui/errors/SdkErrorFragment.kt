/*
 * Shows a full-screen error for a failed Status and lets the user choose what to do next.
 * onViewCreated reads the Status back from the fragment arguments and maps its status code to one
 * of several preset Props. It then fills in the title, message and buttons, logs an ErrorOccurred
 * event and reports render completion. The presets live in the companion object and hold functions
 * that take a Listener, so a button click reaches whichever host context onAttach captured. The
 * fragment must have arguments, such as those newInstance writes, before its view is created.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.checks.DeviceAuthChecks
import com.netflix.mediaclient.util.StatusMessages as ErrorCodeFormatter
import com.netflix.mediaclient.util.LayoutPaddingHelper
import com.netflix.mediaclient.util.LayoutPaddings
import com.netflix.mediaclient.util.Formatter as MessageSeparators
import com.netflix.mediaclient.util.StatusBundles as StatusArguments
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SdkErrorBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationReporter
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class SdkErrorFragment : Fragment() {
    private lateinit var binding: SdkErrorBinding
    /**
     * Assigned in onAttach. The click lambdas read this property when clicked rather than when the
     * presets are built.
     */
    private lateinit var listener: Listener

    /**
     * Callbacks the host must implement. Kill and find-more calls carry a reason string chosen by
     * the companion helpers.
     */
    interface Listener {
        fun onFindMoreNetflixGames(reason: String)
        fun onFinish()
        fun onKillApp(reason: String)
        fun onLogout()
        fun onRetry()
        fun onGoPlayStoreAndRetry()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host is not a Listener, the safe cast gives null and checkNotNull throws
        // IllegalStateException, so attaching to any other host crashes at once.
        listener = checkNotNull(context as? Listener) {
            "$context must be an instance of Listener"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false; the fragment manager adds the returned view itself,
        // and the container only supplies layout params.
        binding = SdkErrorBinding.bind(
            inflater.inflate(R.layout.sdk_error_fragment, container, false)
        )

        val root = binding.root
        // Pad the root for the top, bottom, left and right insets
        LayoutPaddingHelper.applyInsets(root, true, true, true, true, false, false, false) {
            // paddingsOf accepts only a ConstraintLayout, so the layout's root view must be one
            // for this to compile against the binding.
            paddingsOf(root)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments on the next line throws IllegalStateException when no arguments were
        // set.
        val lastErrorCodeValue = SdkErrorActivity.getLastErrorCodeValue(view.context)
        val status = StatusArguments.fromArguments(requireArguments(), lastErrorCodeValue)

        // Branches are tried top to bottom and the first match wins. A code that is an offline
        // error gets the finish variant, whose OK only closes the activity. A code that is only a
        // no-network error gets the variant that kills the app.
        val props = when {
            status.statusCode.isOfflineError -> {
                noNetworkErrorFinish
            }

            status.statusCode.isNoNetworkError -> {
                noNetworkError
            }

            status.statusCode.isDeviceXDeauthError -> {
                // Deauth errors are split in two. Network-related ones recommend a device restart
                // and the rest a game restart. Both end by killing the app with the same "DRM
                // error" reason.
                val isNetworkError =
                    DeviceAuthChecks.isNetworkError(context, status.statusCode)
                if (isNetworkError) {
                    deviceRestartRecommendedError
                } else {
                    gameRestartRecommendedError
                }
            }

            else -> {
                when (status.statusCode) {
                    StatusCode.NGP_LIMIT_TOKENS_EXCEEDED,
                    StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED -> tokensExceededError

                    // An expired offline token reuses the no-network preset, so its OK also kills
                    // the app.
                    StatusCode.NGP_OFFLINE_TOKEN_EXPIRED -> noNetworkError

                    StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED -> gameUpdateRequiredError

                    StatusCode.NGP_ACCESS_GAME_SUNSET -> gameUnavailableError

                    StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION -> sdkInitFailedError

                    // Fallback
                    else -> {
                        // copy makes a new Props, so the shared lazy preset is never changed. When
                        // the status is valid, the message shows the status's own text instead of
                        // the generic login failure string.
                        loginFailureError.copy(
                            showStatusMessage = status.isValid
                        )
                    }
                }
            }
        }

        binding.title.setText(props.titleResId)
        // Builds the message as the body, then the separator, then the formatted error code. For
        // example, the no-network preset gives its resource message, the separator and then the
        // error_code string.
        val message = StringBuilder()
        if (props.showStatusMessage) {
            message.append(status.statusMessageInternal)
        } else {
            message.append(getString(props.messageResId))
        }
        binding.message.text = message
            .append(MessageSeparators.separator)
            .append(getString(R.string.error_code, ErrorCodeFormatter.format(status.statusCode)))
            .toString()
        binding.primaryButton.apply {
            setText(props.primaryAction.labelResId)
            // Runs the preset's function with this fragment's listener, e.g. retry calls
            // listener.onRetry().
            setOnClickListener { props.primaryAction.action(listener) }
        }

        // Only tokensExceededError sets a secondary action, and the fallback copy keeps it null,
        // so every other case hides the second button.
        if (props.secondaryAction != null) {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.apply {
                setText(props.secondaryAction.labelResId)
                setOnClickListener { props.secondaryAction.action(listener) }
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            binding.secondaryButton.visibility = View.GONE
        }

        // Runs on each view creation, so a recreated view logs the error again. The details carry
        // the internal message and the numeric code as a string.
        Logger.logEvent(
            ErrorOccurred(
                null,
                props.errorType,
                null,
                ErrorDetails(
                    status.statusMessageInternal,
                    status.statusCode.value.toString(),
                    true,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )

        activity?.let {
            // The Success reason is sent only while the fragment still has an activity.
            NavigationReporter.reportRenderCompletion(it, RenderCompletionReason.Success)
        }
    }

    companion object {
        const val TAG = "SdkErrorFragment"

        /**
         * Each helper adapts one Listener callback to the (Listener) -> Unit shape that
         * Props.Action expects, fixing the reason string where one is needed.
         */
        private fun killAppNoNetwork(listener: Listener) =
            listener.onKillApp("No network connectivity")

        private fun killAppUnknown(listener: Listener) = listener.onKillApp("Something went wrong")

        private fun killAppDrmError(listener: Listener) = listener.onKillApp("DRM error")

        /**
         * Sends the same reason as killAppDrmError, so the host cannot tell a game restart from a
         * device restart by the reason alone.
         */
        private fun killAppDrmRestart(listener: Listener) =
            listener.onKillApp("DRM error")

        private fun killAppInitError(listener: Listener) =
            listener.onKillApp("Initialization error")

        /**
         * No reason strings here; these forward straight to the matching Listener method.
         */
        private fun retry(listener: Listener) = listener.onRetry()

        private fun logout(listener: Listener) = listener.onLogout()

        private fun finishActivity(listener: Listener) = listener.onFinish()

        private fun goToPlayStoreAndRetry(listener: Listener) = listener.onGoPlayStoreAndRetry()

        private fun findMoreNetflixGames(listener: Listener) =
            listener.onFindMoreNetflixGames("Game sunset")

        /**
         * Margins fall back to 0 when layoutParams is null or not MarginLayoutParams, because the
         * safe cast then yields null.
         */
        private fun paddingsOf(view: ConstraintLayout): LayoutPaddings {
            val marginParams = view.layoutParams as? ViewGroup.MarginLayoutParams

            return LayoutPaddings(
                top = view.paddingTop,
                bottom = view.paddingBottom,
                left = view.paddingLeft,
                right = view.paddingRight,
                marginTop = marginParams?.topMargin ?: 0,
                marginBottom = marginParams?.bottomMargin ?: 0,
                marginLeft = marginParams?.leftMargin ?: 0,
                marginRight = marginParams?.rightMargin ?: 0
            )
        }

        /**
         * Each preset is built once on first use and then reused by every fragment instance, since
         * it lives in the companion object.
         */
        private val gameUpdateRequiredError: Props by lazy {
            Props(
                titleResId = R.string.error_game_update_title,
                messageResId = R.string.error_game_update_message,
                primaryAction = Props.Action(
                    labelResId = R.string.error_game_update_cta,
                    action = ::goToPlayStoreAndRetry
                ),
                errorType = ErrorType.appStore
            )
        }

        /**
         * Same text as noNetworkErrorFinish; only the OK action differs, killing the app here.
         */
        private val noNetworkError: Props by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(
                    R.string.label_ok,
                    ::killAppNoNetwork
                ),
                errorType = ErrorType.network
            )
        }

        /**
         * Used for offline errors; OK finishes the activity instead of killing the app.
         */
        private val noNetworkErrorFinish: Props by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(
                    R.string.label_ok,
                    ::finishActivity
                ),
                errorType = ErrorType.network
            )
        }

        /**
         * Chosen for deauth errors that are not network-related.
         */
        private val gameRestartRecommendedError: Props by lazy {
            Props(
                titleResId = R.string.error_game_restart_recommended_title,
                messageResId = R.string.error_game_restart_recommended_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = ::killAppDrmRestart
                ),
                errorType = ErrorType.drm
            )
        }

        /**
         * Chosen for deauth errors that DeviceAuthChecks reports as network-related.
         */
        private val deviceRestartRecommendedError: Props by lazy {
            Props(
                titleResId = R.string.error_device_restart_recommended_title,
                messageResId = R.string.error_device_restart_recommended_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = ::killAppDrmError
                ),
                errorType = ErrorType.drm
            )
        }

        /**
         * The only preset with two buttons: try again calls onRetry and log out calls onLogout.
         */
        private val tokensExceededError: Props by lazy {
            Props(
                titleResId = R.string.error_tokens_exceeded_title,
                messageResId = R.string.error_tokens_exceeded_message,
                primaryAction = Props.Action(
                    labelResId = R.string.error_try_again,
                    action = ::retry
                ),
                secondaryAction = Props.Action(
                    labelResId = R.string.error_log_out,
                    action = ::logout
                ),
                errorType = ErrorType.identity
            )
        }

        /**
         * Used only for NGP_ACCESS_DENIED_UNKNOWN_ACTION.
         */
        private val sdkInitFailedError: Props by lazy {
            Props(
                titleResId = R.string.sdk_init_failed_title,
                messageResId = R.string.sdk_init_failed_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = ::killAppInitError
                ),
                errorType = ErrorType.config
            )
        }

        /**
         * Used for a sunset game; the button passes "Game sunset" to onFindMoreNetflixGames.
         */
        private val gameUnavailableError: Props by lazy {
            Props(
                titleResId = R.string.error_game_no_longer_available,
                messageResId = R.string.error_game_no_longer_available_description,
                primaryAction = Props.Action(
                    labelResId = R.string.error_cta_find_more_games_on_netflix,
                    action = ::findMoreNetflixGames
                ),
                errorType = ErrorType.config
            )
        }

        /**
         * Base for every code not matched above. onViewCreated copies it and sets
         * showStatusMessage.
         */
        private val loginFailureError: Props by lazy {
            Props(
                titleResId = R.string.error_login_failure_unknown_title,
                messageResId = R.string.error_login_failure_unknown_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = ::killAppUnknown
                ),
                errorType = ErrorType.config
            )
        }

        /**
         * Returns an instance of the [SdkErrorFragment] that will show an error based on the
         * given [status].
         */
        fun newInstance(status: Status): SdkErrorFragment = SdkErrorFragment().apply {
            // Writes the status into the bundle that onViewCreated reads back through
            // fromArguments.
            arguments = StatusArguments.toArguments(status)
        }
    }

    /**
     * Error information:
     *
     * - [titleResId]: Resource id of the title
     * - [messageResId]: Resource id of the message
     * - [primaryAction]: First and always CTA for the fragment
     * - [secondaryAction]: Optional second CTA for the fragment
     */
    private data class Props(
        val titleResId: Int,
        val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType,
    ) {
        /**
         * Pairing a label with a function of Listener lets the shared presets hold no fragment
         * reference while still reaching each fragment's host on click.
         */
        data class Action(
            val labelResId: Int,
            val action: (Listener) -> Unit
        )
    }
}
