/*
 * Adapters that turn the JSON response of CurrentPlayerBlocksQuery into its data classes and write
 * those classes back as JSON. Reading flows DataAdapter → NgpCurrentPlayerAdapter →
 * CurrentPlayerDetailsAdapter → BlockAdapter per list entry → PlayerAdapter →
 * PlayerFragmentAdapter. NgpCurrentPlayerAdapter and PlayerAdapter each read __typename, rewind
 * the reader and pass the same JSON object to another adapter. That rewind depends on the caller
 * wrapping them with obj(true), which buffers the object first. The adapters are stateless
 * singletons, and writing mirrors reading field by field in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerBlocksQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GraphQlAdapters {
    /**
     * Reads the response root, whose only selected field is ngpCurrentPlayer.
     */
    object DataAdapter : Adapter<CurrentPlayerBlocksQuery.Data> {
        /**
         * selectName returns an index into this list, so the when branches must match its order.
         */
        private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CurrentPlayerBlocksQuery.Data {
            var ngpCurrentPlayer: CurrentPlayerBlocksQuery.NgpCurrentPlayer? = null

            // Each pass handles one field, and any result other than 0 ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a null player. obj(true) buffers the
                    // object so that NgpCurrentPlayerAdapter can rewind over it.
                    0 -> ngpCurrentPlayer =
                        NgpCurrentPlayerAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No missingField check here, because the field is nullable: an absent or null
            // ngpCurrentPlayer both give null.
            return CurrentPlayerBlocksQuery.Data(
                ngpCurrentPlayer = ngpCurrentPlayer,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentPlayerBlocksQuery.Data,
        ) {
            writer.name("ngpCurrentPlayer")
            // The same obj(true).nullable() chain as in reading, so a null player is written as
            // JSON null.
            NgpCurrentPlayerAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
        }
    }

    /**
     * Reads one player object in two passes over the same JSON, first __typename and then the
     * details.
     */
    object NgpCurrentPlayerAdapter : Adapter<CurrentPlayerBlocksQuery.NgpCurrentPlayer> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CurrentPlayerBlocksQuery.NgpCurrentPlayer {
            var __typename: String? = null
            // This first pass collects only __typename; other names end the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The same object is read again for the player's own fields
            reader.rewind()
            // This call only works because the reader was rewound above, and it reads id and
            // blocks from the object's start.
            val currentPlayerDetails = CurrentPlayerDetailsAdapter.fromJson(reader, customScalarAdapters)

            return CurrentPlayerBlocksQuery.NgpCurrentPlayer(
                __typename = __typename ?: missingField(reader, "__typename"),
                currentPlayerDetails = currentPlayerDetails,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentPlayerBlocksQuery.NgpCurrentPlayer,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The details are written without a name of their own, so id and blocks land in the
            // same object right after __typename.
            CurrentPlayerDetailsAdapter.toJson(writer, customScalarAdapters, value.currentPlayerDetails)
        }
    }

    /**
     * Holds the player's id and block list, both required.
     */
    object CurrentPlayerDetailsAdapter : Adapter<CurrentPlayerBlocksQuery.CurrentPlayerDetails> {
        private val RESPONSE_NAMES: List<String> = listOf("id", "blocks")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CurrentPlayerBlocksQuery.CurrentPlayerDetails {
            var id: String? = null
            var blocks: List<CurrentPlayerBlocksQuery.Block>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // BlockAdapter does not rewind, so plain obj() without buffering is enough for
                    // each list element.
                    1 -> blocks = BlockAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CurrentPlayerBlocksQuery.CurrentPlayerDetails(
                id = id ?: missingField(reader, "id"),
                blocks = blocks ?: missingField(reader, "blocks"),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentPlayerBlocksQuery.CurrentPlayerDetails,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("blocks")
            BlockAdapter.obj().list().toJson(writer, customScalarAdapters, value.blocks)
        }
    }

    /**
     * Reads one block entry, made of a creation value and the blocked player.
     */
    object BlockAdapter : Adapter<CurrentPlayerBlocksQuery.Block> {
        private val RESPONSE_NAMES: List<String> = listOf("createdAt", "player")
        override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CurrentPlayerBlocksQuery.Block {
            // createdAt is typed Any because AnyAdapter returns the raw JSON value, such as a
            // string, number, map or list.
            var createdAt: Any? = null
            var player: CurrentPlayerBlocksQuery.Player? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the player object because PlayerAdapter rewinds it.
                    1 -> player = PlayerAdapter.obj(true)
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required, so a block without createdAt or player raises
            // missingField.
            return CurrentPlayerBlocksQuery.Block(
                createdAt = createdAt ?: missingField(reader, "createdAt"),
                player = player ?: missingField(reader, "player"),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentPlayerBlocksQuery.Block,
        ) {
            writer.name("createdAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)

            writer.name("player")
            PlayerAdapter.obj(true)
                .toJson(writer, customScalarAdapters, value.player)
        }
    }

    /**
     * Reads a player nested in a block, splitting it into __typename and the shared player
     * fragment.
     */
    object PlayerAdapter : Adapter<CurrentPlayerBlocksQuery.Player> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CurrentPlayerBlocksQuery.Player {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The same object is read again for the fragment's fields
            reader.rewind()
            val playerFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFragmentAdapters.PlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

            return CurrentPlayerBlocksQuery.Player(
                __typename = __typename ?: missingField(reader, "__typename"),
                playerFragment = playerFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentPlayerBlocksQuery.Player,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields are written into the same object after __typename, mirroring how
            // they were read.
            com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFragmentAdapters.PlayerFragmentAdapter.toJson(
                writer,
                customScalarAdapters,
                value.playerFragment,
            )
        }
    }
}
