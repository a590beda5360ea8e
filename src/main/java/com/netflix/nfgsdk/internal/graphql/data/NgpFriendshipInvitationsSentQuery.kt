/*
 * Describes a GraphQL query, with no variables, that reads the current player's sent friendship
 * invitations and gives the shape it is parsed into. The nested classes mirror the response: Data
 * holds an optional NgpCurrentPlayer, whose NGPCurrentPlayer fragment carries an id and a list of
 * FriendshipSentInvitation, each naming a Receiver through the playerFields fragment. The runtime
 * sends the text from document(), takes the parser from adapter() to build Data from the response
 * JSON, and uses rootField() for the selection tree, so the selections and the query text must
 * agree.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipInvitationsSentQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerSentInvitationsSelections
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The query takes no arguments, so every instance stands for the same request, which equals and
 * hashCode below reflect.
 */
class NgpFriendshipInvitationsSentQuery : Query<NgpFriendshipInvitationsSentQuery.Data> {

    /**
     * ngpCurrentPlayer is nullable, so a response with a null player still parses into a Data
     * rather than failing.
     */
    class Data(val ngpCurrentPlayer: NgpCurrentPlayer?) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false;
            }
            if (this.ngpCurrentPlayer != other.ngpCurrentPlayer) {
                return false;
            }
            return true;
        }

        override fun hashCode(): Int {
            val ngpCurrentPlayer = this.ngpCurrentPlayer
            // A null player hashes to 0, so any two Data(null) values share a hash and, by equals
            // above, are equal.
            return if (ngpCurrentPlayer == null) 0 else ngpCurrentPlayer.hashCode()
        }

        override fun toString() = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
    }

    /**
     * __typename keeps the concrete type named in the response, and onNGPCurrentPlayer is
     * non-null, so one can only be built once the fragment's fields have been read.
     */
    class NgpCurrentPlayer(val __typename: String, val onNGPCurrentPlayer: OnNGPCurrentPlayer) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NgpCurrentPlayer) {
                return false;
            }
            if (this.__typename != other.__typename) {
                return false;
            }
            if (onNGPCurrentPlayer != other.onNGPCurrentPlayer) {
                return false;
            }
            return true;
        }

        override fun hashCode(): Int {
            // Combines as 31 * a + b; with a typename hash of 2 and a fragment hash of 5 the
            // result is 67.
            return this.__typename.hashCode() * 31 + onNGPCurrentPlayer.hashCode()
        }

        override fun toString() =
            "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
    }

    /**
     * The invitations are compared with List equality, element by element and in order, so the
     * same invitations in another order are not equal.
     */
    class OnNGPCurrentPlayer(
        val id: String,
        val friendshipSentInvitations: List<FriendshipSentInvitation>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPCurrentPlayer) {
                return false;
            }
            if (this.id != other.id) {
                return false;
            }
            if (this.friendshipSentInvitations != other.friendshipSentInvitations) {
                return false;
            }
            return true;
        }

        override fun hashCode(): Int {
            return this.id.hashCode() * 31 + this.friendshipSentInvitations.hashCode()
        }

        override fun toString() =
            "OnNGPCurrentPlayer(id=$id, friendshipSentInvitations=$friendshipSentInvitations)"
    }

    /**
     * createdAt is typed Any and holds whatever object the response adapter yields for that
     * scalar, so equality and hashing here rest on that object's own equals and hashCode.
     */
    class FriendshipSentInvitation(val createdAt: Any, val receiver: Receiver) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FriendshipSentInvitation) {
                return false;
            }
            if (this.createdAt != other.createdAt) {
                return false;
            }
            if (this.receiver != other.receiver) {
                return false;
            }
            return true;
        }

        override fun hashCode(): Int {
            return this.createdAt.hashCode() * 31 + this.receiver.hashCode()
        }

        override fun toString() =
            "FriendshipSentInvitation(createdAt=$createdAt, receiver=$receiver)"
    }

    /**
     * playerFields holds the data read through the playerFields fragment and is compared as one
     * value.
     */
    class Receiver(val __typename: String, val playerFields: PlayerFields) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Receiver) {
                return false;
            }
            if (this.__typename != other.__typename) {
                return false;
            }
            if (this.playerFields != other.playerFields) {
                return false;
            }
            return true;
        }

        override fun hashCode(): Int {
            return this.__typename.hashCode() * 31 + this.playerFields.hashCode()
        }

        override fun toString() =
            "Receiver(__typename=$__typename, playerFields=$playerFields)"
    }

    override fun name(): String {
        return "NgpFriendshipInvitationsSent"
    }

    override fun id(): String {
        // Returns a fixed identifier string for this operation.
        return "491d7026-b6bf-4918-9e0c-bc76544691b3"
    }

    override fun document(): String {
        return query()
    }

    /**
     * Nothing is written because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, scalarTypeAdapters: CustomScalarAdapters, withNulls: Boolean) {
    }

    /**
     * obj() wraps the Data adapter so that it reads and writes a whole JSON object.
     */
    override fun adapter(): Adapter<Data> {
        return NgpFriendshipInvitationsSentQuery_ResponseAdapter.Data.obj()
    }

    /**
     * The root is named "data" and typed as the schema Query type, and its selections must match
     * the fields that query() asks for.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
            .selections(CurrentPlayerSentInvitationsSelections.currentPlayer)
            .build()
    }

    /**
     * Any instance equals any other, which matches a hashCode taken from the class alone.
     */
    override fun equals(other: Any?) =
        other is NgpFriendshipInvitationsSentQuery

    override fun hashCode() =
        NgpFriendshipInvitationsSentQuery::class.hashCode()

    companion object {
        // The fragment definition follows the operation in the same string because the operation
        // spreads ...playerFields, and without it the server could not resolve that spread.
        fun query() = "query NgpFriendshipInvitationsSent { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipSentInvitations { createdAt receiver { __typename ...playerFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
    }
}
