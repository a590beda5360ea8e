/*
 * Sends a signup request that creates a guest account and reads back the resulting signup flow
 * state and, when the server sends one, the account with its profiles. An Apollo client calls
 * serializeVariables to write profileIconSize and locale as the operation variables, sends the
 * text from document() or the fixed id(), and decodes the response with adapter() into the nested
 * Data classes. The response must match the selections in OPERATION_DOCUMENT, which rootField
 * mirrors in compiled form, so changing one without the others breaks parsing.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupCreateGuestAccountMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupCreateGuestAccountMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Data class equality covers both properties, so two mutations with equal profileIconSize and
 * locale compare equal. locale may be null because $locale is declared optional in the document,
 * while profileIconSize fills the required ProfileIconSize! variable.
 */
data class NgpSignupCreateGuestAccountMutation(
  public val profileIconSize: ProfileIconSize,
  public val locale: String?,
) : Mutation<NgpSignupCreateGuestAccountMutation.Data> {
  /**
   * Returns a constant that does not depend on the constructor values, so every instance of this
   * mutation reports the same id.
   */
  public override fun id(): String = "911fc582-e38f-4906-8e59-d838167bb0b2"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which reads profileIconSize and locale from this instance
   * and writes them using the given custom scalar adapters.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    NgpSignupCreateGuestAccountMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object, turning the response's data object
   * into Data.
   */
  public override fun adapter(): Adapter<Data> =
      NgpSignupCreateGuestAccountMutation_ResponseAdapter.Data.obj()

  /**
   * Builds a field named "data" of the schema's Mutation type whose selections come from the
   * separate selections object; these must describe the same fields as OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(
      com.netflix.nfgsdk.internal.graphql.data.selections.NgpSignupCreateGuestAccountMutationSelections.root
      ).build()

  /**
   * ngpSignupGuestAccount is nullable, so callers must handle a response in which the server
   * returned no guest account result.
   */
  public data class Data(
    public val ngpSignupGuestAccount: NgpSignupGuestAccount?,
  ) : Mutation.Data

  /**
   * signupFlowState is non-null and holds the fields of the signupFlowState fragment; account is
   * null when the server sends none.
   */
  public data class NgpSignupGuestAccount(
    public val __typename: String,
    public val account: Account?,
    public val signupFlowState: SignupFlowState,
  )

  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  public companion object {
    /**
     * A getter returning one literal that holds the mutation plus every fragment it reaches
     * through signupFlowState and accountFields. $locale feeds both the options argument and each
     * localized value, and $profileIconSize is used only for the icon image size inside
     * profileFields.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupCreateGuestAccount(\$profileIconSize: ProfileIconSize!, \$locale: String) { ngpSignupGuestAccount(options: { locale: \$locale } ) { __typename ...signupFlowState account { __typename ...accountFields } } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"

    public const val OPERATION_NAME: String = "NgpSignupCreateGuestAccount"
  }
}
