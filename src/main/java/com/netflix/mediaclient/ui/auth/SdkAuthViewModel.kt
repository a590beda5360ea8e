/*
 * Drives a sign-in and sign-up screen sequence by turning public handle* calls and repository
 * results into Event values sent through navigateTo, while saving the AuthFlow each navigation
 * leads to in the SavedStateHandle under KEY_STATE_AUTH_FLOW. Network work goes through
 * AuthRepository on the IO dispatcher, and login, register and confirm results reach
 * handleLoginResponse or handleRegisterResponse. Those save the returned SignupFlowState as JSON
 * under KEY_STATE_FLOW_STATE and choose the next screen from its mode fields. The flow-key,
 * order-confirm, returning-account and copy-link getters read that JSON back, so they return null
 * until a response has been stored. populateAuthFlowStatus picks the first screen, and the
 * back-press settings it changes are carried into later LOGIN and REGISTER destinations.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserLocaleResolver as UserLocaleRepository
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.SdkAuthActivity.Companion.UpsellSourceType
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.COPY_URL
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.END_TRIAL
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.LOGIN
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.NONE
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.PROFILES_GATE
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.REGISTER
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.SIGN_UP
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.WEB_BROWSER
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow.WELCOME
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.sign_up.CopyLinkData
import com.netflix.mediaclient.ui.sign_up.toData
import com.netflix.mediaclient.util.CoroutineUtil
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.GsonProvider as GsonUtil
import com.netflix.mediaclient.service.user.LanguagePreferences.Language as UserLocale
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Repository calls run on ioDispatcher and event emission runs on defaultDispatcher. Both are
 * constructor parameters that default to the standard coroutine dispatchers.
 */
class SdkAuthViewModel(
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    companion object {}

    /**
     * Every destination is Parcelable so it can be stored in the SavedStateHandle. WEB_BROWSER is
     * a data class and compares by url, while LOGIN, REGISTER and SIGN_UP are plain classes and
     * compare by identity.
     */
    sealed class AuthFlow : Parcelable {
        @Parcelize
        object WELCOME : AuthFlow()

        @Parcelize
        object END_TRIAL : AuthFlow()

        /**
         * The back-press setting travels with the destination, so the login screen can hand it
         * back to handleLoginBack.
         */
        @Parcelize
        class LOGIN(
            val loginBackPressFlow: LoginBackPressFlow,
            val upsellSourceType: UpsellSourceType? = null,
        ) : AuthFlow()

        @Parcelize
        object PROFILES_GATE : AuthFlow()

        /**
         * prepopulateEmail is only set through handleTrial; the other REGISTER destinations built
         * here leave it null.
         */
        @Parcelize
        class REGISTER(
            val registerBackPressFlow: RegisterBackPressFlow,
            val prepopulateEmail: String? = null,
        ) : AuthFlow()

        @Parcelize
        object COPY_URL : AuthFlow()

        @Parcelize
        object CONFIRM_TRIAL : AuthFlow()

        @Parcelize
        object ACCOUNT_FOUND : AuthFlow()

        @Parcelize
        data class WEB_BROWSER(val url: String? = null) : AuthFlow()

        @Parcelize
        class SIGN_UP(
            val upsellSourceType: UpsellSourceType
        ) : AuthFlow()

        @Parcelize
        object NONE : AuthFlow()

        @Parcelize
        object HANDLE_CREATION : AuthFlow()
    }

    /**
     * One-shot messages to the screen, delivered through navigateTo rather than through LiveData.
     */
    sealed class Event {
        data class ShowError(
            val status: Status,
            val destination: AuthFlow
        ) : Event()

        data class ShowServerError(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val destination: AuthFlow
        ) : Event()

        /**
         * This is the only Event that is also Parcelable. It carries the entered email and
         * password so a follow-up action can reuse them.
         */
        @Parcelize
        data class ShowServerErrorWithChoice(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val dismissAction: String?,
            val secondaryAction: String?,
            val emailToPass: String?,
            val pwdToPass: String?,
            val destination: AuthFlow
        ) : Event(), Parcelable

        data class NavigateTo(
            val destination: AuthFlow
        ) : Event()

        object FinishWithSuccess : Event()

        data class ShowPinDialog(
            val profile: UserProfile
        ) : Event()

        object ShowLoading : Event()
    }

    /**
     * The agent is resolved on first access and is null when the platform or its agent provider is
     * absent. If a provider exists but returns no UserAgent, requireNotNull throws on that first
     * access.
     */
    private val userAgent by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.agentProvider?.let {
            requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent
        }
    }

    private val sdkConfigAgent by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.agentProvider?.let {
            requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
        }
    }

    private val deviceAuthAgent by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.agentProvider?.let {
            requireNotNull(it.getAgent(DeviceAuthAgent::class.java)) as DeviceAuthAgent
        }
    }

    /**
     * Asks the resolver singleton on every call; nothing is cached in the view model.
     */
    fun getCurrentAppLocale(context: Context): UserLocale =
        UserLocaleRepository.getInstance(context).userLocale

    private val gson = GsonUtil.gson

    /**
     * Created with no replay and no buffer: emitEvent waits for a collector, so an event sent while
     * nothing collects (such as the first navigation, sent from onCreate) is held until the screen
     * collects it.
     */
    private val navigateChannel = MutableSharedFlow<Event>()
    /**
     * Read-only view of navigateChannel; the screen collects this to receive every Event.
     */
    val navigateTo: SharedFlow<Event> get() = navigateChannel

    private val profilesLiveData = MutableLiveData<List<UserProfile>>()

    /**
     * Holds the last list posted by handleResponse, already filtered of kids profiles.
     */
    val profiles: LiveData<List<UserProfile>> get() = profilesLiveData

    private val countriesLiveData = MutableLiveData<List<PhoneCode>>()
    val countries: LiveData<List<PhoneCode>> get() = countriesLiveData

    private val currentCountryCodeLiveData = MutableLiveData<PhoneCode>()
    val currentCountryCode: LiveData<PhoneCode> get() = currentCountryCodeLiveData

    /**
     * Posted on every fetchRegistrationConfig call, including the one made from init.
     */
    private val registrationConfigLiveData = MutableLiveData<AuthRepository.FetchRegistrationConfigResult>()
    val registrationConfig: LiveData<AuthRepository.FetchRegistrationConfigResult> get() = registrationConfigLiveData

    /**
     * Current back-press settings, copied into each new LOGIN or REGISTER destination at the time
     * it is built. Changing them later does not alter destinations that were already emitted.
     */
    private var loginBackPressFlow = LoginBackPressFlow.NONE
    private var registerBackPressFlow = RegisterBackPressFlow.BACK_TO_LOGIN

    /**
     * Fixed on first read. It is true only when the SDK config status is ACTIVE; a missing config
     * agent gives false.
     */
    val enableRegistration: Boolean by lazy {
        isRegistrationEnabled()
    }

    /**
     * Read once from the device auth agent; null if that agent or its ESN provider is unavailable.
     */
    val esn: String? by lazy {
        deviceAuthAgent?.esnProvider?.esn
    }

    val enableRegistrationInLoginFlow = true

    /**
     * Unlike isGuestModeEnabled, this is read from the config agent again on every call.
     */
    fun isClcsLoginEnabled() = sdkConfigAgent?.isCLCSLoginEnabled ?: false

    val isGuestModeEnabled: Boolean by lazy {
        sdkConfigAgent?.isGuestModeEnabled ?: false
    }

    /**
     * Set to true before each login, register and confirm request. handleLoginResponse and
     * handleRegisterResponse set it back to false as their last step.
     */
    private val isProcessing = AtomicBoolean(false)

    /**
     * Emits from its own coroutine so callers never suspend, including callers on the IO
     * dispatcher. The coroutine first waits until the screen collects.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch(defaultDispatcher + CoroutineUtil.coroutineContext) {
            navigateChannel.subscriptionCount.first { it > 0 }
            navigateChannel.emit(event)
        }
    }

    /**
     * Parses the saved JSON on every call. Gson writes a null flow state as the text "null", which
     * parses back to null, so both a missing key and a saved null give null here.
     */
    private fun signupFlowState(): SignupFlowState? =
        savedStateHandle.get<String>("KEY_STATE_FLOW_STATE")?.let { json ->
            gson.fromJson(json, SignupFlowState::class.java)
        }

    /**
     * The fetch runs on the IO dispatcher, and the result is handed to handleResponse on that same
     * thread.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            val result = authRepository.fetchProfilesList()
            handleResponse(result.status, result.profiles)
        }
    }

    // Kids profiles are left out of the list
    private fun handleResponse(status: Status, profiles: List<UserProfile>) {
        // The check is an equality test against CommonStatus.FAILURE, so other unsuccessful
        // statuses still fall through and post the list.
        if (CommonStatus.FAILURE == status) {
            emitEvent(Event.ShowError(status = status, destination = PROFILES_GATE))
            return
        }
        // postValue is used because this runs off the main thread. If several posts land before
        // the main thread runs, observers see only the last one.
        profilesLiveData.postValue(profiles.filter { !it.isKidsProfile })
    }

    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            handleRefreshProfilesResponse(authRepository.refreshProfilesList())
        }
    }

    /**
     * A successful refresh closes the auth screen. Any other status shows an error whose
     * destination is the profiles gate.
     */
    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess) {
            emitEvent(Event.FinishWithSuccess)
            return
        }
        emitEvent(Event.ShowError(status = status, destination = PROFILES_GATE))
    }

    private fun isRegistrationEnabled(): Boolean =
        sdkConfigAgent?.status == NGP_GameTrialStatus.ACTIVE

    /**
     * onFetched runs inside the IO coroutine, after the LiveData post has been queued, so it is
     * not called on the main thread.
     */
    internal fun fetchRegistrationConfig(
        onFetched: (result: AuthRepository.FetchRegistrationConfigResult) -> Unit = {}
    ) {
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            val res = authRepository.fetchRegistrationConfig()
            registrationConfigLiveData.postValue(res)
            onFetched(res)
        }
    }

    fun fetchLoginConfig() {
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            // A null config or an empty country list leaves both countries and the selected code
            // untouched. Otherwise the default phone code becomes the current selection.
            authRepository.getLoginCLCSConfig()?.let { config ->
                if (config.countries.isNotEmpty()) {
                    countriesLiveData.postValue(config.countries)
                    handleCountryCodeSelected(config.defaultCountryPhoneCode)
                }
            }
        }
    }

    /**
     * The navigation is emitted before the flow is saved. The emit runs in its own coroutine, so
     * the save here does not wait for delivery.
     */
    fun handlePrivacy(url: String?) {
        emitEvent(
            Event.NavigateTo(destination = WEB_BROWSER(url = url))
        )
        savedStateHandle.set("KEY_STATE_AUTH_FLOW", WEB_BROWSER(url = url))
    }

    fun handleTerms(url: String?) {
        emitEvent(
            Event.NavigateTo(destination = WEB_BROWSER(url = url))
        )
        savedStateHandle.set("KEY_STATE_AUTH_FLOW", WEB_BROWSER(url = url))
    }

    /**
     * The LOGIN destination takes the current loginBackPressFlow. For example, after
     * populateAuthFlowStatus sets BACK_TO_FINISH, back from this login finishes the screen instead
     * of doing nothing.
     */
    fun handleLogin(upsellSourceType: UpsellSourceType? = null) {
        emitEvent(
            Event.NavigateTo(
                destination = LOGIN(
                    loginBackPressFlow,
                    upsellSourceType
                )
            )
        )
        savedStateHandle.set(
            "KEY_STATE_AUTH_FLOW",
            LOGIN(
                loginBackPressFlow,
                upsellSourceType
            )
        )
    }

    /**
     * BACK_TO_WELCOME_GUEST stays set after this call, so every later LOGIN destination built from
     * the field also returns to WELCOME on back.
     */
    fun handleLoginFromWelcomeGuest() {
        loginBackPressFlow = LoginBackPressFlow.BACK_TO_WELCOME_GUEST
        emitEvent(Event.NavigateTo(LOGIN(loginBackPressFlow)))
        savedStateHandle["KEY_STATE_AUTH_FLOW"] = LOGIN(loginBackPressFlow)
    }

    /**
     * registerBackPressFlow starts as BACK_TO_LOGIN and becomes BACK_TO_FINISH only in the
     * goToUpsellRegister branch of populateAuthFlowStatus.
     */
    fun handleTrial(prepopulateEmail: String? = null) {
        val flow = REGISTER(
            registerBackPressFlow,
            prepopulateEmail = prepopulateEmail
        )
        emitEvent(
            Event.NavigateTo(flow)
        )
        savedStateHandle.set(
            "KEY_STATE_AUTH_FLOW",
            flow
        )
    }

    /**
     * The message always uses the generic unknown-failure strings, and the status code is shown
     * only as its text form. NONE as the destination asks for no screen change after the error.
     */
    fun handleSignUpFailure(context: Context, status: StatusCode?) {
        emitEvent(
            Event.ShowServerError(
                title = context.getString(R.string.error_login_failure_unknown_title),
                message = context.getString(R.string.error_login_failure_unknown_message),
                errorCode = status?.toString(),
                destination = NONE
            )
        )
    }

    /**
     * The same SIGN_UP instance is not reused for the saved state; a second one with equal
     * contents is stored.
     */
    fun handleSignUp(upsellSignUpSourceType: UpsellSourceType) {
        emitEvent(Event.NavigateTo(SIGN_UP(upsellSourceType = upsellSignUpSourceType)))
        savedStateHandle.set("KEY_STATE_AUTH_FLOW", SIGN_UP(upsellSourceType = upsellSignUpSourceType))
    }

    /**
     * Runs on the IO dispatcher after login. The flow state is saved first, even on failure, so
     * the getters reflect this response.
     */
    fun handleLoginResponse(status: Status, flowState: SignupFlowState?) {
        savedStateHandle["KEY_STATE_FLOW_STATE"] = gson.toJson(flowState)
        val modeFields = flowState?.step?.modeFields
        // A failed login that still reports a returning account goes straight to ACCOUNT_FOUND and
        // leaves through this return, before the reset of isProcessing at the end.
        if (!status.isSuccess) {
            if (modeFields?.onNGPSignupReturningAccountMode != null) {
                emitEvent(Event.NavigateTo(ACCOUNT_FOUND))
                savedStateHandle.set("KEY_STATE_AUTH_FLOW", ACCOUNT_FOUND)
                return
            }
        }
        // On success a flow-state error takes priority over the mode fields. For example, a
        // success with a null flow state has no error and no returning account, so it lands on
        // PROFILES_GATE.
        if (status.isSuccess) {
            // This error path shows a server error that points back to REGISTER, but it does not
            // change the saved auth flow.
            val registerWithChoice = flowState?.error
            if (registerWithChoice != null) {
                emitEvent(
                    Event.ShowServerError(
                        title = registerWithChoice.detail?.localized?.text?.value,
                        message = registerWithChoice.detail?.messageHolder?.messageInfo?.value,
                        errorCode = registerWithChoice.detail?.code,
                        destination = REGISTER(registerBackPressFlow)
                    )
                )
            } else if (modeFields?.onNGPSignupReturningAccountMode != null) {
                emitEvent(Event.NavigateTo(ACCOUNT_FOUND))
                savedStateHandle.set("KEY_STATE_AUTH_FLOW", ACCOUNT_FOUND)
            } else {
                emitEvent(Event.NavigateTo(PROFILES_GATE))
                savedStateHandle.set("KEY_STATE_AUTH_FLOW", PROFILES_GATE)
            }
        } else {
            Log.d("SdkAuthViewModel", "nf_login handleLoginResponse flowState: $flowState")
            // Any other failure shows the status and points back to LOGIN with the current
            // back-press setting.
            val flow: AuthFlow = LOGIN(loginBackPressFlow)
            emitEvent(
                Event.ShowError(
                    status = status,
                    destination = flow
                )
            )
        }
        isProcessing.set(false)
    }

    fun login(loginParams: LoginParams) {
        // Set before the coroutine starts, so it is already true when this method returns.
        isProcessing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            val flowResult = authRepository.login(loginParams)
            handleLoginResponse(flowResult.status, flowResult.flowState)
        }
    }

    // Registration
    private fun handleRegisterResponse(status: Status, flowState: SignupFlowState?) {
        // Shared by confirmAccountFound, confirmTrial, the register submit path and
        // populateAuthFlowStatus. The first non-null mode field, checked in the order below, picks
        // the destination, and each navigating branch saves the same flow it emits.
        savedStateHandle["KEY_STATE_FLOW_STATE"] = gson.toJson(flowState)
        val modeFields = flowState?.step?.modeFields
        if (status.isSuccess) {
            if (modeFields?.onNGPSignupRegistrationMode != null) {
                emitEvent(
                    Event.NavigateTo(
                        destination = REGISTER(registerBackPressFlow)
                    )
                )

                savedStateHandle.set(
                    "KEY_STATE_AUTH_FLOW",
                    REGISTER(registerBackPressFlow)
                )
            } else if (modeFields?.onNGPSignupOrderConfirmMode != null) {
                // Order-confirm mode only logs, so no event is sent and the saved auth flow stays
                // as it was.
                Log.w("SdkAuthViewModel", "handleRegisterResponse: onNGPSignupOrderConfirmMode not null, should never happen")
            } else if (modeFields?.onNGPSignupLoggerMode != null) {
                // Logger mode sends a registered guest to COPY_URL. Any other user type, including
                // a missing user agent, goes to PROFILES_GATE.
                if (userAgent?.userType == UserType.REGISTERED_GUEST) {
                    emitEvent(
                        Event.NavigateTo(
                            destination = COPY_URL
                        )
                    )
                    savedStateHandle.set("KEY_STATE_AUTH_FLOW", COPY_URL)
                } else {
                    emitEvent(
                        Event.NavigateTo(
                            destination = PROFILES_GATE
                        )
                    )
                    savedStateHandle.set("KEY_STATE_AUTH_FLOW", PROFILES_GATE)
                }
            } else if (modeFields?.onNGPSignupReturningAccountMode != null) {
                emitEvent(
                    Event.NavigateTo(
                        destination = ACCOUNT_FOUND
                    )
                )
                savedStateHandle.set("KEY_STATE_AUTH_FLOW", ACCOUNT_FOUND)
            } else if (modeFields?.onNGPSignupAccountConfirmMode != null) {
                emitEvent(
                    Event.NavigateTo(
                        destination = CONFIRM_TRIAL
                    )
                )
                savedStateHandle.set("KEY_STATE_AUTH_FLOW", CONFIRM_TRIAL)
            } else if (modeFields?.onNGPSignupCopyLinkMode != null) {
                emitEvent(
                    Event.NavigateTo(
                        destination = COPY_URL
                    )
                )
                savedStateHandle.set("KEY_STATE_AUTH_FLOW", COPY_URL)
            } else {
                // With no recognised mode field there is no navigation either, only the log line.
                Log.w("SdkAuthViewModel", "handleRegisterResponse: ${flowState?.step?.name}, should never happen")
            }
        } else {
            // A failed status ignores the mode fields and shows the error with REGISTER as the
            // destination.
            emitEvent(
                Event.ShowError(
                    status = status,
                    destination = REGISTER(registerBackPressFlow)
                )
            )
        }
        isProcessing.set(false)
    }

    /**
     * A flow-state error is checked before the status. Only a response with no error continues to
     * handleRegisterResponse.
     */
    private fun handleRegisterSubmitResponse(
        status: Status,
        inputFields: NGPSignupRegistrationInputFields,
        flowState: SignupFlowState?
    ) {
        // Saved even when an error is then shown, so getFlowKey returns this response's key on
        // retry.
        savedStateHandle["KEY_STATE_FLOW_STATE"] = gson.toJson(flowState)
        val signupError = flowState?.error
        if (signupError != null) {
            // An existing account gets a choice dialog that carries the entered credentials along
            if (signupError.data.code?.equals("ACCOUNT_ALREADY_EXISTS", ignoreCase = true) == true) {
                // The code is matched without regard to case. The dialog reports
                // CommonStatus.ACCOUNT_EXISTS's code name rather than the server's code, and the
                // email and password are null when the input fields left them unset.
                emitEvent(
                    Event.ShowServerErrorWithChoice(
                        title = signupError.detail?.localized?.text?.value,
                        message = signupError.detail?.messageHolder?.messageInfo?.value,
                        errorCode = CommonStatus.ACCOUNT_EXISTS.statusCode.name,
                        dismissAction = signupError.detail?.dismissAction?.label?.text?.value,
                        secondaryAction = signupError.detail?.secondaryAction?.label?.text?.value,
                        emailToPass = inputFields.email.getOrNull(),
                        pwdToPass = inputFields.password.getOrNull(),
                        destination = REGISTER(registerBackPressFlow)
                    )
                )
                return
            }
            emitEvent(
                Event.ShowServerError(
                    title = signupError.detail?.localized?.text?.value,
                    message = signupError.detail?.messageHolder?.messageInfo?.value,
                    errorCode = signupError.detail?.code,
                    destination = REGISTER(registerBackPressFlow)
                )
            )
            return
        }
        // Only this path reaches handleRegisterResponse, where isProcessing is cleared.
        handleRegisterResponse(status, flowState)
    }

    /**
     * The same inputFields are passed on to the response handler so the existing-account dialog
     * can reuse the entered credentials.
     */
    fun register(flowKey: String, inputFields: NGPSignupRegistrationInputFields) {
        isProcessing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            val flowResult = authRepository.register(flowKey, inputFields)
            handleRegisterSubmitResponse(flowResult.status, inputFields, flowResult.flowState)
        }
    }

    /**
     * Runs at construction, after the property initialisers declared above it. The LiveData fields
     * and the channel therefore exist before these coroutines can touch them, and moving this
     * block above them would break that order.
     */
    init {
        fetchLoginConfig()
        fetchRegistrationConfig()
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            // The startup work receives this coroutine as its scope, so it is cancelled together
            // with the view model.
            authRepository.startup(this)
        }
    }

    fun handleCountryCodeSelected(code: PhoneCode) {
        currentCountryCodeLiveData.postValue(code)
    }

    /**
     * Null until a flow state has been saved, or when the saved state has no flow key.
     */
    fun getFlowKey(): String? = signupFlowState()?.flowKey

    fun getOrderConfirm(): ModeFields.OnNGPSignupAccountConfirmMode? =
        signupFlowState()?.step?.modeFields?.onNGPSignupAccountConfirmMode

    /**
     * The repository is given the application context rather than the caller's context.
     */
    fun handleTrialOverContinue(context: Context) {
        authRepository.endOfTrialAccepted(context.applicationContext)
        emitEvent(Event.NavigateTo(destination = LOGIN(loginBackPressFlow)))
        savedStateHandle.set("KEY_STATE_AUTH_FLOW", LOGIN(loginBackPressFlow))
    }

    /**
     * The callback is invoked on the IO dispatcher thread, not the main thread.
     */
    fun isProfileReadyToUse(callback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            callback.invoke(authRepository.isProfileReadyToUse())
        }
    }

    /**
     * Both confirm calls reuse handleRegisterResponse, so their results are routed by the same
     * mode-field table as a registration.
     */
    fun handleConfirmAccountFound(flowKey: String) {
        isProcessing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            val flowResult = authRepository.confirmAccountFound(flowKey)
            handleRegisterResponse(flowResult.status, flowResult.flowState)
        }
    }

    fun handleConfirmTrial(flowKey: String, inputFields: NGPSignupAccountConfirmInputFields) {
        isProcessing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            val flowResult = authRepository.confirmTrial(flowKey, inputFields)
            handleRegisterResponse(flowResult.status, flowResult.flowState)
        }
    }

    fun getReturningAccount(): ModeFields.OnNGPSignupReturningAccountMode? = signupFlowState()?.step?.modeFields?.onNGPSignupReturningAccountMode

    /**
     * The saved auth flow is cleared before the repository call. The destination that follows is
     * emitted but not saved.
     */
    fun handleSignOut() {
        savedStateHandle.set<AuthFlow?>("KEY_STATE_AUTH_FLOW", null)
        viewModelScope.launch(ioDispatcher + CoroutineUtil.coroutineContext) {
            val res = authRepository.signOut()
            emitEvent(
                Event.NavigateTo(destination = res.flow)
            )
        }
    }

    /**
     * BACK_TO_LOGIN reopens login with the current login back-press setting. BACK_TO_FINISH
     * finishes and clears the saved flow, so a new start goes through populateAuthFlowStatus's
     * fresh-start branch.
     */
    fun handleRegisterBack(registerBackPressFlow: RegisterBackPressFlow) {
        when (registerBackPressFlow) {
            RegisterBackPressFlow.BACK_TO_LOGIN -> {
                emitEvent(Event.NavigateTo(destination = LOGIN(loginBackPressFlow)))
                savedStateHandle.set("KEY_STATE_AUTH_FLOW", LOGIN(loginBackPressFlow))
            }

            RegisterBackPressFlow.BACK_TO_FINISH -> {
                emitEvent(Event.FinishWithSuccess)
                savedStateHandle.set<AuthFlow?>("KEY_STATE_AUTH_FLOW", null)
            }
        }
    }

    /**
     * Only BACK_TO_WELCOME_GUEST and BACK_TO_FINISH lead anywhere.
     */
    fun handleLoginBack(loginBackPressFlow: LoginBackPressFlow) {
        when (loginBackPressFlow) {
            LoginBackPressFlow.BACK_TO_WELCOME_GUEST -> {
                val flow = WELCOME
                emitEvent(Event.NavigateTo(destination = flow))
                savedStateHandle.set("KEY_STATE_AUTH_FLOW", flow)
            }

            LoginBackPressFlow.BACK_TO_FINISH -> {
                emitEvent(
                    Event.FinishWithSuccess
                )
                savedStateHandle.set<AuthFlow?>("KEY_STATE_AUTH_FLOW", null)
            }

            // NONE, the initial setting, and BACK_TO_DISMISS send no event and leave the saved
            // flow unchanged.
            LoginBackPressFlow.NONE -> { }

            LoginBackPressFlow.BACK_TO_DISMISS -> { }
        }
    }

    fun shouldShowAccountTransfer() = authRepository.shouldShowAccountTransfer()

    /**
     * Returns true when a navigation was emitted and false when none was. None of these branches
     * changes the saved auth flow.
     */
    fun handleCopyUrlDismiss(): Boolean {
        return when (userAgent?.userState) {
            // A missing user agent gives a null state and is treated like NotSignedIn, which
            // returns to WELCOME.
            null, UserAgent.UserState.NotSignedIn -> {
                emitEvent(Event.NavigateTo(destination = WELCOME))
                true
            }

            UserAgent.UserState.SignedInForceSelectProfile -> {
                emitEvent(Event.NavigateTo(destination = PROFILES_GATE))
                true
            }

            UserAgent.UserState.SignedInAwaitTos -> {
                emitEvent(Event.NavigateTo(destination = CONFIRM_TRIAL))
                true
            }

            // A fully signed-in user gets no event here, and the false result leaves the next step
            // to the caller.
            UserAgent.UserState.SignedIn -> false

            UserAgent.UserState.SignedInAwaitFinishSignup -> {
                emitEvent(Event.NavigateTo(destination = PROFILES_GATE))
                true
            }
        }
    }

    /**
     * Reads the copy-link mode from the saved flow state; the result is null when no state is
     * saved.
     */
    fun getCopyLinkData(): CopyLinkData? = signupFlowState()?.step?.modeFields?.onNGPSignupCopyLinkMode.toData()

    /**
     * Chooses the first screen. At most one flag is expected, and the first true one in the order
     * profile gate, sign-in upsell, sign-up upsell, upsell register, confirm trial wins.
     */
    fun populateAuthFlowStatus(
        context: Context,
        goToProfileGate: Boolean,
        upsellSignInSourceType: UpsellSourceType?,
        upsellSignUpSourceType: UpsellSourceType?,
        goToUpsellRegister: Boolean,
        goToConfirmTrial: Boolean,
    ) {
        Log.d(
            "SdkAuthViewModel", "populateAuthFlowStatus goToProfileGate: $goToProfileGate," +
                    " upsellSignInSourceType: $upsellSignInSourceType, upsellSignUpSourceType: $upsellSignUpSourceType," +
                    " goToUpsellRegister: $goToUpsellRegister, goToConfirmTrial: $goToConfirmTrial," +
                    " savedStateHandle: $savedStateHandle"
        )
        // Each entry is true when its flag is set or its source type is non-null.
        val flagsList = listOf(
            goToProfileGate,
            upsellSignInSourceType != null,
            upsellSignUpSourceType != null,
            goToUpsellRegister,
            goToConfirmTrial
        )
        val numTrue = flagsList.count { it }
        // In a debug build more than one flag throws. Otherwise a warning is logged and the when
        // below still applies its order. For example, goToProfileGate and goToConfirmTrial both
        // true gives PROFILES_GATE.
        if (numTrue > 1) {
            if (DebugUtils.isDebugBuild()) {
                throw IllegalArgumentException("Only one of the boolean flags should be true.")
            } else {
                Log.w("SdkAuthViewModel", "Only one of the boolean flags should be true.")
            }
        }

        when {
            // A direct navigation that does not touch either back-press setting.
            goToProfileGate -> {
                emitEvent(Event.NavigateTo(destination = PROFILES_GATE))
                savedStateHandle.set("KEY_STATE_AUTH_FLOW", PROFILES_GATE)
            }

            // BACK_TO_FINISH is set before handleLogin, because the LOGIN destination copies the
            // field when it is built.
            upsellSignInSourceType != null -> {
                loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
                handleLogin(upsellSignInSourceType)
            }

            upsellSignUpSourceType != null -> {
                loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
                handleSignUp(upsellSignUpSourceType)
            }

            goToUpsellRegister -> {
                registerBackPressFlow = RegisterBackPressFlow.BACK_TO_FINISH
                handleTrial()
            }

            // The last stored signup state is replayed as a success. If there is none, nothing is
            // emitted.
            goToConfirmTrial -> {
                val flowState = authRepository.fetchLastSignupFlowState()
                Log.d(
                    "SdkAuthViewModel",
                    "goToConfirmTrial is true, flowState: $flowState"
                )
                flowState?.let {
                    handleRegisterResponse(CommonStatus.OK, it)
                }
            }

            else -> {
                // Runs only when no auth flow is saved, as on a fresh start or after a finish or
                // sign-out cleared it. With a saved flow, this method emits nothing.
                if (savedStateHandle.get<AuthFlow>("KEY_STATE_AUTH_FLOW") == null) {
                    // A stored signup state takes priority and resumes through the same mode-field
                    // routing as a live response.
                    val flowState = authRepository.fetchLastSignupFlowState()
                    flowState?.let {
                        handleRegisterResponse(CommonStatus.OK, it)
                    } ?: run {
                        // Without a stored state, the end-of-trial check chooses between END_TRIAL
                        // and WELCOME, and the choice is saved.
                        val destination = if (authRepository.isEndOfTrial(context)) END_TRIAL else WELCOME
                        emitEvent(Event.NavigateTo(destination = destination))
                        savedStateHandle.set("KEY_STATE_AUTH_FLOW", destination)
                    }
                }
            }
        }
    }
}
