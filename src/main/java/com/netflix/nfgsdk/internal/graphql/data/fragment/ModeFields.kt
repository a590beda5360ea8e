/*
 * Holds the display data of one signup screen as the GraphQL response returns it. Each mode class
 * groups the texts, inputs, consent items, links and buttons that its screen shows, and almost all
 * of them are nullable. Those fields are built from the small wrappers at the bottom, each of
 * which pairs a __typename with fragment data such as LocValue, TextInputConfig or ConsentFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The modeFields fragment on NGPSignupMode, as the signup documents select it: the signup step's
 * mode, one of the inline fragments below by its __typename (the others are null).
 */
data class ModeFields(
    val __typename: String,
    val onNGPSignupRegistrationMode: OnNGPSignupRegistrationMode?,
    val onNGPSignupOrderConfirmMode: OnNGPSignupOrderConfirmMode?,
    val onNGPSignupMembershipActiveMode: OnNGPSignupMembershipActiveMode?,
    val onNGPSignupReturningAccountMode: OnNGPSignupReturningAccountMode?,
    val onNGPSignupAccountConfirmMode: OnNGPSignupAccountConfirmMode?,
    val onNGPSignupCopyLinkMode: OnNGPSignupCopyLinkMode?,
) : Fragment.Data {
    /**
     * The registration screen has email and password inputs, consent items, a submit button, a
     * privacy link and footer lines, and any of them may be null.
     */
    data class OnNGPSignupRegistrationMode(
        val title: Localized?,
        val description: Localized?,
        val email: TextInput?,
        val password: TextInput?,
        val consents: List<ConsentItem>?,
        val submit: Button?,
        val privacyStatementURL: String?,
        val footerLines: List<Localized>?,
    ) : Fragment.Data

    data class OnNGPSignupOrderConfirmMode(val title: Localized?) : Fragment.Data

    /**
     * This is the only mode whose content field is non-null, though both fields of its Account may
     * still be null.
     */
    data class OnNGPSignupMembershipActiveMode(val account: Account) : Fragment.Data

    data class Account(val ownerGuid: String?, val isNonMember: Boolean?)

    /**
     * `continue` is in backticks because continue is a Kotlin keyword. Its description is
     * formatted text, not a plain Localized.
     */
    data class OnNGPSignupReturningAccountMode(
        val title: Localized?,
        val description: LocalizedFormatted?,
        val `continue`: Button?,
    ) : Fragment.Data

    /**
     * One PrimaryConsent comes before the further consent items, next to the terms and privacy
     * links and the accept button.
     */
    data class OnNGPSignupAccountConfirmMode(
        val title: Localized?,
        val description: LocalizedFormatted?,
        val disclaimer: Localized?,
        val primaryConsent: PrimaryConsent?,
        val consents: List<ConsentItem>?,
        val termsOfUseURL: String?,
        val privacyStatementURL: String?,
        val footerLines: List<Localized>?,
        val accept: Button?,
    ) : Fragment.Data

    /**
     * Every text on this screen is a Localized wrapper, and planFeatures pairs an icon string with
     * a description.
     */
    data class OnNGPSignupCopyLinkMode(
        val title: Localized?,
        val description: Localized?,
        val planFeatures: List<PlanFeature>?,
        val copyLinkInstruction: Localized?,
        val copyLink: Localized?,
        val deferCopyLink: Localized?,
        val signOut: Localized?,
    ) : Fragment.Data

    data class PlanFeature(val icon: String?, val description: Localized?)

    /** A localized string (the locValue fragment). */
    data class Localized(val __typename: String, val locValue: LocValue)

    /** A localized formatted string (the locFormattedValue fragment: its value in HTML). */
    data class LocalizedFormatted(val __typename: String, val locFormattedValue: LocFormattedValue)

    data class LocFormattedValue(val value: String?) : Fragment.Data

    /**
     * TextInput, ConsentItem and PrimaryConsent each wrap fragment data with the __typename of the
     * object it came from. The two consent classes share ConsentFields.
     */
    data class TextInput(val __typename: String, val textInputConfig: TextInputConfig)

    data class ConsentItem(val __typename: String, val consentFields: ConsentFields)

    data class PrimaryConsent(val __typename: String, val consentFields: ConsentFields)

    /**
     * A button carries nothing but its nullable label.
     */
    data class Button(val label: Localized?)
}
