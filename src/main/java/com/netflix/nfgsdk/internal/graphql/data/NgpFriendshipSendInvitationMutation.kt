/*
 * Describes a GraphQL mutation that sends a friendship invitation from one SendInvitationInput and
 * gives the typed result it is parsed into. The result field is a union-like value: __typename
 * names the concrete response type, and six nullable members match the six inline fragments in the
 * mutation text, one for success and five for kinds of error, each of which holds only a
 * description. The runtime writes input through serializeVariables, sends the text from
 * document(), and builds Data with the parser from adapter(). rootField() must describe the same
 * selections as the text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipSendInvitationMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipSendInvitationMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SendInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationInput
import com.apollographql.apollo.api.json.JsonWriter

/**
 * input is the only variable, and it is both written into the request and used for equality and
 * hashing.
 */
class NgpFriendshipSendInvitationMutation(
  val `input`: SendInvitationInput
) : Mutation<NgpFriendshipSendInvitationMutation.Data> {

	/**
	 * ngpFriendshipSendInvitation is non-null, so a Data only exists once the result field has
	 * been read.
	 */
	class Data(val ngpFriendshipSendInvitation: NgpFriendshipSendInvitation) : Mutation.Data {

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is Data) {
				return false
			}
			if (this.ngpFriendshipSendInvitation != other.ngpFriendshipSendInvitation) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			return this.ngpFriendshipSendInvitation.hashCode()
		}

		override fun toString() = "Data(ngpFriendship_sendInvitation=$ngpFriendshipSendInvitation)"
	}

	/**
	 * Each nullable member pairs with one inline fragment in mutation(), and a member is null when
	 * the response type does not match that fragment.
	 */
	class NgpFriendshipSendInvitation(
		val __typename: String,
		val onNGPFriendship_SendInvitationSuccess: OnNGPFriendship_SendInvitationSuccess?,
		val onNGPFriendship_DuplicateInvitationError: OnNGPFriendship_DuplicateInvitationError?,
		val onNGPFriendship_FriendshipAlreadyExistsError: OnNGPFriendship_FriendshipAlreadyExistsError?,
		val onNGPFriendship_SendInvitationError: OnNGPFriendship_SendInvitationError?,
		val onNGPFriendship_CurrentPlayerFriendshipLimitError: OnNGPFriendship_CurrentPlayerFriendshipLimitError?,
		val onNGPFriendship_AssociatedPlayerFriendshipLimitError: OnNGPFriendship_AssociatedPlayerFriendshipLimitError?
	) {

		/**
		 * Compares __typename and then each member in turn; two null members count as equal, so
		 * results with the same type and payload match.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is NgpFriendshipSendInvitation) {
				return false
			}
			if (this.__typename != other.__typename) {
				return false
			}
			if (this.onNGPFriendship_SendInvitationSuccess != other.onNGPFriendship_SendInvitationSuccess) {
				return false
			}
			if (this.onNGPFriendship_DuplicateInvitationError != other.onNGPFriendship_DuplicateInvitationError) {
				return false
			}
			if (this.onNGPFriendship_FriendshipAlreadyExistsError != other.onNGPFriendship_FriendshipAlreadyExistsError) {
				return false
			}
			if (this.onNGPFriendship_SendInvitationError != other.onNGPFriendship_SendInvitationError) {
				return false
			}
			if (this.onNGPFriendship_CurrentPlayerFriendshipLimitError != other.onNGPFriendship_CurrentPlayerFriendshipLimitError) {
				return false
			}
			if (this.onNGPFriendship_AssociatedPlayerFriendshipLimitError != other.onNGPFriendship_AssociatedPlayerFriendshipLimitError) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			// Starts from the typename hash and folds each member in as 31 * result + hash, with 0
			// for null; with typename hash t and only a success of hash s, the result is t*31^6 +
			// s*31^5, wrapping on Int overflow.
			var result = this.__typename.hashCode()
			result = 31 * result + (this.onNGPFriendship_SendInvitationSuccess?.hashCode() ?: 0)
			result = 31 * result + (this.onNGPFriendship_DuplicateInvitationError?.hashCode() ?: 0)
			result = 31 * result + (this.onNGPFriendship_FriendshipAlreadyExistsError?.hashCode() ?: 0)
			result = 31 * result + (this.onNGPFriendship_SendInvitationError?.hashCode() ?: 0)
			result = 31 * result + (this.onNGPFriendship_CurrentPlayerFriendshipLimitError?.hashCode() ?: 0)
			result = 31 * result + (this.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			// The label uses the response field name ngpFriendship_sendInvitation rather than the
			// Kotlin class name.
			return "NgpFriendship_sendInvitation(__typename=$__typename, " +
					"onNGPFriendship_SendInvitationSuccess=$onNGPFriendship_SendInvitationSuccess, " +
					"onNGPFriendship_DuplicateInvitationError=$onNGPFriendship_DuplicateInvitationError, " +
					"onNGPFriendship_FriendshipAlreadyExistsError=$onNGPFriendship_FriendshipAlreadyExistsError, " +
					"onNGPFriendship_SendInvitationError=$onNGPFriendship_SendInvitationError, " +
					"onNGPFriendship_CurrentPlayerFriendshipLimitError=$onNGPFriendship_CurrentPlayerFriendshipLimitError, " +
					"onNGPFriendship_AssociatedPlayerFriendshipLimitError=$onNGPFriendship_AssociatedPlayerFriendshipLimitError)"
		}
	}

	/**
	 * receiverId is nullable, so a success can carry no receiver id.
	 */
	class OnNGPFriendship_SendInvitationSuccess(val receiverId: String?) {

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is OnNGPFriendship_SendInvitationSuccess) {
				return false
			}
			if (this.receiverId != other.receiverId) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			return this.receiverId?.hashCode() ?: 0
		}

		override fun toString() = "OnNGPFriendship_SendInvitationSuccess(receiverId=$receiverId)"
	}

	/**
	 * The five error classes share one shape, a nullable description, and differ only by class, so
	 * errors of two kinds with the same description are unequal because of the type check in
	 * equals.
	 */
	class OnNGPFriendship_DuplicateInvitationError(val description: String?) {

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is OnNGPFriendship_DuplicateInvitationError) {
				return false
			}
			if (this.description != other.description) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			return this.description?.hashCode() ?: 0
		}

		override fun toString() = "OnNGPFriendship_DuplicateInvitationError(description=$description)"
	}

	class OnNGPFriendship_FriendshipAlreadyExistsError(val description: String?) {

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is OnNGPFriendship_FriendshipAlreadyExistsError) {
				return false
			}
			if (this.description != other.description) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			return this.description?.hashCode() ?: 0
		}

		override fun toString() = "OnNGPFriendship_FriendshipAlreadyExistsError(description=$description)"
	}

	class OnNGPFriendship_SendInvitationError(val description: String?) {

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is OnNGPFriendship_SendInvitationError) {
				return false
			}
			if (this.description != other.description) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			return this.description?.hashCode() ?: 0
		}

		override fun toString() = "OnNGPFriendship_SendInvitationError(description=$description)"
	}

	class OnNGPFriendship_CurrentPlayerFriendshipLimitError(val description: String?) {

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is OnNGPFriendship_CurrentPlayerFriendshipLimitError) {
				return false
			}
			if (this.description != other.description) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			return this.description?.hashCode() ?: 0
		}

		override fun toString() = "OnNGPFriendship_CurrentPlayerFriendshipLimitError(description=$description)"
	}

	class OnNGPFriendship_AssociatedPlayerFriendshipLimitError(val description: String?) {

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is OnNGPFriendship_AssociatedPlayerFriendshipLimitError) {
				return false
			}
			if (this.description != other.description) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			return this.description?.hashCode() ?: 0
		}

		override fun toString() = "OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description=$description)"
	}

	override fun name(): String {
		return "NgpFriendshipSendInvitation"
	}

	/**
	 * Returns a fixed identifier string for this operation.
	 */
	override fun id(): String {
		return "d5c87ce7-ea34-410d-977f-391e6fbee7a3"
	}

	override fun document(): String {
		return mutation()
	}

	/**
	 * Passes this operation and the scalar adapters to the variables adapter, which writes input
	 * into the request.
	 */
	override fun serializeVariables(writer: JsonWriter, scalarTypeAdapters: CustomScalarAdapters, withNulls: Boolean) {
		NgpFriendshipSendInvitationMutation_VariablesAdapter.write(writer, this, scalarTypeAdapters)
	}

	override fun adapter(): Adapter<Data> {
		return NgpFriendshipSendInvitationMutation_ResponseAdapter.Data.obj()
	}

	/**
	 * The root is named "data" and typed as the schema Mutation type, with the send-invitation
	 * selections, which must match the fields in mutation().
	 */
	override fun rootField(): CompiledField {
		return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
			.selections(SendInvitationSelections.selections)
			.build()
	}

	/**
	 * Two mutations are equal when their inputs are equal, so this rests on the equality of
	 * SendInvitationInput.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is NgpFriendshipSendInvitationMutation) {
			return false
		}
		if (this.input != other.input) {
			return false
		}
		return true
	}

	/**
	 * Returns the input's hash unchanged, so mutations whose inputs are equal also hash alike, as
	 * equals requires.
	 */
	override fun hashCode(): Int {
		return this.input.hashCode()
	}

	override fun toString(): String {
		return "NgpFriendshipSendInvitationMutation(input=$input)"
	}

	companion object {
		/**
		 * ${'$'} puts a literal dollar sign in the text, so $input reaches the server as a GraphQL
		 * variable rather than a Kotlin template. The variable is declared non-null with !, which
		 * matches the non-null input property.
		 */
		fun mutation() = "mutation NgpFriendshipSendInvitation(${'$'}input: NGPFriendship_SendInvitationInput!) { ngpFriendship_sendInvitation(input: ${'$'}input) { __typename ... on NGPFriendship_SendInvitationSuccess { receiverId } ... on NGPFriendship_DuplicateInvitationError { description } ... on NGPFriendship_FriendshipAlreadyExistsError { description } ... on NGPFriendship_SendInvitationError { description } ... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } ... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }"
	}
}
