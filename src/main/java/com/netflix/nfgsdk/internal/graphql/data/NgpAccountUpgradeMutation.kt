/*
 * Describes the NgpAccountUpgrade GraphQL mutation for an Apollo client: an instance holds the two
 * variables, and the client calls document(), name() and id() to identify the operation,
 * serializeVariables() to write them as JSON, then adapter() to parse the reply into Data. The
 * query text requests ngpAccountUpgrade and reads its result through the signupFlowState fragment,
 * which pulls in further fragments for each signup mode, text inputs, consents and localized
 * strings. rootField() gives the selection tree in compiled form, built from
 * NgpAccountUpgradeSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeSerialization
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpAccountUpgradeSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressiveRequestListener as SignupOptions
import com.apollographql.apollo.api.json.JsonWriter

/**
 * options is sent as the non-null $options argument of ngpAccountUpgrade; locale may be null and
 * is only passed to the value(locale:) fields of the locValue and locFormattedValue fragments, so
 * it affects which language text comes back but not which upgrade is requested.
 */
data class NgpAccountUpgradeMutation(
  val options: SignupOptions,
  val locale: String?,
) : Mutation<NgpAccountUpgradeMutation.Data> {
  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates variable writing to NgpAccountUpgradeSerialization, passing this instance as the
    // source of the variable values along with the adapters for any custom scalars.
    NgpAccountUpgradeSerialization.serialize(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpAccountUpgradeAdapters.DataAdapter.obj()

  /**
   * The root field is named data and typed as a non-null Mutation; its children come from
   * NgpAccountUpgradeSelections rather than from DOCUMENT, so a change to the query text needs the
   * matching selections changed too.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type.notNull()).selections(
      NgpAccountUpgradeSelections.selections()
    ).build()

  /**
   * ngpAccountUpgrade is nullable, so a reply that carries no upgrade result still parses into
   * Data.
   */
  data class Data(val ngpAccountUpgrade: NgpAccountUpgrade?) : Mutation.Data {
    companion object {
      const val VERSION: Int = 8

      @Deprecated(message = "Experimental")
      @JvmStatic
      fun reserved() {
      }
    }
  }

  /**
   * The flow key, current mode and any error alert of the upgrade are all read through
   * signupFlowState, with __typename kept because the query selects it.
   */
  data class NgpAccountUpgrade(val __typename: String, val signupFlowState: SignupFlowState) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  companion object {
    /**
     * Returned by id(), this lets a server that knows the operation by id accept it without the
     * full query text.
     */
    const val OPERATION_ID: String =
        "da76b9dc-12d0-4e8f-be27-bf5aad0410b7"

    /**
     * Every fragment the operation uses is defined in this one string, as GraphQL requires;
     * $locale is declared once and reused by both localized-string fragments, with
     * locFormattedValue also asking for HTML formatting.
     */
    val DOCUMENT: String =
        "mutation NgpAccountUpgrade(\$options: NGPSignupOptions!, \$locale: String) { ngpAccountUpgrade(options: \$options) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"

    const val OPERATION_NAME: String = "NgpAccountUpgrade"
  }
}
