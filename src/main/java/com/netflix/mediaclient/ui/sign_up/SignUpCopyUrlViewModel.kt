/*
 * Backs a sign-up screen that offers a link to copy or open. When no link data is passed in, init
 * loads it once from the auth repository on the IO dispatcher, with the loading flag raised around
 * that call. A second loop fetches an auto-login token every refresh interval and turns it into
 * the copy URL, falling back to the base URL on failure. Button taps and a confirmed membership go
 * out as one-shot events, while the share and trial flags are read from the SDK config on each
 * access.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.util.UrlBuilder
import com.netflix.nfgsdk.internal.api.ResponseStatus
import com.netflix.nfgsdk.internal.api.token.AutoLoginTokenRequest
import com.netflix.nfgsdk.internal.graphql.data.type.LinkHandling
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SignUpCopyUrlViewModel(
    app: Application,
    private val sdkAuthRepository: AuthRepository,
    private val userAgent: UserAgent?,
    private val sdkConfig: SdkConfigAgent?,
    copyLink: CopyLinkData?
) : AndroidViewModel(app) {
    /**
     * Starts from the passed link data; when that is null, init replaces this value with the
     * fetched model.
     */
    private val _uiModel = MutableStateFlow(copyLink.toUiModel())
    internal val uiModel: StateFlow<CopyLinkUiModel> = _uiModel.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    internal val loadingUiModel = _loadingState.asStateFlow()

    /**
     * Null until the first token fetch finishes; after that it holds either the tokenized URL or
     * the base URL.
     */
    internal val _copyUrl = MutableStateFlow<String?>(null)
    val copyUrl = _copyUrl.asStateFlow()

    /**
     * Events are not replayed, so a new collector does not receive an event that was already
     * delivered; the extra buffer lets tryEmit succeed while collectors are subscribed.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    internal val events = _events.asSharedFlow()

    init {
        if (copyLink == null) {
            _loadingState.update { true }
            // The loading flag is set before the launch so the screen shows loading at once; both
            // flows are then written back on Main.
            viewModelScope.launch(Dispatchers.IO) {
                val model = sdkAuthRepository.signupRegisteredGuest2Member()
                    .flowState?.mode?.modeFields
                    ?.onNGPSignupCopyLinkMode
                    .toData()
                    .toUiModel()
                withContext(Dispatchers.Main) {
                    _uiModel.value = model
                    _loadingState.update { false }
                }
            }
        }

        // Keep refreshing the auto-login token while the scope is active
        viewModelScope.launch {
            // The first fetch runs at once, then one runs every interval; clearing the view model
            // cancels the scope, which stops the loop and interrupts the delay.
            while (isActive) {
                fetchToken()
                Log.d("nf_copy_url", "Refreshed token")
                delay(TOKEN_REFRESH_INTERVAL)
            }
        }
    }

    private suspend fun createAutoLoginToken(agent: UserAgent?): AutoLoginTokenRequest.Result {
        // A null agent yields Unknown status with no token, which fetchToken treats as a failure
        // and answers with the base URL.
        agent ?: return AutoLoginTokenRequest.Result(ResponseStatus.Unknown, null)
        return AutoLoginTokenRequest(agent, ParentalGateResult.ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK).execute()
    }

    private fun computeUrl(token: String?): String {
        return UrlBuilder.buildUrl(UrlBuilder.baseUrl(getApplication<Application>()), token, isDeepLink = false)
    }

    private suspend fun fetchToken() = withContext(Dispatchers.IO) {
        // The agent comes from the platform provider, not from the constructor's userAgent.
        val agent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)

        val res = createAutoLoginToken(agent)
        withContext(Dispatchers.Main) {
            _copyUrl.update {
                // For example, Ok with a blank token falls back to the base URL, and Ok with a
                // non-blank token gives the built URL.
                if (res.status() == ResponseStatus.Ok && !res.token().isNullOrBlank()) {
                    computeUrl(res.token())
                } else {
                    Log.d("nf_copy_url", "Failed to create auto login token: ${res.status()} using fallback.")
                    UrlBuilder.baseUrl(getApplication<Application>())
                }
            }
        }
    }

    fun onSignOutClick() {
        _events.tryEmit(Event.SignOutClick)
    }

    suspend fun refreshProfile() {
        val user = withContext(Dispatchers.IO) {
            userAgent?.refreshProfiles(false)
        }

        // A null userAgent, user or membership status passes null to UserType.isMember.
        val isRegistered = UserType.isMember(
            user?.accountData?.user?.getMembershipStatus()?.let {
                UserType.from(it)
            }
        )
        if (!isRegistered) return
        withContext(Dispatchers.Main) {
            // Unlike tryEmit, emit suspends until there is buffer room, so this event is not
            // dropped.
            _events.emit(Event.MemberRegistered)
        }
    }

    fun onDoItLaterClick() {
        _events.tryEmit(Event.DoItLaterClick)
    }

    val canFollowLinks: Boolean
        get() = sdkConfig?.shareAction == LinkHandling.WEBVIEW
    /**
     * COPY or WEBVIEW both allow copying, but only WEBVIEW allows following; a null config leaves
     * both false.
     */
    val canCopyUrl: Boolean
        get() = sdkConfig?.shareAction == LinkHandling.COPY || canFollowLinks
    val isFreeTrial: Boolean
        get() = sdkConfig?.gameTrialStatus == NGP_GameTrialStatus.ACTIVE

    val isMember: Boolean
        get() = UserType.isMember(userAgent?.userType)

    fun onLinkClicked() {
        // The return inside the argument exits before tryEmit while the URL is still null.
        if (!canFollowLinks) return
        _events.tryEmit(
            Event.OpenLink(
                copyUrl.value ?: return
            )
        )
    }

    private companion object {
        /** How often the sign-up link's auto-login token is made anew, before the last one expires. */
        val TOKEN_REFRESH_INTERVAL = 5.minutes
    }
}
