/*
 * Models one GraphQL login mutation for the Apollo client: an instance carries the request
 * variables, and its companion holds the query text that is sent. When the request goes out,
 * serializeVariables hands this instance to the variables adapter, and the query text comes from
 * Document.text(). The reply's data object is parsed by the response adapter into the nested Data
 * classes below. Those classes mirror the selection set: one result whose __typename decides which
 * of three outcome branches is filled.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpLoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize


/**
 * Neither profileIconSize nor locale is an argument of ngpLogin. Both are referenced only inside
 * fragments, as image(size:) and value(locale:), so they must still be declared as operation
 * variables. The non-null properties match the variables marked with ! in the query text, and the
 * nullable ones match the optional variables.
 */
data class NgpLoginMutation(
    val credentials: LoginCredentials,
    val recaptchaResult: AcquisitionRecaptchaResult?,
    val profileIconSize: ProfileIconSize,
    val locale: String?
) : Mutation<NgpLoginMutation.Data> {
    override fun document() = Document.text()

    /**
     * Returns a fixed identifier for this operation, alongside the name below. It has to keep
     * pairing with this exact document text.
     */
    override fun id(): String = "d05e64e2-c4aa-439f-b5cd-a2f8cd03d3b6"

    override fun name(): String = "NgpLogin"

    /**
     * obj() wraps the generated adapter so that it reads and writes the value as a JSON object.
     * Here that object is the reply's data map, which becomes a Data instance.
     */
    override fun adapter(): Adapter<Data> = NgpLoginMutationResponseAdapter.Data.obj()

    /**
     * Builds the same selection tree as the query text, rooted at the schema's Mutation type. The
     * generated selections object must stay in step with OPERATION_DEFINITION.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(NgpLoginMutationSelections.root).build()

    override fun serializeVariables(writer: JsonWriter, scalarTypeAdapters: CustomScalarAdapters, withNulls: Boolean) {
        // Passes this instance so the adapter can write the four variables from its properties.
        NgpLoginMutationVariablesAdapter.serializeVariables(writer, this, scalarTypeAdapters)
    }

    data class Data(
        val ngpLogin: NgpLogin?
    ) : Mutation.Data {
        companion object {
            const val STABLE = 8
        }
    }

    /**
     * Each on* property is filled only when __typename names the matching type: LoginSuccess,
     * LoginFailure or NGPSignupRequired. For example, a reply typed LoginFailure yields
     * onLoginFailure set and the other two null. If __typename names any other type, all three
     * stay null.
     */
    data class NgpLogin(
        val __typename: String,
        val onLoginSuccess: OnLoginSuccess?,
        val onLoginFailure: OnLoginFailure?,
        val onNGPSignupRequired: OnNGPSignupRequired?
    ) {
        companion object {
            const val STABLE = 8
        }
    }

    data class OnLoginSuccess(
        val account: Account
    ) {
        companion object {
            const val STABLE = 8
        }
    }

    data class Account(
        val __typename: String,
        val accountFields: AccountFields
    ) {
        companion object {
            const val STABLE = 8
        }
    }

    /**
     * The cause field is requested with supportsPasswordNotSet: true, so its value comes from that
     * variant of the server field. The message is nullable, and so is its value.
     */
    data class OnLoginFailure(
        val cause: LoginFailureCause,
        val message: Message?,
        val __typename: String
    )

    data class Message(
        val value: String?
    )

    data class OnNGPSignupRequired(
        val flowState: FlowState?
    ) {
        companion object {
            const val STABLE = 8
        }
    }

    /**
     * Holds the signupFlowState fragment. That fragment carries the flow key, the current screen
     * mode and any error alert needed to continue signup.
     */
    data class FlowState(
        val __typename: String,
        val signupFlowState: com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
    ) {
        companion object {
            const val STABLE = 8
        }
    }

    companion object Document {
        /**
         * Concatenates the operation with every fragment it reaches, directly or indirectly.
         * accountFields pulls in profileFields, and signupFlowState pulls in modeFields, locValue,
         * locFormattedValue, textInputConfig and consentFields. Removing any of these fragment
         * definitions would leave a spread with no definition, so the document would no longer be
         * complete.
         */
        private const val OPERATION_DEFINITION: String =
            "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: AcquisitionRecaptchaResult, \$profileIconSize: ProfileIconSize!, \$locale: String) { ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause(supportsPasswordNotSet: true) message { value } __typename } ... on NGPSignupRequired { flowState { __typename ...signupFlowState } } } } " +
                " fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } } " +
                " fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus } " +
                " fragment locValue on LocalizedString { value(locale: \$locale) } " +
                " fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value } " +
                " fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked } " +
                " fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) } " +
                " fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } } " +
                " fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"

        /**
         * Returned unchanged by document() as the text sent with each request.
         */
        fun text() = OPERATION_DEFINITION
    }
}
