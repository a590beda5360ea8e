/*
 * Describes one GraphQL mutation for the Apollo client: the instance carries the claim-guest
 * input, and the client uses document(), name() and id() to send the request and
 * serializeVariables() to write that input as the variables. The server's answer is parsed by the
 * adapter from adapter() into Data, which holds a nullable Ngpplayer_claimGuest result. That
 * result carries __typename plus one nullable holder for each of the five concrete result types
 * named in the document, and each holder keeps only a message string. rootField() gives the same
 * selection tree in compiled form for cache reads and writes.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerClaimGuestMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerClaimGuestMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpPlayerClaimGuestMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ClaimGuestInput as NGPPlayer_ClaimGuestInput

/**
 * Mutation that claims a guest player.
 */
class NgpPlayerClaimGuestMutation(val input: NGPPlayer_ClaimGuestInput) : Mutation<NgpPlayerClaimGuestMutation.Data> {
    /**
     * The text comes from the companion's mutationText(), so the request body and that function
     * can't drift apart.
     */
    override fun document(): String = mutationText()

    override fun name(): String = "NgpPlayerClaimGuest"

    /**
     * Returns the same fixed identifier string for every instance, whatever the input.
     */
    override fun id(): String = "1a23eafb-f749-4630-b6e7-06030635c609"

    /**
     * withDefaultValues is not passed on; the variables adapter gets only this instance and the
     * scalar adapters, and writes input under the $input variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        NgpPlayerClaimGuestMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the generated Data adapter so that it reads the enclosing JSON object around the
     * fields.
     */
    override fun adapter(): Adapter<Data> = NgpPlayerClaimGuestMutation_ResponseAdapter.Data.obj()

    /**
     * Builds the root "data" field of the schema's Mutation type, with the compiled selections
     * from NgpPlayerClaimGuestMutationSelections.root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(NgpPlayerClaimGuestMutationSelections.root).build()

    /**
     * Two mutations are equal exactly when their inputs are equal, so equality and hashing rest on
     * ClaimGuestInput's own equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpPlayerClaimGuestMutation) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String = "NgpPlayerClaimGuestMutation(input=$input)"

    /**
     * Data from the response after executing this GraphQL operation
     */
    class Data(val ngpplayer_claimGuest: Ngpplayer_claimGuest?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpplayer_claimGuest != other.ngpplayer_claimGuest) return false

            return true
        }

        override fun hashCode(): Int {
            // A null result hashes to 0, so every Data with no ngpplayer_claimGuest has the same
            // hash.
            return ngpplayer_claimGuest?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(ngpplayer_claimGuest=$ngpplayer_claimGuest)"
    }

    /**
     * Union-style result: __typename names the concrete type the server returned, and each
     * on-field matches one "... on" fragment in the document, so a caller tests which field is
     * non-null, or reads __typename, to pick the outcome.
     */
    class Ngpplayer_claimGuest(
        val __typename: String,
        val onNGPPlayer_ClaimGuestSuccess: OnNGPPlayer_ClaimGuestSuccess?,
        val onNGPPlayer_GuestPlayerNotFound: OnNGPPlayer_GuestPlayerNotFound?,
        val onNGPPlayer_GuestPlayerIsRegisteredMember: OnNGPPlayer_GuestPlayerIsRegisteredMember?,
        val onNGPPlayer_CurrentPlayerIsAGuestError: OnNGPPlayer_CurrentPlayerIsAGuestError?,
        val onNGPPlayer_ClaimGuestError: OnNGPPlayer_ClaimGuestError?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ngpplayer_claimGuest) return false

            if (__typename != other.__typename) return false
            if (onNGPPlayer_ClaimGuestSuccess != other.onNGPPlayer_ClaimGuestSuccess) return false
            if (onNGPPlayer_GuestPlayerNotFound != other.onNGPPlayer_GuestPlayerNotFound) return false
            if (onNGPPlayer_GuestPlayerIsRegisteredMember != other.onNGPPlayer_GuestPlayerIsRegisteredMember) return false
            if (onNGPPlayer_CurrentPlayerIsAGuestError != other.onNGPPlayer_CurrentPlayerIsAGuestError) return false
            if (onNGPPlayer_ClaimGuestError != other.onNGPPlayer_ClaimGuestError) return false

            return true
        }

        /**
         * Standard 31-multiplier hash where each null member adds 0; with all five holders null
         * the result is __typename.hashCode() times 31 to the fifth power, wrapping on Int
         * overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPPlayer_ClaimGuestSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPPlayer_GuestPlayerNotFound?.hashCode() ?: 0)
            result = 31 * result + (onNGPPlayer_GuestPlayerIsRegisteredMember?.hashCode() ?: 0)
            result = 31 * result + (onNGPPlayer_CurrentPlayerIsAGuestError?.hashCode() ?: 0)
            result = 31 * result + (onNGPPlayer_ClaimGuestError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Ngpplayer_claimGuest(__typename=$__typename, onNGPPlayer_ClaimGuestSuccess=$onNGPPlayer_ClaimGuestSuccess, onNGPPlayer_GuestPlayerNotFound=$onNGPPlayer_GuestPlayerNotFound, onNGPPlayer_GuestPlayerIsRegisteredMember=$onNGPPlayer_GuestPlayerIsRegisteredMember, onNGPPlayer_CurrentPlayerIsAGuestError=$onNGPPlayer_CurrentPlayerIsAGuestError, onNGPPlayer_ClaimGuestError=$onNGPPlayer_ClaimGuestError)"
    }

    /**
     * Each of the five holder classes keeps only message, the single field its fragment selects,
     * and compares and hashes on that string alone.
     */
    class OnNGPPlayer_ClaimGuestSuccess(val message: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPlayer_ClaimGuestSuccess) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String = "OnNGPPlayer_ClaimGuestSuccess(message=$message)"
    }

    class OnNGPPlayer_GuestPlayerNotFound(val message: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPlayer_GuestPlayerNotFound) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String = "OnNGPPlayer_GuestPlayerNotFound(message=$message)"
    }

    class OnNGPPlayer_GuestPlayerIsRegisteredMember(val message: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPlayer_GuestPlayerIsRegisteredMember) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String = "OnNGPPlayer_GuestPlayerIsRegisteredMember(message=$message)"
    }

    class OnNGPPlayer_CurrentPlayerIsAGuestError(val message: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPlayer_CurrentPlayerIsAGuestError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String = "OnNGPPlayer_CurrentPlayerIsAGuestError(message=$message)"
    }

    class OnNGPPlayer_ClaimGuestError(val message: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPlayer_ClaimGuestError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String = "OnNGPPlayer_ClaimGuestError(message=$message)"
    }

    companion object {
        /**
         * ${'$'} puts a literal dollar sign into the text, since a bare $input would be read as a
         * Kotlin string template; the trailing ! makes the input variable required by the server.
         */
        fun mutationText(): String = "mutation NgpPlayerClaimGuest(${'$'}input: NGPPlayer_ClaimGuestInput!) { ngpplayer_claimGuest(input: ${'$'}input) { __typename ... on NGPPlayer_ClaimGuestSuccess { message } ... on NGPPlayer_GuestPlayerNotFound { message } ... on NGPPlayer_GuestPlayerIsRegisteredMember { message } ... on NGPPlayer_CurrentPlayerIsAGuestError { message } ... on NGPPlayer_ClaimGuestError { message } } }"
    }
}
