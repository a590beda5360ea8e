/*
 * Defines an Apollo GraphQL mutation that sends a signup options object and an optional locale,
 * and reads back an ngpSignupInit result carrying a signup flow state. Apollo calls
 * serializeVariables to write the two constructor values as variables, sends the text from
 * document(), and parses the reply with the response adapter into Data and NgpSignupInit.
 * rootField() gives the same selection tree in compiled form, rooted at the schema's Mutation
 * type. Equality and hashing depend only on the two variables, so two instances built from equal
 * arguments count as the same request.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRegistrationConfigurationMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRegistrationConfigurationMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpRegistrationConfigurationMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressiveRequestListener as NGPSignupOptions

class NgpRegistrationConfigurationMutation(
  val options: NGPSignupOptions,
  val locale: String?
) : Mutation<NgpRegistrationConfigurationMutation.Data> {
  /**
   * Fixed identifier for the operation; it ignores options and locale, so every instance returns
   * the same value.
   */
  override fun id(): String = "13db40ac-1ed4-4685-9a03-e77de269594e"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpRegistrationConfiguration"

  /**
   * Writing is delegated to the generated variables adapter, which receives this instance and
   * reads options and locale from it.
   */
  override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    NgpRegistrationConfigurationMutation_VariablesAdapter.serializeVariables(writer, this, adapters)
  }

  /**
   * obj() wraps the generated object adapter so that a JSON object in the response is read into a
   * Data value.
   */
  override fun adapter(): Adapter<Data> = NgpRegistrationConfigurationMutation_ResponseAdapter.Data.obj()

  /**
   * Root field named data, typed as the schema's Mutation type, with the generated selections that
   * match the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(NgpRegistrationConfigurationMutationSelections.root()).build()

  /**
   * Compares only the variables, so an identity match short-circuits and any other type is
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpRegistrationConfigurationMutation) return false
    if (options != other.options) return false
    if (locale != other.locale) return false
    return true
  }

  /**
   * Kept consistent with equals; a null locale adds 0, so for example options hash 5 with no
   * locale gives 31 * 5 = 155.
   */
  override fun hashCode(): Int {
    var result = options.hashCode()
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "NgpRegistrationConfigurationMutation(options=$options, locale=$locale)"

  /**
   * ngpSignupInit is nullable, so a null field in the response parses to Data(null) rather than
   * failing.
   */
  data class Data(
    val ngpSignupInit: NgpSignupInit?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpSignupInit != other.ngpSignupInit) return false
      return true
    }

    /**
     * Returns 0 when ngpSignupInit is null, matching two Data(null) values being equal.
     */
    override fun hashCode(): Int = ngpSignupInit?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpSignupInit=$ngpSignupInit)"
  }

  /**
   * Both values come from the same response object: __typename is the concrete GraphQL type, and
   * signupFlowState is that object read through the signupFlowState fragment.
   */
  data class NgpSignupInit(
    val __typename: String,
    val signupFlowState: SignupFlowState
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSignupInit) return false
      if (__typename != other.__typename) return false
      if (signupFlowState != other.signupFlowState) return false
      return true
    }

    /**
     * Same 31-based combination as the outer class; here neither field is nullable, so there is no
     * null branch.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + signupFlowState.hashCode()
      return result
    }

    override fun toString(): String =
      "NgpSignupInit(__typename=$__typename, signupFlowState=$signupFlowState)"
  }

  /**
   * The getter concatenates the pieces on each access; fragments are joined with two leading
   * spaces. $locale, declared once on the mutation, is used inside the locValue and
   * locFormattedValue fragments, which every localized text in the reply goes through.
   */
  companion object {
    // GraphQL document of this operation; the '$' signs are GraphQL variables, not string templates
    val OPERATION_DOCUMENT: String
      get() =
        "mutation NgpRegistrationConfiguration(\$options: NGPSignupOptions!, \$locale: String) { ngpSignupInit(options: \$options) { __typename ...signupFlowState } }" +
        "  fragment locValue on LocalizedString { value(locale: \$locale) }" +
        "  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }" +
        "  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }" +
        "  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }" +
        "  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }" +
        "  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
