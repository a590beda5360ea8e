/*
 * Shows a welcome dialog as one of three Compose screens: the registration login screen, a kids
 * welcome screen or the standard welcome screen. Setup runs in lifecycle order: onCreate picks a
 * frameless full-screen style in kids mode, and onCreateDialog makes the window transparent and,
 * for kids, full size. onCreateView then fetches the activity-scoped view models, logs the display
 * and returns a ComposeView, and onViewCreated sizes the window. Each click handler logs an
 * analytics event first and then forwards to SdkAuthViewModel; trial and login clicks also dismiss
 * the dialog.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.image.ProvideLocalImageRepository
import com.netflix.imageloader.ImageRepository
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.design.theme.DesignTheme as BarberUiHost
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.hawkins.consumer.tokens.ConsumerTokens as ThemeTokens
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLogger
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLoggerImpl
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeUi
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.kids.KidsConfig
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationQoe
import com.netflix.qoe.ProvideQoeHost
import com.netflix.qoe.QoeHost

class KidsWelcomeDialogFragment : NetflixDialogFragment() {

    /**
     * Assigned in onCreateView from the activity's ViewModelProvider, so every click handler
     * depends on onCreateView having run.
     */
    private lateinit var sdkAuthViewModel: SdkAuthViewModel
    /**
     * Assigned only in kids mode; reading it in any other mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kidsWelcomeViewModel: KidsWelcomeViewModel
    /**
     * Copied from SdkAuthViewModel in onCreateView and false until then; it outranks kids mode in
     * both the content choice and the window sizing.
     */
    private var enableRegistration = false

    /**
     * Built through requireContext, so first access must come after attach; onCreate is the
     * earliest reader.
     */
    private val kidsConfig: KidsConfig by lazy { createKidsConfig() }

    /**
     * Evaluated once per fragment instance, so the mode cannot change while the dialog is alive.
     */
    private val isKidsMode by lazy { kidsConfig.isKidsModeEnabled() }
    private val host by lazy { createHost() }

    private val logger by lazy { createLogger() }

    private fun createLogger(): KidsWelcomeLogger = KidsWelcomeLoggerImpl(Logger)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads its style when it creates the dialog, so setStyle has to run here,
        // before onCreateDialog.
        if (isKidsMode) {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        }
    }

    @Composable
    private fun KidsWelcomeHost(
        onTrialClick: () -> Unit,
        onSignInClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ) {
        BarberUiHost { themeTokens ->
            KidsWelcomeContent(
                onTrialClick = onTrialClick,
                onSignInClick = onSignInClick,
                onPrivacyClick = onPrivacyClick,
                themeTokens = themeTokens
            )
        }
    }

    @Composable
    private fun KidsWelcomeContent(
        onTrialClick: () -> Unit,
        onSignInClick: () -> Unit,
        onPrivacyClick: () -> Unit,
        themeTokens: ThemeTokens
    ) {
        // Branch order matters: with registration enabled, a kids-mode instance shows the login
        // screen and never touches kidsWelcomeViewModel.
        when {
            enableRegistration -> KrakenWelcomeLoginScreen(
                onSignUpClick = onTrialClick,
                onSignInClick = onSignInClick,
                onPrivacyClick = onPrivacyClick
            )
            isKidsMode -> {
                // Each new value from the view model recomposes this branch.
                val imageData by kidsWelcomeViewModel.kidsImageData.collectAsState()
                // Only a successful load yields image data; loading, failure and the uninitialized
                // state all give null, so the title URL stays null until the load succeeds.
                val imageUrlData: KidsImageUrlData? = when (val result = imageData) {
                    is Async.Success -> result.invoke()
                    is Async.Loading, is Async.Fail, Async.Uninitialized -> null
                }
                // Kids callbacks go to the kid-specific tracking methods rather than to the three
                // lambdas passed into this function.
                KidsWelcomeUi(
                    onSignIn = ::trackNextClick,
                    onNext = ::trackPrivacyClick,
                    title = imageUrlData?.imageUrl,
                    message = kidsWelcomeViewModel.defaultBillboardUrl,
                    onPrivacy = { success -> trackServerImageLoad(imageUrlData, success) }

                )
            }
            else -> WelcomeUi(
                onNextClick = onSignInClick,
                onPrivacyClick = onPrivacyClick
            )
        }
    }

    @Composable
    private fun KidsWelcomeScreen(
        onTrialClick: () -> Unit,
        onSignInClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ) {
        // The providers let composables below read the QoE host and image repository; both are
        // lazy and are created on first composition.
        ProvideQoeHost(host) { ProvideLocalImageRepository(imageRepository) {
            KidsWelcomeHost(
                onTrialClick = onTrialClick,
                onSignInClick = onSignInClick,
                onPrivacyClick = onPrivacyClick
            )
        } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Applies in every mode; the kids branch below additionally stretches the window to
            // full size.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (isKidsMode) {
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Turning off decor fitting lets the kids content draw behind the system bars.
                window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity()

        val viewModelFactory =
            SdkAuthViewModelFactory(activity)
        // Scoping to the activity shares one SdkAuthViewModel with the activity, and it survives
        // recreation of this dialog.
        sdkAuthViewModel = ViewModelProvider(
            activity,
            viewModelFactory
        )
            .get(SdkAuthViewModel::class.java)

        // Must be read before setContent and onViewCreated, which both branch on it.
        enableRegistration = sdkAuthViewModel.enableRegistration

        if (isKidsMode) {
            val kidsWelcomeViewModelFactory =
                KidsWelcomeViewModelFactory(activity)
            kidsWelcomeViewModel = ViewModelProvider(
                activity,
                kidsWelcomeViewModelFactory
            ).get(KidsWelcomeViewModel::class.java)
        }

        if (isKidsMode) {
            // Casting assumes the host activity is a NetflixActivity; any other activity throws
            // ClassCastException.
            logger.onDialogShown(activity as NetflixActivity)
        } else {
            // getInstance or navigation() may return null, in which case no navigation is
            // reported.
            QoeApi.getInstance()
                ?.navigation()?.let {
                    NavigationQoe.reportNavigation(
                        it,
                        activity as NetflixActivity,
                        AppView.nmLanding
                    )
                }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                KidsWelcomeScreen(
                    onTrialClick = ::trackTrialClick,
                    onSignInClick = ::trackSignInClick,
                    onPrivacyClick = ::trackPrivacyPolicyClick
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when {
            // Kids mode skips sizing because onCreateDialog already gave the window a full-screen
            // layout.
            enableRegistration -> setWidthPercent(95, 840)
            isKidsMode -> {
            }
            else -> setWidthPercent(95, 360)
        }
    }

    private fun createKidsConfig(): KidsConfig = KidsConfigImpl(requireContext())

    /** The images of the welcome's composables (the billboard), loaded for this dialog's activity. */
    private val imageRepository by lazy { ImageRepository.forActivity(requireActivity()) }

    private fun createHost(): QoeHost =
        QoeHost.withQoe(
            requireActivity()
        )

    /**
     * Starting and at once ending a Navigate session records the click as a zero-length session.
     */
    private fun trackTrialClick() {
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.getStartedButton,
                    AppView.nmLanding, null, null
                )
            )
        )
        // The view model runs the trial flow, then the dialog closes.
        sdkAuthViewModel.handleTrial()
        dismiss()
    }

    private fun trackSignInClick() {
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.signInButton,
                    AppView.nmLanding,
                    null,
                    null
                )
            )
        )
        sdkAuthViewModel.handleLogin()
        dismiss()
    }

    /**
     * Unlike trial and sign-in, the privacy click leaves the dialog open.
     */
    private fun trackPrivacyPolicyClick() {
        Logger.logEvent(
            Selected(
                AppView.privacyPolicy,
                AppView.nmLanding,
                CommandValue.SelectCommand, null
            )
        )
        sdkAuthViewModel.handlePrivacy(null)
    }

    private fun trackNextClick() {
        // The fragment's activity is nullable here, so the cast fails if this runs while the
        // fragment is detached.
        logger.onNextButtonClick(activity as NetflixActivity)
        sdkAuthViewModel.handleLogin()
        dismiss()
    }

    private fun trackPrivacyClick() {
        logger.onPrivacyClick()
        sdkAuthViewModel.handlePrivacy(null)
    }

    /**
     * When the image has not loaded, data is null and the tracking info is logged as null.
     */
    private fun trackServerImageLoad(
        data: KidsImageUrlData?,
        success: Boolean
    ) {
        logger.onServerImageLoad(
            success = success,
            trackingInfo = data?.trackingInfo
        )
    }

    companion object {
        const val TAG = "WelcomeDialogFragment_TAG"
    }
}
