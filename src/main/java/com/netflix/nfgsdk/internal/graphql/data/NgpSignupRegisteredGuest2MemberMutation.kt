/*
 * Defines a GraphQL mutation for Apollo that turns a registered guest into the current member and
 * returns the resulting signup flow state. It supplies Apollo with the operation id, name and full
 * query text, writes its one locale variable through MutationSerializer, and reads responses
 * through the Data adapter into Data and NgpRegisteredGuestToCurrentMember. rootField binds the
 * response to the schema's Mutation type and to the root selections. The single locale value
 * reaches every localized field, because each locValue and locFormattedValue fragment in the
 * document reads $locale.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.MutationAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.MutationSerializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpSignupRegisteredGuest2MemberSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * locale is nullable because the document declares $locale as an optional String rather than
 * String!.
 */
data class NgpSignupRegisteredGuest2MemberMutation(
  val locale: String?,
) : Mutation<NgpSignupRegisteredGuest2MemberMutation.Data> {
  /**
   * This id lets Apollo identify the operation without sending the full document text when
   * persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the Data field adapter so that it reads a JSON object, and the Data it parses is
   * what callers receive.
   */
  override fun adapter(): Adapter<Data> = MutationAdapters.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The serializer receives this instance and takes the variable values from its properties.
    MutationSerializer.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(NgpSignupRegisteredGuest2MemberSelections.rootSelections())
      .build()

  /**
   * The root field is nullable, so a response that carries null for it still parses, and callers
   * must check it before use.
   */
  data class Data(
    val ngpRegisteredGuestToCurrentMember: NgpRegisteredGuestToCurrentMember?,
  ) : Mutation.Data

  /**
   * __typename is read because the document asks for it next to the signupFlowState fragment,
   * whose fields are parsed into the shared SignupFlowState type.
   */
  data class NgpRegisteredGuestToCurrentMember(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  )

  companion object {
    const val OPERATION_ID: String = "4ea6ba9e-88b0-41d7-8fe3-3157a520a836"

    const val OPERATION_NAME: String = "NgpSignupRegisteredGuest2Member"

    /**
     * In this raw string, ${'$'} produces a literal dollar sign, since a bare $locale would be
     * read as a Kotlin template; the getter rebuilds the text on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation NgpSignupRegisteredGuest2Member(${'$'}locale: String) { ngpRegisteredGuestToCurrentMember(options: { locale: ${'$'}locale } ) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"""
  }
}
