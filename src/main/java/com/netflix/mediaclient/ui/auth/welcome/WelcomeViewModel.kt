/*
 * Loads the welcome screen's text, images and games logo into a state flow, and turns the screen's
 * UI events into one-shot navigation events or guest account creation. Events enter through
 * uiEventHandler and are routed by type: welcome, base dialog or corporate info. Results leave
 * through navigateTo posts and through StateFlows for progress, error and the screen model.
 * corpInfo is filled only by fetchWelcomeGuestAssets, so the corporate info click does nothing
 * until that fetch has finished.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.ApplicationHolder as AppContextHolder
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoUiEvent
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoUiModel
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestCl
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestClImpl
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R as NfgsdkResources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The guest logger and the IO dispatcher have defaults, so only the repository must be supplied.
 */
class WelcomeViewModel(
    private val authRepository: AuthRepository,
    private val welcomeGuestCl: WelcomeGuestCl = WelcomeGuestClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Null until the login config fetch converts the corporate information. The corporate info
     * click checks it before navigating.
     */
    var corpInfo: CorpInfoUiModel? = null
        private set

    /**
     * Navigation targets that are posted once through navigateTo for the hosting screen to act on.
     */
    sealed interface Event {
        data class ShowUrl(val url: String) : Event

        data object ShowHelp : Event

        data object ShowPrivacy : Event

        data object ShowSignIn : Event

        data object FinishWithSuccessAsGuest : Event

        data object ShowCorpInfo : Event
    }

    private val sdkConfigAgentLazy =
        lazy {
            loadSdkConfigAgent()
        }
    /**
     * Filled with postValue throughout, so it can be posted from the IO coroutine as well as from
     * the main thread.
     */
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * Reading .value here forces the lazy load during construction. The flag is false when the
     * platform property is null and also when the agent reports false.
     */
    val showPlayAsGuest = sdkConfigAgentLazy.value?.isPlayAsGuestEnabled() ?: false

    private val mutableCreatingGuest = MutableStateFlow(false)
    val inProgressCreatingGuest: StateFlow<Boolean>
        get() = mutableCreatingGuest.asStateFlow()

    private val mutableShowErrorState = MutableStateFlow(ShowError(false))
    val showErrorState: StateFlow<ShowError>
        get() = mutableShowErrorState.asStateFlow()

    /**
     * Stays null until both fetch jobs in fetchWelcomeGuestAssets have finished.
     */
    private val mutableWelcomeUiModel = MutableStateFlow<WelcomeUiModel?>(null)
    val welcomeUiModel: StateFlow<WelcomeUiModel?>
        get() = mutableWelcomeUiModel

    /**
     * Every UI event goes through this handler, including the follow-up event re-dispatched after
     * an error dialog is closed.
     */
    val uiEventHandler =
        UiEventHandler {
            handleUiEvent(it)
        }

    /**
     * Defines logging behaviors related to UI events.
     */
    val clEventHandler: ClEventHandler by lazy { createClEventHandler() }

    private fun createClEventHandler(): ClEventHandler = WelcomeViewModelClEventHandler(this)

    /**
     * Routes by event family. Events that match no branch, and base events other than
     * CloseErrorDialog, are ignored.
     */
    private fun handleUiEvent(event: UiEvent) {
        if (event is WelcomeUiEvent) {
            when (event) {
                WelcomeUiEvent.OnPlayAsClicked -> {
                    // The session value is created before the network call and passed to the
                    // success log or the failure log, so both outcomes are tied to the same
                    // session.
                    val session = welcomeGuestCl.logPlayAsGuestSessionStart()
                    // Progress is set before the coroutine starts. In the code shown, only
                    // CloseErrorDialog sets it back to false, so a successful guest creation
                    // leaves it true.
                    mutableCreatingGuest.value = true
                    viewModelScope.launch(ioDispatcher) {
                        val result = authRepository.signupCreateGuestAccount()
                        // Success needs both an OK status and a non-null guest mode in the
                        // returned flow state. An OK status without guest mode falls into the
                        // error branch and reports OK's own status code.
                        if (result.status == CommonStatus.OK &&
                            result.flowState?.getMode()?.getModeFields()?.getGuestMode() != null
                        ) {
                            welcomeGuestCl.logPlayAsGuestCSessionSuccessful(session)
                            navigateTo.postValue(Event.FinishWithSuccessAsGuest)
                        } else {
                            welcomeGuestCl.logPlayAsGuestCSessionFailed(
                                session,
                                result.status
                                    .getStatusCode()
                                    .getValue()
                                    .toString(),
                            )
                            // The status code is shown in the error dialog. Progress stays true
                            // until the dialog is closed.
                            mutableShowErrorState.value =
                                ShowError(
                                    true,
                                    result.status
                                        .getStatusCode()
                                        .getValue(),
                                )
                        }
                    }
                }

                WelcomeUiEvent.OnSignInClicked -> {
                    welcomeGuestCl.logSignIn()
                    navigateTo.postValue(Event.ShowSignIn)
                }

                WelcomeUiEvent.OnCorpInfoClicked -> {
                    // This guard stops navigation to a corporate info screen that would have no
                    // model to show.
                    if (corpInfo == null) {
                        println("corp info is null")
                        return
                    }
                    navigateTo.postValue(Event.ShowCorpInfo)
                }

                WelcomeUiEvent.OnPrivacyClicked -> navigateTo.postValue(Event.ShowPrivacy)
            }
        } else if (event is BaseUiEvent) {
            when (event) {
                is BaseUiEvent.CloseErrorDialog -> {
                    // Clears the error and the progress flag first, then sends the optional
                    // follow-up event back through the same handler.
                    mutableShowErrorState.value = ShowError(false)
                    mutableCreatingGuest.value = false
                    event.uiEventOnClose?.let { uiEventHandler.onUiEvent(it) }
                }

                else -> Unit
            }
        } else if (event is CorpInfoUiEvent) {
            when (event) {
                CorpInfoUiEvent.OnHelpClicked -> navigateTo.postValue(Event.ShowHelp)
                is CorpInfoUiEvent.OnLinkClicked ->
                    navigateTo.postValue(
                        Event.ShowUrl(
                            event.url,
                        ),
                    )
            }
        }
    }

    /**
     * Returns null when the platform property is null. It throws IllegalArgumentException when the
     * registry exists but holds no SdkConfigAgent.
     */
    private fun loadSdkConfigAgent(): SdkConfigAgent? =
        NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.let { requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent }

    fun fetchWelcomeGuestAssets(context: Context) {
        // Two async jobs run at the same time on the IO dispatcher, and the model is published
        // only after both have finished.
        viewModelScope.launch(ioDispatcher) {
            val loginConfigJob =
                async {
                    val bgImage = NfgsdkResources.drawable.welcome_billboard
                    val result = authRepository.fetchLoginConfig()

                    val loginConfig = result.getConfig()
                    val messages = loginConfig?.getWelcomeStrings()
                    val logoUrl = result.getConfig()?.getImages()?.firstOrNull()?.getImage()?.getUrl()
                    // Each text falls back to a bundled string resource when the config, the
                    // welcome strings or that specific entry is missing.
                    val message =
                        messages?.getSignInMessage()?.getText()
                            ?: context.getString(NfgsdkResources.string.label_welcome_signin_message)
                    val playAsGuestCta =
                        messages?.getPlayAsGuestCta()?.getLabel()?.getText()
                            ?: context.getString(NfgsdkResources.string.guest_mode_play_as_guest_cta)
                    val signInCta =
                        messages?.getSignInCta()?.getLabel()?.getText()
                            ?: context.getString(NfgsdkResources.string.guest_mode_sign_in_cta)

                    val corpInfoVals = result.getConfig()?.getCorporateInformation()
                    // Side effect: corpInfo is assigned from the background coroutine while the
                    // model is being built.
                    corpInfo = toUiModel(corpInfoVals)
                    val corpInfoTitle = corpInfoVals?.getTitle()?.getText()

                    // The model is built without the games logo. The copy below adds that logo
                    // once the second job finishes.
                    WelcomeUiModel(
                        message,
                        playAsGuestCta,
                        signInCta,
                        null,
                        bgImage,
                        logoUrl,
                        corpInfoTitle = corpInfoTitle,
                    )
                }

            val netflixGamesLogoJob =
                async {
                    // A null or blank result, such as "" or "  ", is not saved. In that case the
                    // last saved value is returned, or null if nothing was ever saved.
                    val localJob: String? = authRepository.getLocalizedNetflixGamesLogo()
                    localJob?.let {
                        it.ifBlank { null }?.let { validUrl ->
                            // persist if valid
                            PreferenceUtils.putStringPref(
                                AppContextHolder.getContext(),
                                "netflixGameLogoUrlForDiscoveryMenu",
                                validUrl,
                            )
                            return@async validUrl
                        }
                    }
                    // otherwise use cached if present
                    PreferenceUtils.getStringPref(AppContextHolder.getContext(), "netflixGameLogoUrlForDiscoveryMenu", null)
                }
            // The login job is awaited first. An exception in either job cancels this coroutine,
            // and the model is then never published.
            val loginData = loginConfigJob.await()
            val netflixGameLogo = netflixGamesLogoJob.await()
            // Update the model with the fetched Netflix Games logo
            mutableWelcomeUiModel.value = loginData.copy(netflixGamesLogoUrl = netflixGameLogo)
        }
    }
}
