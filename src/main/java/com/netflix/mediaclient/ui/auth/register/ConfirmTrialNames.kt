/*
 * Renames fields of the generated signup GraphQL types to the names the trial confirmation uses.
 * It also builds the consent acceptance that goes back to the server. Every property reads one
 * generated field, so nullability follows the generated type. checked is the server's pre-checked
 * default, not what the player later picks.
 */
package com.netflix.mediaclient.ui.auth.register

import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance

/*
 * The names under which the trial confirmation reads the account-confirm step of the signup flow.
 */

/** The session of the next button that led here; ended when the confirmation opens. */
object NextButtonSessionIdHolder {
    /**
     * Process-wide mutable state with no synchronisation; null means no session id is held.
     */
    var sessionId: Long? = null
}

/** A consent as the confirmation sends it back: its key and whether the player checked it. */
fun ConsentInputField(key: String, checked: Boolean) = AcquisitionConsentAcceptance(consentKey = key, accepted = checked)

/**
 * Primary and listed consents both lead to the same ConsentFields, so one reader serves either
 * kind.
 */
val ModeFields.PrimaryConsent.detail: ConsentFields get() = consentFields

val ModeFields.ConsentItem.detail: ConsentFields get() = consentFields

val ConsentFields.key: String get() = consentKey

val ConsentFields.checked: Boolean get() = isPreChecked

val ConsentFields.Label.text: LocValue get() = locValue

val ModeFields.Localized.text: LocValue get() = locValue

val ModeFields.OnNGPSignupAccountConfirmMode.subtitle: ModeFields.LocalizedFormatted? get() = description

val ModeFields.LocalizedFormatted.body: ModeFields.LocFormattedValue get() = locFormattedValue

val ModeFields.LocFormattedValue.text: String? get() = value

val ModeFields.OnNGPSignupAccountConfirmMode.legal: ModeFields.Localized? get() = disclaimer

val ModeFields.OnNGPSignupAccountConfirmMode.primaryLabel: ModeFields.Button? get() = accept

val ModeFields.Button.content: ModeFields.Localized? get() = label

val ModeFields.OnNGPSignupAccountConfirmMode.legalItems: List<ModeFields.Localized>? get() = footerLines

val ModeFields.OnNGPSignupAccountConfirmMode.privacy: String? get() = privacyStatementURL

val ModeFields.OnNGPSignupAccountConfirmMode.terms: String? get() = termsOfUseURL

val ModeFields.OnNGPSignupAccountConfirmMode.consentItems: List<ModeFields.ConsentItem>? get() = consents
