/*
 * Defines an Apollo query that takes no variables and fetches the current player's received
 * friendship invitations, each with its timestamps and a sender built from four shared fragments.
 * The client gets the operation text from document(), along with a fixed id and a name. adapter()
 * turns the JSON response into the nested Data tree: Data, then NgpCurrentPlayer, then
 * OnNGPCurrentPlayer, then the invitation list, then Sender. rootField() describes the same
 * selection tree, starting from the root "data" field of the Query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipInvitationsReceivedQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpFriendshipInvitationsReceivedQuerySelections

/**
 * With no constructor parameters, every instance asks for the same data and sends the same
 * request.
 */
class NgpFriendshipInvitationsReceivedQuery : Query<NgpFriendshipInvitationsReceivedQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Fixed identifier for this operation, returned alongside the document text and name; Apollo
     * can send it in place of the text when persisted queries are used.
     */
    override fun id(): String = "d94192ee-594b-49f1-a35f-97cc748d592e"

    override fun name(): String = "NgpFriendshipInvitationsReceived"

    /**
     * Since instances hold no state, equality rests only on the exact runtime class. A subclass
     * instance or a null argument compares unequal.
     */
    override fun equals(other: Any?): Boolean{
        return other?.javaClass == NgpFriendshipInvitationsReceivedQuery::class.java
    }

    /**
     * Every instance returns the hash of the class object, which keeps hashCode consistent with
     * the class-only equals above.
     */
    override fun hashCode(): Int {
        return NgpFriendshipInvitationsReceivedQuery::class.hashCode()
    }

    /**
     * Nothing is written to the writer whatever withDefaults is, matching the document, which
     * declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        variables: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The query takes no variables.
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the field adapter so the Data fields are read from inside a JSON object.
        return NgpFriendshipInvitationsReceivedQuery_ResponseAdapter.Data.obj()
    }

    /**
     * The "data" root is built with the Query type and the currentPlayer selections, so it mirrors
     * the shape that OPERATION_DOCUMENT requests.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
        .selections(
            NgpFriendshipInvitationsReceivedQuerySelections.currentPlayer

        )
        .build()

    /**
     * ngpCurrentPlayer is null when the response carries null for that field.
     */
    data class Data(
        val ngpCurrentPlayer: NgpCurrentPlayer?
    ) : Query.Data

    /**
     * __typename names the concrete type the server returned; onNGPCurrentPlayer holds the fields
     * requested under the NGPCurrentPlayer inline fragment.
     */
    data class NgpCurrentPlayer(
        val __typename: String,
        val onNGPCurrentPlayer: OnNGPCurrentPlayer
    )

    data class OnNGPCurrentPlayer(
        val id: String,
        val friendshipReceivedInvitations: List<FriendshipReceivedInvitation>,
    )

    /**
     * The timestamps are typed Any because no Kotlin type is given for their scalar. readAt may be
     * null while createdAt may not.
     */
    data class FriendshipReceivedInvitation(
        val createdAt: Any,
        val readAt: Any?,
        val sender: Sender
    )

    /**
     * All four fragment views are read from the same sender JSON object, so one player's identity,
     * presence, social evidence and block state stay together.
     */
    data class Sender(
        val __typename: String,
        val playerFields: PlayerFields,
        val presenceFields: PresenceFields,
        val socialEvidenceFields: SocialEvidenceFields,
        val blockFields: BlockFields
    )

    /**
     * OPERATION_DOCUMENT is a getter, so each access returns the literal. The fragment definitions
     * follow the query in the same string, separated by two spaces.
     */
    companion object {
        /**
         * The minimized GraphQL document.
         * The un-minimized version is:
         *
         * query NgpFriendshipInvitationsReceived {
         *   ngpCurrentPlayer {
         *     __typename
         *     ... on NGPCurrentPlayer {
         *       id
         *       friendshipReceivedInvitations {
         *         createdAt
         *         readAt
         *         sender {
         *           __typename
         *           ...playerFields
         *           ...presenceFields
         *           ...socialEvidenceFields
         *           ...blockFields
         *         }
         *       }
         *     }
         *   }
         * }  fragment playerFields on NGPPlayer {
         *   id
         *   publicIdentity {
         *     handle {
         *       fullHandle
         *     }
         *   }
         *   profileIcon(input: { size: SQUARE_320 }) {
         *     __typename
         *     ... on NGPPlayer_ProfileIcon {
         *       url
         *     }
         *     ... on NGPPlayer_ProfileIconUnavailableError {
         *       message
         *     }
         *   }
         * }  fragment presenceFields on NGPPlayer {
         *   presence {
         *     status
         *     app {
         *       game {
         *         gameId
         *         title
         *       }
         *     }
         *     activeAt
         *   }
         * }  fragment socialEvidenceFields on NGPPlayer {
         *   socialEvidence {
         *     type
         *   }
         * }  fragment blockFields on NGPPlayer {
         *   block {
         *     status
         *     createdAt
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String
            get() = "query NgpFriendshipInvitationsReceived { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipReceivedInvitations { createdAt readAt sender { __typename ...playerFields ...presenceFields ...socialEvidenceFields ...blockFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
    }
}
