/*
 * Describes one GraphQL mutation for Apollo. The operation id, name and query text come from the
 * companion object. The four constructor values become the request variables. The reply is read
 * into the nested Data, NgpSignupAccountConfirm and Account classes. Apollo calls
 * serializeVariables when it builds the request and adapter() when it parses the response, so the
 * Data tree is what the adapter has to fill. Equality and hashing go by value over the constructor
 * properties, so two instances with the same inputs compare as the same request.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveJson
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as getMetric
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize as BlockStatusAsync
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * flowKey and profileIconSize are declared String! and ProfileIconSize! in the document, so they
 * are non-null here; fields and locale are optional there and may be null.
 */
class Sysconf(
  val flowKey: String,
  val fields: NGPSignupAccountConfirmInputFields?,
  val profileIconSize: BlockStatusAsync,
  val locale: String?
) : Mutation<Sysconf.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * A new adapter for Data is built on each call and wrapped with Apollo's obj() to read the
   * response object.
   */
  override fun adapter(): Adapter<Data> = ReflectiveAdapter(Data::class.java).obj()

  // The compiled selections are read only by Apollo's normalized cache, which the SDK does not use.
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(emptyList()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Every variable is written by ReflectiveJson.writeMembers from this instance, and
    // customScalarAdapters and withDefaultValues are not passed on. The names written have to
    // match the $flowKey, $fields, $profileIconSize and $locale variables declared in
    // OPERATION_DOCUMENT.
    ReflectiveJson.writeMembers(writer, this)
  }

  /**
   * Holds the mutation's result object: its __typename, an optional account, and the
   * signupFlowState fragment that the document selects through the ...signupFlowState spread.
   */
  class NgpSignupAccountConfirm(
    val __typename: String,
    val account: Account?,
    val signupFlowState: SignupFlowState
  ) {
    override fun equals(other: Any?) = when {
      this === other -> true
      other is NgpSignupAccountConfirm -> this.__typename == other.__typename
          && this.account == other.account
          && this.signupFlowState == other.signupFlowState
      else -> false
    }

    /**
     * Combines the three fields with multiplier 31, and a null account counts as 0. For example,
     * hashes 1, null and 2 give 31 * (31 * 1 + 0) + 2 = 963.
     */
    override fun hashCode() = 31 * (
        31 * (
            __typename.hashCode()) + (if (account  == null) 0 else
              account.hashCode())) + signupFlowState.hashCode()

    override fun toString() =
        "NgpSignupAccountConfirm(__typename=$__typename, account=$account, "+
            "signupFlowState=$signupFlowState)"
  }

  /**
   * Keeps the accountFields fragment as one value, matching the ...accountFields spread under
   * account in the document.
   */
  class Account(
    val __typename: String,
    val accountFields: getMetric
  ) {
    override fun equals(other: Any?) = when {
      this === other -> true
      other is Account -> this.__typename == other.__typename && this.accountFields ==
          other.accountFields
      else -> false
    }

    /**
     * For example, a __typename hash of 5 and an accountFields hash of 7 give 31 * 5 + 7 = 162.
     */
    override fun hashCode() = 31 * (
        __typename.hashCode()) + accountFields.hashCode()

    override fun toString() =
        "Account(__typename=$__typename, accountFields=$accountFields)"
  }

  class Data(
    val ngpSignupAccountConfirm: NgpSignupAccountConfirm?
  ) : Mutation.Data {
    override fun equals(other: Any?) = when {
      this === other -> true
      other is Data -> this.ngpSignupAccountConfirm == other.ngpSignupAccountConfirm
      else -> false
    }

    /**
     * Kotlin's Any?.hashCode() gives 0 when ngpSignupAccountConfirm is null, so a Data with no
     * result still hashes.
     */
    override fun hashCode() =
        ngpSignupAccountConfirm.hashCode()

    override fun toString() = "Data(ngpSignupAccountConfirm=$ngpSignupAccountConfirm)"
  }

  override fun equals(other: Any?) = when {
    this === other -> true
    // Compares the same four properties that hashCode combines, so operations that are equal also
    // hash equally.
    other is Sysconf ->
      this.flowKey == other.flowKey
      && this.fields == other.fields
      && this.profileIconSize == other.profileIconSize
      && this.locale == other.locale
    else -> false
  }

  /**
   * Each null optional value counts as 0. For example, hashes 1, null, 2, null give 31 * (31 * (31
   * * 1 + 0) + 2) + 0 = 29853.
   */
  override fun hashCode() = 31 * (31 * (31 * (
      flowKey.hashCode()) + (if (fields  == null) 0 else
        fields.hashCode())) + profileIconSize.hashCode()) + (if (locale  == null) 0 else
          locale.hashCode())

  /**
   * Prints NgpSignupAccountConfirmMutation rather than the class name.
   */
  override fun toString() =
      "NgpSignupAccountConfirmMutation(flowKey=$flowKey, fields=$fields, "+
          "profileIconSize=$profileIconSize, locale=$locale)"

  companion object {
    const val OPERATION_ID: String =
        "faac23c6-f023-4b2c-ac74-09d06772ea3e"

    /**
     * Each ${'$'} produces a literal dollar sign before a variable name. Only flowKey and fields
     * are passed to ngpSignupAccountConfirm. locale is used inside the locValue and
     * locFormattedValue fragments, and profileIconSize sizes the icon image in profileFields, so
     * all four variables are declared even though the field takes two.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation NgpSignupAccountConfirm(${'$'}flowKey: String!, ${'$'}fields: NGPSignupAccountConfirmInputFields, ${'$'}profileIconSize: ProfileIconSize!, ${'$'}locale: String) { ngpSignupAccountConfirm(flowKey: ${'$'}flowKey, fields: ${'$'}fields) { __typename ...signupFlowState account { __typename ...accountFields } } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: ${'$'}profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"

    /**
     * Matches the operation name in OPERATION_DOCUMENT, which GraphQL needs when a name is sent
     * alongside the document.
     */
    const val OPERATION_NAME: String = "NgpSignupAccountConfirm"
  }
}
