/*
 * Sends a request that continues the signup flow for a returning account, identified by flowKey,
 * and reads back the next signup flow state. serializeVariables writes flowKey and locale as
 * variables, the client sends document() or id(), and adapter() decodes the response into Data,
 * whose only payload is the SignupFlowState fragment. The document hard-codes isTrialOnly: true,
 * so no instance can send another value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupReturningAccountContinueMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupReturningAccountContinueMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.apollographql.apollo.api.json.JsonWriter

/**
 * flowKey must be non-null because $flowKey is declared String!; locale may be null since $locale
 * is optional.
 */
data class NgpSignupReturningAccountContinueMutation(
  public val flowKey: String,
  public val locale: String?,
) : Mutation<NgpSignupReturningAccountContinueMutation.Data> {
  /**
   * The same fixed identifier for every instance, regardless of flowKey or locale.
   */
  public override fun id(): String = "f823471e-9f0f-4e82-8bfc-5ca9094bd532"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes flowKey and locale through the variables adapter using the supplied custom scalar
   * adapters.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    NgpSignupReturningAccountContinueMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * The response adapter is wrapped by obj() so it reads the data object into Data.
   */
  public override fun adapter(): Adapter<Data> =
      NgpSignupReturningAccountContinueMutation_ResponseAdapter.Data.obj()

  /**
   * Compiled selections rooted at "data" on the Mutation type; they must match OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(
      com.netflix.nfgsdk.internal.graphql.data.selections.NgpSignupReturningAccountContinueMutationSelections.root
      ).build()

  /**
   * Null when the server returns no result for the continue field.
   */
  public data class Data(
    public val ngpSignupReturningAccountContinue: NgpSignupReturningAccountContinue?,
  ) : Mutation.Data

  /**
   * signupFlowState is non-null, and its mode may be any of the signup mode types matched in
   * modeFields.
   */
  public data class NgpSignupReturningAccountContinue(
    public val __typename: String,
    public val signupFlowState: SignupFlowState,
  )

  public companion object {
    /**
     * Holds the same fragments as the guest-account mutation except accountFields and
     * profileFields, so there is no $profileIconSize variable, and $locale is used only inside the
     * localized-value fragments.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupReturningAccountContinue(\$flowKey: String!, \$locale: String) { ngpSignupReturningAccountContinue(flowKey: \$flowKey, isTrialOnly: true) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"

    public const val OPERATION_NAME: String = "NgpSignupReturningAccountContinue"
  }
}
