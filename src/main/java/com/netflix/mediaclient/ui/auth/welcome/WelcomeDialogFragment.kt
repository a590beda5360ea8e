/*
 * Shows a welcome dialog that renders either a full-screen kids welcome UI or the standard welcome
 * screen, depending on a kids-mode flag read once from KidsConfigImpl. onCreate and onCreateDialog
 * style the window for the kids case. onCreateView starts a login task with the device id, fetches
 * activity-scoped view models, logs the showing, and returns a ComposeView whose content branches
 * on the same flag. In both branches "next" calls handleWelcomeCta and then dismisses, while
 * "privacy" calls handlePrivacy and leaves the dialog open. onViewCreated sizes only the standard
 * dialog.
 */
package com.netflix.mediaclient.ui.auth.welcome

import ad.LoginTask

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.imageloader.ImageRepository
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

import ib.N_SakuraTheme

import je.DeviceInfoTaskImpl

import oe.StyledWithThemeAndExtras

import unnamed.WelcomeScreen

import yb.DeviceInfoTask

/**
 * Dialog fragment that shows the welcome screen, or the kids welcome screen when kids mode is enabled.
 */
class WelcomeDialogFragment : NetflixDialogFragment() {
    /**
     * Lazy, so requireContext runs only once the fragment is attached; the first read happens in
     * onCreate.
     */
    private val kidsConfig: KidsConfig by lazy { KidsConfigImpl(requireContext()) }
    /**
     * Cached for the fragment's lifetime, so onCreate, onCreateDialog, onCreateView, the
     * composition and onViewCreated all see the same kids/standard decision.
     */
    private val isKidsSdk by lazy { kidsConfig.isKidsModeEnabled }

    /**
     * Resolved on first composition, inside setContent, and scoped to the host activity.
     */
    private val imageRepository by lazy { ImageRepository.factory.forActivity(requireActivity()) }

    /**
     * Assigned in onCreateView before any click lambda that reads it can run.
     */
    lateinit var sdkAuthViewModel: SdkAuthViewModel
    /**
     * Assigned only when isKidsSdk is true, and read only in kids branches; reading it otherwise
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var kidsWelcomeViewModel: KidsWelcomeViewModel

    private val kidsWelcomeLogger: KidsWelcomeLogger by lazy { KidsWelcomeLoggerImpl(Logger.INSTANCE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is built in onCreateDialog, which is why it
        // happens here; the frameless fullscreen theme applies to kids mode only.
        if (isKidsSdk) {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window lets the composed content draw its own background.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (isKidsSdk) {
                // Kids mode stretches the window to fill the screen and, with decor fitting off,
                // lets content draw behind the system bars.
                window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The nullable cast plus ?. means a null instance or a null deviceId skips the login call.
        val deviceId = (DeviceInfoTask.getInstance() as DeviceInfoTaskImpl?)?.deviceId
        if (deviceId != null) {
            LoginTask.execute(
                deviceId,
                activity as NetflixActivity,
                AppView.nmLanding
            )
        }

        // Keyed to the activity, so the same SdkAuthViewModel instance comes back each time the
        // dialog is recreated within that activity.
        sdkAuthViewModel =
            ViewModelProvider(requireActivity(), SdkAuthViewModelFactory(requireActivity()))
                .get(SdkAuthViewModel::class.java)

        if (isKidsSdk) {
            kidsWelcomeViewModel =
                ViewModelProvider(requireActivity(), KidsWelcomeViewModelFactory(requireActivity()))
                    .get(KidsWelcomeViewModel::class.java)
        }

        // Kids mode records the dialog showing through kidsWelcomeLogger; the standard path runs
        // LoginTask again with the device id, if one is present.
        if (isKidsSdk) {
            kidsWelcomeLogger.onDialogShown(activity as NetflixActivity)
        } else {
            val landingDeviceId = (DeviceInfoTask.getInstance() as DeviceInfoTaskImpl?)?.deviceId
            if (landingDeviceId != null) {
                LoginTask.execute(landingDeviceId, activity as NetflixActivity, AppView.nmLanding)
            }
        }

        // Defined outside setContent so the standard screen reuses these instances on every
        // recomposition.
        val onWelcomeCta: () -> Unit = {
            sdkAuthViewModel.handleWelcomeCta()
            dismiss()
        }

        // Logs a Selected event moving from nmLanding to privacyPolicy before delegating, and does
        // not dismiss.
        val onPrivacyCta: () -> Unit = {
            Logger.INSTANCE.logEvent(
                Selected(
                    AppView.privacyPolicy,
                    AppView.nmLanding,
                    CommandValue.SelectCommand,
                    null
                )
            )
            sdkAuthViewModel.handlePrivacy()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                StyledWithThemeAndExtras(imageRepository = imageRepository) {
                    N_SakuraTheme { theme ->
                        if (isKidsSdk) {
                            // collectAsState triggers recomposition each time kidsImageData emits
                            // a new Async state.
                            val imageState = kidsWelcomeViewModel.kidsImageData.collectAsState()
                            // Image data is only available once loading has succeeded
                            val image = when (imageState.value) {
                                is Async.Success -> (imageState.value as Async.Success<KidsImageUrlData>)()
                                is Async.Loading, is Async.Fail, Async.Uninitialized -> null
                            }
                            // Null while loading, failed or uninitialized; KidsWelcomeUi then gets
                            // a null imageUrl alongside defaultBillboardUrl.
                            val bgImg = image?.imageUrl
                            // onImageLoaded reports the load result with the trackingInfo of the
                            // image resolved in this composition, or null when there was none.
                            KidsWelcomeUi(
                                onNextClick = {
                                    kidsWelcomeLogger.onNextButtonClick(activity as NetflixActivity)
                                    sdkAuthViewModel.handleWelcomeCta()
                                    dismiss()
                                },
                                onPrivacyClick = {
                                    kidsWelcomeLogger.onPrivacyClick()
                                    sdkAuthViewModel.handlePrivacy()
                                },
                                imageUrl = bgImg,
                                defaultUrl = kidsWelcomeViewModel.defaultBillboardUrl,
                                onImageLoaded = { success ->
                                    kidsWelcomeLogger.onServerImageLoad(
                                        success,
                                        image?.trackingInfo
                                    )
                                }
                            )
                        } else {
                            WelcomeScreen.renderWelcomeContent(onNext = onWelcomeCta, onPrivacy = onPrivacyCta)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isKidsSdk) {
            // Only the standard dialog is resized, because the kids window is already
            // MATCH_PARENT. This passes 95 as the width percentage and 360 as the padding in dp.
            setWidthPercent(WIDTH_PERCENTAGE_FOR_DIALOG, PADDING_IN_DP_FOR_DIALOG)
        }
    }

    companion object {
        const val TAG: String = ""
        private val WIDTH_PERCENTAGE_FOR_DIALOG = 95
        private val PADDING_IN_DP_FOR_DIALOG = 360
    }
}
