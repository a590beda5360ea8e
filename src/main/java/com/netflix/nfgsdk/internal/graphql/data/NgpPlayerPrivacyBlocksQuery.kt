/*
 * Describes a GraphQL query with no variables that fetches the current player's block list for the
 * Apollo client. The parsed response is a nested chain: Data holds a nullable NgpCurrentPlayer,
 * whose fragment part carries an id and a list of Block entries, and each Block pairs a creation
 * time with a Player built on the shared PlayerFields fragment. Query text, name and id go out
 * with the request, while adapter() and rootField() give the parsing and cache side.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerPrivacyBlocksQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.CpuMetricsCollectorInitializer

/**
 * Query for the players blocked by the current player.
 */
class NgpPlayerPrivacyBlocksQuery : Query<NgpPlayerPrivacyBlocksQuery.Data> {
    override fun document(): String = queryText()

    override fun name(): String = "NgpPlayerPrivacyBlocks"

    override fun id(): String = "e8a43778-732f-44f7-b5ef-5a4a03559858"

    override fun adapter(): Adapter<Data> = NgpPlayerPrivacyBlocksQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root "data" field of the schema's Query type, taking its compiled selections from
     * CpuMetricsCollectorInitializer.putMetric().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(CpuMetricsCollectorInitializer.putMetric()).build()

    // This query has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    // Without variables, all instances of this query are equal.
    override fun equals(other: Any?): Boolean {
        // Compares runtime classes instead of using an identity check, so any two instances count
        // as equal, and null or any other type does not.
        if (other != null && other::class.java == NgpPlayerPrivacyBlocksQuery::class.java) return true
        return false
    }

    /**
     * Every instance returns the hash of the class object, matching the class-based equals above.
     */
    override fun hashCode(): Int {
        return NgpPlayerPrivacyBlocksQuery::class.hashCode()
    }

    /**
     * Data from the response after executing this GraphQL operation
     */
    class Data(val ngpCurrentPlayer: NgpCurrentPlayer?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false

            return true
        }

        override fun hashCode(): Int {
            // A missing current player hashes to 0, so every Data without one has the same hash.
            return ngpCurrentPlayer?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
    }

    /**
     * onNGPCurrentPlayer is declared non-null, so this object can't be built without the
     * NGPCurrentPlayer fragment data.
     */
    class NgpCurrentPlayer(
        val __typename: String,
        val onNGPCurrentPlayer: OnNGPCurrentPlayer
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpCurrentPlayer) return false

            if (__typename != other.__typename) return false
            if (onNGPCurrentPlayer != other.onNGPCurrentPlayer) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + onNGPCurrentPlayer.hashCode()
            return result
        }

        override fun toString(): String = "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
    }

    class OnNGPCurrentPlayer(
        val id: String,
        val blocks: List<Block>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPCurrentPlayer) return false

            if (id != other.id) return false
            // List equality compares elements pairwise in order, so the same blocks in a different
            // order make two results unequal.
            if (blocks != other.blocks) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + blocks.hashCode()
            return result
        }

        override fun toString(): String = "OnNGPCurrentPlayer(id=$id, blocks=$blocks)"
    }

    /**
     * createdAt is typed Any because its scalar has no mapped Kotlin type; equality and hashing
     * defer to whatever object the parser produced.
     */
    class Block(
        val createdAt: Any,
        val player: Player
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Block) return false

            if (createdAt != other.createdAt) return false
            if (player != other.player) return false

            return true
        }

        override fun hashCode(): Int {
            var result = createdAt.hashCode()
            result = 31 * result + player.hashCode()
            return result
        }

        override fun toString(): String = "Block(createdAt=$createdAt, player=$player)"
    }

    /**
     * The fragment fields sit in playerFields while __typename is kept beside them, and both take
     * part in equality and hashing.
     */
    class Player(
        val __typename: String,
        val playerFields: PlayerFields
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Player) return false

            if (__typename != other.__typename) return false
            if (playerFields != other.playerFields) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + playerFields.hashCode()
            return result
        }

        override fun toString(): String = "Player(__typename=$__typename, playerFields=$playerFields)"
    }

    companion object {
        /**
         * The playerFields fragment definition is appended after the operation so that the
         * ...playerFields spread resolves in the same document; the icon size argument is fixed at
         * SQUARE_320, and the icon may come back as either a url or an unavailable-error message.
         */
        fun queryText(): String = "query NgpPlayerPrivacyBlocks { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id blocks { createdAt player { __typename ...playerFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
    }
}
