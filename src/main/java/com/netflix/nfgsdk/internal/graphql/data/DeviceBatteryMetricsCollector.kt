/*
 * Describes one GraphQL mutation that sends a signup flow key, registration input fields, a
 * trial-only flag and an optional locale, and gets back the resulting signup flow state. The
 * operation's identity comes from id(), document() and name(), its variables from
 * serializeVariables, and its parsed result from adapter(). The result is a Data that holds an
 * optional NgpSignupRegistrationSubmit carrying a SignupFlowState fragment. equals and hashCode
 * cover all four constructor values, so two instances built from the same inputs are
 * interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveJson
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.apollographql.apollo.api.json.JsonWriter

/**
 * GraphQL mutation that submits the registration fields of a signup flow.
 */
class DeviceBatteryMetricsCollector(
	val flowKey: kotlin.String,
	val fields: NGPSignupRegistrationInputFields,
	val isTrialOnly: kotlin.Boolean,
	val locale: kotlin.String?,
) : Mutation<DeviceBatteryMetricsCollector.Data> {
	/**
	 * A fixed string that does not depend on the variables, so every instance reports the same id.
	 */
	override fun id(): kotlin.String = "72b15430-69eb-498b-9406-c8b70293537b"

	/**
	 * OPERATION_DOCUMENT declares $locale, but it is not an argument of the root field; it is read
	 * only inside the locValue and locFormattedValue fragments.
	 */
	override fun document(): kotlin.String = OPERATION_DOCUMENT

	override fun name(): kotlin.String = OPERATION_NAME

	override fun serializeVariables(
		writer: JsonWriter,
		scalarAdapters: CustomScalarAdapters,
		withDefaults: kotlin.Boolean,
	) {
		// Hands the writer and this instance to ReflectiveJson.writeMembers; the four constructor
		// properties share their names with the variables declared in OPERATION_DOCUMENT, so
		// renaming one breaks that match.
		ReflectiveJson.writeMembers(writer, this)
	}

	/**
	 * obj() wraps the ReflectiveAdapter built for Data so the enclosing JSON object is opened
	 * before it reads and closed after.
	 */
	override fun adapter(): Adapter<DeviceBatteryMetricsCollector.Data> =
		ReflectiveAdapter(DeviceBatteryMetricsCollector.Data::class.java).obj()

	override fun rootField(): CompiledField =
		// The compiled selections are read only by Apollo's normalized cache, which the SDK does not use.
		CompiledField.Builder("data", MutationType.type).selections(emptyList()).build()

	/**
	 * Checks identity first, then each constructor value; a null locale and a non-null one make
	 * the instances unequal.
	 */
	override fun equals(other: kotlin.Any?): kotlin.Boolean {
		if (this === other) return true
		if (other !is DeviceBatteryMetricsCollector) return false
		if (flowKey != other.flowKey) return false
		if (fields != other.fields) return false
		if (isTrialOnly != other.isTrialOnly) return false
		if (locale != other.locale) return false
		return true
	}

	/**
	 * Folds in the same values as equals, so equal operations hash alike; on the JVM a true
	 * isTrialOnly adds 1231 and a null locale adds 0. With flowKey hash h and fields hash f, the
	 * result is 31*(31*(31*h+f)+1231).
	 */
	override fun hashCode(): kotlin.Int {
		var result = flowKey.hashCode()
		result = 31 * result + fields.hashCode()
		result = 31 * result + isTrialOnly.hashCode()
		result = 31 * result + (locale?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints the operation name with a Mutation suffix rather than the Kotlin class name.
	 */
	override fun toString(): kotlin.String =
		"NgpSignupRegistrationSubmitMutation(flowKey=$flowKey, fields=$fields, isTrialOnly=$isTrialOnly, locale=$locale)"

	/**
	 * The root field result is nullable; a null one hashes to 0 and equals only another Data whose
	 * field is also null.
	 */
	class Data(
		val ngpSignupRegistrationSubmit: DeviceBatteryMetricsCollector.NgpSignupRegistrationSubmit?,
	) : Mutation.Data {
		override fun equals(other: kotlin.Any?): kotlin.Boolean {
			if (this === other) return true
			if (other !is DeviceBatteryMetricsCollector.Data) return false
			if (ngpSignupRegistrationSubmit != other.ngpSignupRegistrationSubmit) return false
			return true
		}

		override fun hashCode(): kotlin.Int = ngpSignupRegistrationSubmit?.hashCode() ?: 0

		override fun toString(): kotlin.String = "Data(ngpSignupRegistrationSubmit=$ngpSignupRegistrationSubmit)"
	}

	/**
	 * Pairs the __typename the document asks for with the ...signupFlowState spread, held as one
	 * SignupFlowState value.
	 */
	class NgpSignupRegistrationSubmit(
		val __typename: kotlin.String,
		val signupFlowState: SignupFlowState,
	) {
		override fun equals(other: kotlin.Any?): kotlin.Boolean {
			if (this === other) return true
			if (other !is DeviceBatteryMetricsCollector.NgpSignupRegistrationSubmit) return false
			if (__typename != other.__typename) return false
			if (signupFlowState != other.signupFlowState) return false
			return true
		}

		override fun hashCode(): kotlin.Int {
			var result = __typename.hashCode()
			result = 31 * result + signupFlowState.hashCode()
			return result
		}

		override fun toString(): kotlin.String =
			"NgpSignupRegistrationSubmit(__typename=$__typename, signupFlowState=$signupFlowState)"
	}

	companion object {
		/**
		 * A getter whose body is a single literal, so every read returns the same text and no
		 * backing field exists. The fragment pulls in the flow key, the current mode with one
		 * branch per NGPSignupMode subtype, and an optional error alert.
		 */
		val OPERATION_DOCUMENT: kotlin.String
			get() = "mutation NgpSignupRegistrationSubmit(\$flowKey: String!, \$fields: NGPSignupRegistrationInputFields!, \$isTrialOnly: Boolean!, \$locale: String) { ngpSignupRegistrationSubmit(flowKey: \$flowKey, fields: \$fields, isTrialOnly: \$isTrialOnly) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"

		/**
		 * Matches the operation name declared at the start of OPERATION_DOCUMENT.
		 */
		const val OPERATION_NAME: kotlin.String = "NgpSignupRegistrationSubmit"
	}
}
