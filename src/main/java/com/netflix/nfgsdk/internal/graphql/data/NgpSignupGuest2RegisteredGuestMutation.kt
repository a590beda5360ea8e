/*
 * Defines an Apollo GraphQL mutation that moves a signup flow from a non-registered guest to a
 * registered guest, submitting the flow key and registration fields. After the variables are
 * serialized and the document is sent, the response adapter builds Data. Its payload carries a
 * signupFlowState fragment describing the next step: its mode, texts, inputs, consents and any
 * error. The locale variable never reaches the mutation field itself; only the localized-string
 * fragments use it, so it sets the language of the returned texts.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupGuest2RegisteredGuestMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupGuest2RegisteredGuestMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpSignupGuest2RegisteredGuestMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * flowKey and fields are required by the document's non-null declarations, while locale may be
 * null because it is declared as plain String.
 */
public data class NgpSignupGuest2RegisteredGuestMutation(
  public val flowKey: String,
  public val fields: NGPSignupRegistrationInputFields,
  public val locale: String?,
) : Mutation<NgpSignupGuest2RegisteredGuestMutation.Data> {
  override fun id(): String = "0c17f0f8-7762-4a75-8ae2-70b60319da8a"

  override fun document(): String = documentString()

  override fun name(): String = "NgpSignupGuest2RegisteredGuest"

  override fun adapter(): Adapter<Data> = NgpSignupGuest2RegisteredGuestMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    session: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    NgpSignupGuest2RegisteredGuestMutation_VariablesAdapter.serializeVariables(writer, this, session)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(
      NgpSignupGuest2RegisteredGuestMutationSelections.root()
  ).build()

  public data class Data(
    public val ngpNonRegisteredGuestToRegisteredGuest: NgpNonRegisteredGuestToRegisteredGuest?,
  ) : Mutation.Data

  public data class NgpNonRegisteredGuestToRegisteredGuest(
    public val __typename: String,
    public val signupFlowState: SignupFlowState,
  )

  public companion object {
    /**
     * The text contains the operation plus every fragment it reaches. signupFlowState spreads
     * modeFields, which uses inline fragments keyed on the concrete mode type: registration, order
     * confirm, active membership, returning account, account confirm and copy link. modeFields in
     * turn spreads locValue, locFormattedValue, textInputConfig and consentFields. Each fragment
     * must stay in this string, since a spread with no definition fails server validation.
     * locFormattedValue asks for HTML format, so descriptions in the returning-account and
     * account-confirm modes come back as markup.
     */
    public fun documentString(): String = """
      |mutation NgpSignupGuest2RegisteredGuest(${'$'}flowKey: String!, ${'$'}fields: NGPSignupRegistrationInputFields!, ${'$'}locale: String) { ngpNonRegisteredGuestToRegisteredGuest(flowKey: ${'$'}flowKey, fields: ${'$'}fields) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }
      """.trimMargin()
  }
}
