/*
 * Defines a GraphQL mutation that moves a signup flow back one step, for the Apollo runtime, along
 * with its parsed result. The caller gives a flow key and an optional locale. Apollo takes the
 * query text, id and variables from this class and parses the reply through adapter() into Data.
 * Data wraps a single node that carries the shared signupFlowState fragment. All classes compare
 * and hash by field values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupNavigateBackMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupNavigateBackMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import com.apollographql.apollo.api.json.JsonWriter

/**
 * flowKey is the only argument passed to the ngpSignupNavigateBack field. locale is read only
 * inside the locValue and locFormattedValue fragments, where it chooses the language of every
 * localized string.
 */
class NgpSignupNavigateBackMutation(
    val flowKey: String,
    val locale: String?
) : Mutation<NgpSignupNavigateBackMutation.Data> {

    /**
     * Parses the JSON reply into Data through NgpSignupNavigateBackMutationResponseAdapter.Data.
     * obj() wraps it so that it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = NgpSignupNavigateBackMutationResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Equal when both flowKey and locale match. A null locale equals only another null locale.
     */
    override fun equals(other: Any?): Boolean = if (this === other) true
    else when (other) {
        is NgpSignupNavigateBackMutation -> {
            if (this.flowKey != other.flowKey) false
            else if (this.locale != other.locale) false
            else true
        }
        else -> false
    }

    /**
     * A null locale hashes to 0, so flowKey "k" without a locale gives 107 * 31 + 0 = 3317.
     */
    override fun hashCode(): Int = flowKey.hashCode() * 31 + locale.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Builds the root "data" field on the Mutation type, with sub-selections from
     * NgpSignupNavigateBackMutationSelections.root(). These must match the fields in
     * OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
        .selections(com.netflix.nfgsdk.internal.graphql.data.selections.NgpSignupNavigateBackMutationSelections.root())
        .build()

    /**
     * Delegates to NgpSignupNavigateBackMutationVariablesAdapter with this instance. The names it
     * writes must match $flowKey and $locale.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = NgpSignupNavigateBackMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)

    /**
     * Root of the parsed reply. ngpSignupNavigateBack is nullable, so callers must handle a null
     * result.
     */
    class Data(
        val ngpSignupNavigateBack: NgpSignupNavigateBack?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpSignupNavigateBack != other.ngpSignupNavigateBack) return false

            return true
        }

        override fun hashCode(): Int {
            return ngpSignupNavigateBack?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(ngpSignupNavigateBack=$ngpSignupNavigateBack)"
        }

        companion object {
            const val stable: Int = 8
        }
    }

    /**
     * Holds the returned node's __typename and the non-null signupFlowState fragment. That
     * fragment carries flowKey, the current mode and any error.
     */
    class NgpSignupNavigateBack(
        val __typename: String,
        val signupFlowState: SignupFlowState
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpSignupNavigateBack) return false

            if (__typename != other.__typename) return false
            if (signupFlowState != other.signupFlowState) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + signupFlowState.hashCode()
            return result
        }

        override fun toString(): String {
            return "NgpSignupNavigateBack(__typename=$__typename, signupFlowState=$signupFlowState)"
        }

        companion object {
            const val stable: Int = 8
        }
    }

    override fun toString(): String =  "NgpSignupNavigateBackMutation(flowKey=$flowKey, locale=$locale)"

    companion object {
        /**
         * Operation id returned by id(). It is kept as an opaque constant.
         */
        const val OPERATION_ID: String = "68e75d73-1575-4e85-9b25-d49b87215914"

        /**
         * Every fragment the operation uses is appended after it. signupFlowState selects flowKey,
         * mode and error. modeFields branches over six mode types, and locFormattedValue requests
         * HTML formatting for description fields.
         */
        val OPERATION_DOCUMENT: String =
            "mutation NgpSignupNavigateBack(\$flowKey: String!, \$locale: String) { ngpSignupNavigateBack(flowKey: \$flowKey) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"

        /**
         * Must equal the operation name written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "NgpSignupNavigateBack"
    }
}
