/*
 * Builds the static tree of Apollo compiled selections for a fragment on the signup mode types,
 * once, when the object is initialized. The public fields list selects __typename and then one
 * type-conditioned fragment for each concrete mode, taking that fragment's selections from a
 * private list declared above it. No text node is spelled out here. Each localized string, text
 * input, consent or formatted string pairs __typename with a fragment whose sub-fields come from
 * MetricFragment, TextInputConfigurationSelections, ConsentSelections or
 * FormattedStringSelections. Kotlin runs object property initializers top to bottom, so a list
 * must be declared before any list that reads it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsent
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionTextInputConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.Button
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Guid
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.PlanFeature
import com.netflix.nfgsdk.internal.graphql.data.type.PlanFeatureIcon

// Compiled selection sets for the fragments on the NGP signup mode types.
object SignupModeSelections {
    /**
     * __typename is selected beside the fragment so that each returned string's concrete type can
     * be matched against the fragment's list of possible types before MetricFragment.fields
     * applies. The same two-entry shape recurs for description, submit label, footer lines and the
     * order-confirm title.
     */
    private val titleSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())

    /**
     * Same content as titleSelections but a separate list instance, so editing one leaves the
     * other unchanged. A change meant for every localized-string node has to be made in each copy,
     * including the inline copies in the later mode lists.
     */
    private val descriptionSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())

    /**
     * The AcquisitionTextInputConfiguration condition lists only that one type as possible, and
     * the node takes its sub-fields from TextInputConfigurationSelections.fields.
     */
    private val emailSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("AcquisitionTextInputConfiguration", listOf("AcquisitionTextInputConfiguration")).selections(TextInputConfigurationSelections.fields).build())

    /**
     * Same shape as emailSelections, kept as its own list, so a change to one does not reach the
     * other.
     */
    private val passwordSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("AcquisitionTextInputConfiguration", listOf("AcquisitionTextInputConfiguration")).selections(TextInputConfigurationSelections.fields).build())

    /**
     * Applied to each element of consents, which is typed as a nullable list of non-null
     * AcquisitionConsent. The list itself may be absent, but its items are not expected to be
     * null.
     */
    private val consentsSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("AcquisitionConsent", listOf("AcquisitionConsent")).selections(ConsentSelections.fields).build())

    private val submitLabelSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())

    /**
     * Button gets no __typename or fragment at this level: submit selects only label, and the
     * __typename plus fragment pair sits one level down in submitLabelSelections.
     */
    private val submitSelections: List<CompiledSelection> = listOf(CompiledField.Builder("label", LocalizedString.type).selections(submitLabelSelections).build())

    /**
     * Applied to each element of footerLines, which, like consents, is a nullable list whose items
     * are non-null.
     */
    private val footerLinesSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())

    /**
     * The order of entries here is the order of the compiled selections for
     * NGPSignupRegistrationMode. privacyStatementURL is the only leaf: a nullable String with no
     * sub-selections. Only consents and footerLines are lists, and in both the list may be null
     * but its items may not, as in [LocalizedString!] for footerLines.
     */
    private val registrationModeFields: List<CompiledSelection> = listOf(CompiledField.Builder("title", LocalizedString.type).selections(titleSelections).build(), CompiledField.Builder("description", LocalizedString.type).selections(descriptionSelections).build(), CompiledField.Builder("email", AcquisitionTextInputConfiguration.type).selections(emailSelections).build(), CompiledField.Builder("password", AcquisitionTextInputConfiguration.type).selections(passwordSelections).build(), CompiledField.Builder("consents", AcquisitionConsent.type.notNull().list()).selections(consentsSelections).build(), CompiledField.Builder("submit", Button.type).selections(submitSelections).build(), CompiledField.Builder("privacyStatementURL", GraphQLString.type).build(), CompiledField.Builder("footerLines", LocalizedString.type.notNull().list()).selections(footerLinesSelections).build())

    /**
     * Another copy of the LocalizedString pattern, used by the order-confirm mode.
     */
    private val orderConfirmTitleSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())

    /**
     * The order-confirm mode selects nothing but its title.
     */
    private val orderConfirmModeFields: List<CompiledSelection> = listOf(CompiledField.Builder("title", LocalizedString.type).selections(orderConfirmTitleSelections).build())

    /**
     * ownerGuid is a non-null Guid. isNonMember is a nullable Boolean, so a missing value reads as
     * null rather than false.
     */
    private val accountSelections: List<CompiledSelection> = listOf(CompiledField.Builder("ownerGuid", Guid.type.notNull()).build(), CompiledField.Builder("isNonMember", GraphQLBoolean.type).build())

    /**
     * account is declared non-null, unlike every other mode-level field in this object, so the
     * parsed data expects it to be present whenever this mode matches.
     */
    private val membershipActiveModeFields: List<CompiledSelection> = listOf(CompiledField.Builder("account", Account.type.notNull()).selections(accountSelections).build())

    /**
     * Unlike the registration lists, these sub-selections are built inline. description here is a
     * LocalizedFormattedString, matched against three possible types and filled from
     * FormattedStringSelections.fields. title and the continue button's label use the
     * LocalizedString pattern.
     */
    private val returningAccountModeFields: List<CompiledSelection> = listOf(CompiledField.Builder("title", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build(), CompiledField.Builder("description", LocalizedFormattedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedFormattedString", listOf("CLCSLegacyMessagingFormattedCopy", "GrowthLocalizedFormattedString", "ObelixFormattedString")).selections(FormattedStringSelections.fields).build())).build(), CompiledField.Builder("continue", Button.type).selections(listOf(CompiledField.Builder("label", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build())).build())

    /**
     * The largest mode. primaryConsent is a single nullable consent and consents is a nullable
     * list of non-null consents, and both read ConsentSelections.fields. termsOfUseURL and
     * privacyStatementURL are plain nullable Strings, and accept selects only a label, in the same
     * way as submit.
     */
    private val accountConfirmModeFields: List<CompiledSelection> = listOf(CompiledField.Builder("title", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build(), CompiledField.Builder("description", LocalizedFormattedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedFormattedString", listOf("CLCSLegacyMessagingFormattedCopy", "GrowthLocalizedFormattedString", "ObelixFormattedString")).selections(FormattedStringSelections.fields).build())).build(), CompiledField.Builder("disclaimer", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build(), CompiledField.Builder("primaryConsent", AcquisitionConsent.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("AcquisitionConsent", listOf("AcquisitionConsent")).selections(ConsentSelections.fields).build())).build(), CompiledField.Builder("consents", AcquisitionConsent.type.notNull().list()).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("AcquisitionConsent", listOf("AcquisitionConsent")).selections(ConsentSelections.fields).build())).build(), CompiledField.Builder("termsOfUseURL", GraphQLString.type).build(), CompiledField.Builder("privacyStatementURL", GraphQLString.type).build(), CompiledField.Builder("footerLines", LocalizedString.type.notNull().list()).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build(), CompiledField.Builder("accept", Button.type).selections(listOf(CompiledField.Builder("label", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build())).build())

    /**
     * Each planFeatures item selects icon as a PlanFeatureIcon with no sub-selections, which makes
     * it a leaf, plus a localized description. Every other field here (title, description,
     * copyLinkInstruction, copyLink, deferCopyLink, signOut) is a LocalizedString using the same
     * inline pattern.
     */
    private val copyLinkModeFields: List<CompiledSelection> = listOf(CompiledField.Builder("title", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build(), CompiledField.Builder("description", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build(), CompiledField.Builder("planFeatures", PlanFeature.type.notNull().list()).selections(listOf(CompiledField.Builder("icon", PlanFeatureIcon.type).build(), CompiledField.Builder("description", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build())).build(), CompiledField.Builder("copyLinkInstruction", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build(), CompiledField.Builder("copyLink", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build(), CompiledField.Builder("deferCopyLink", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build(), CompiledField.Builder("signOut", LocalizedString.type).selections(listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(MetricFragment.fields).build())).build())

    @JvmStatic
    @get:JvmName("fields")
    val fields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("NGPSignupRegistrationMode", listOf("NGPSignupRegistrationMode")).selections(registrationModeFields).build(), CompiledFragment.Builder("NGPSignupOrderConfirmMode", listOf("NGPSignupOrderConfirmMode")).selections(orderConfirmModeFields).build(), CompiledFragment.Builder("NGPSignupMembershipActiveMode", listOf("NGPSignupMembershipActiveMode")).selections(membershipActiveModeFields).build(), CompiledFragment.Builder("NGPSignupReturningAccountMode", listOf("NGPSignupReturningAccountMode")).selections(returningAccountModeFields).build(), CompiledFragment.Builder("NGPSignupAccountConfirmMode", listOf("NGPSignupAccountConfirmMode")).selections(accountConfirmModeFields).build(), CompiledFragment.Builder("NGPSignupCopyLinkMode", listOf("NGPSignupCopyLinkMode")).selections(copyLinkModeFields).build())

}
