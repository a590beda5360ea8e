/*
 * Thin extension properties and functions that let the auth screens read platform, config and
 * GraphQL getters under their own names. Each one forwards to the getter it wraps and keeps no
 * state or cache, so every read asks the underlying object again. The only logic is in two places.
 * The country lookup turns an empty country into null. The login-configuration helper adapts the
 * user agent's callback interface into a lambda.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.user.LanguagePreferences
import com.netflix.mediaclient.service.user.UserLocaleResolver
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/*
 * The names under which the sign-in screens read values that the platform and the signup flow
 * state hold under other names.
 */

/** The platform's agents. */
val NetflixPlatformImpl.agentProvider: AgentRepository get() = getAgentRepository()

/**
 * Read from the config agent on every access; nothing is stored here.
 */
val SdkConfigAgent.isCLCSLoginEnabled: Boolean get() = isClcsLoginEnabled()

val SdkConfigAgent.isGuestModeEnabled: Boolean get() = isGuestEnabled()

/** The game's trial status. */
val SdkConfigAgent.status: NGP_GameTrialStatus get() = getGameTrialStatus()

val EsnProvider.esn: String get() = getEsn()

/** The locale that the screens show in. */
val UserLocaleResolver.userLocale: LanguagePreferences.Language get() = resolve()

/**
 * Locale.getCountry returns an empty string when no country is set, and ifEmpty maps that to null.
 * A language-only locale such as plain "en" therefore yields null rather than "".
 */
val LanguagePreferences.Language.country: String? get() = locale.country.ifEmpty { null }

/** The step of a signup flow is its mode. */
val SignupFlowState.step: SignupFlowState.Mode get() = mode

/**
 * The step's name is its mode's typename, so comparing names compares the concrete mode type.
 */
val SignupFlowState.Mode.name: String get() = typename

/** The mode after a registration that signed the account in: its membership is active. */
val ModeFields.onNGPSignupLoggerMode: ModeFields.OnNGPSignupMembershipActiveMode? get() = onNGPSignupMembershipActiveMode

/** A signup error's detail is its alert; its data is the error itself, whose code is the reason. */
val SignupFlowState.Error.detail: SignupFlowState.Alert? get() = alert

/**
 * Returns the receiver itself, so error.data.code and error.code read the same reason.
 */
val SignupFlowState.Error.data: SignupFlowState.Error get() = this

/**
 * Gives the reason's raw string rather than its enum constant.
 */
val SignupFlowState.Error.code: String? get() = reason.rawValue

val SignupFlowState.Alert.localized: SignupFlowState.Title? get() = title

val SignupFlowState.Alert.messageHolder: SignupFlowState.Message? get() = message

val SignupFlowState.Alert.code: String? get() = errorCode

/**
 * Titles, messages and both label types all carry their text as a LocValue, whose string is read
 * through LocValue.text.
 */
val SignupFlowState.Title.text: LocValue get() = locValue

val SignupFlowState.Message.messageInfo: LocValue get() = locValue

val SignupFlowState.Label.text: LocValue get() = locValue

val SignupFlowState.Label1.text: LocValue get() = locValue

/** The configuration checks that the auth screen runs before it navigates. */
fun com.netflix.mediaclient.util.GameConfigurationChecks.Companion.create(context: android.content.Context) = get(context)

/**
 * Runs the configuration checks against the activity; onValid is passed through to check, which
 * decides when to call it.
 */
fun com.netflix.mediaclient.util.GameConfigurationChecks.runChecked(
    activity: com.netflix.mediaclient.ui.NetflixActivity,
    onValid: () -> Unit,
) = check(activity, onValid)

/** The copy-link step's data, for the copy-link screen. */
val SdkAuthViewModel.copyLinkData get() = getCopyLinkData()

/** The SDK's default clock. */
val com.netflix.games.internal.Clock.Default: com.netflix.games.internal.Clock get() = DEFAULT

/** The login configuration, with its reCAPTCHA settings, as the reCAPTCHA request reads it. */
val com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data.loginConfiguration
    get() = ngpLoginConfiguration

/**
 * Together with loginConfiguration and timeout, this lets the reCAPTCHA request read
 * data.loginConfiguration.recaptchaConfig.timeout.
 */
val com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.LoginConfiguration.recaptchaConfig
    get() = recaptchaConfiguration

/**
 * The value is in milliseconds, as the wrapped field's name says; for example, 5000 is five
 * seconds.
 */
val com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.RecaptchaConfiguration.timeout: Int
    get() = timeoutMs

/**
 * The login configuration for [gameId], handed to [onConfig] once it arrives; a failed fetch is
 * logged and [onConfig] is not called.
 */
fun com.netflix.mediaclient.service.user.UserAgent.getNgpLoginConfiguration(
    gameId: String?,
    onConfig: (com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data) -> Unit,
) = getNgpLoginConfiguration(gameId, object : com.netflix.mediaclient.service.user.UserAgent.NgpLoginConfigCallback {
    override fun onLoginConfigSuccess(response: com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data) =
        onConfig(response)

    // Failure only logs the status code under the nf_recaptcha tag. A caller waiting on onConfig
    // is never called back and must not depend on it.
    override fun onLoginConfigFail(res: com.netflix.mediaclient.android.app.Status) {
        com.netflix.mediaclient.Log.w("nf_recaptcha", "login configuration failed: ${res.statusCode}")
    }
})

/** The flow key and the returning-account step of the signup flow, as the dialogs read them. */
val SdkAuthViewModel.flowKey: String? get() = getFlowKey()

val SdkAuthViewModel.returningAccount: ModeFields.OnNGPSignupReturningAccountMode? get() = getReturningAccount()

val SdkAuthViewModel.orderConfirm: ModeFields.OnNGPSignupAccountConfirmMode? get() = getOrderConfirm()

/** The returning-account step's button. */
val ModeFields.OnNGPSignupReturningAccountMode.primaryAction: ModeFields.Button? get() = `continue`

/** A localized text of the signup steps and its value. */
val ModeFields.Localized.localizedText: LocValue get() = locValue

/**
 * Formatted texts wrap a LocFormattedValue instead of a LocValue; both expose their string as
 * text, which may be null.
 */
val ModeFields.LocalizedFormatted.formattedText: ModeFields.LocFormattedValue get() = locFormattedValue

val LocValue.text: String? get() = value

val ModeFields.LocFormattedValue.text: String? get() = value
