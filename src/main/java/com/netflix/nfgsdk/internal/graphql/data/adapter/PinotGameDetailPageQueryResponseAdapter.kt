/*
 * Reads and writes the game detail page query's answer, a list of games in which several adapters
 * read each game object in turn. Data reads the list and hands each element to Game through
 * obj(true), which buffers the whole object so the reader can rewind to its start. Game takes the
 * game's own keys, rewinds and passes the same reader to OnGame. OnGame rewinds once before each
 * of six fragment adapters, so every fragment sees all the keys. Writing goes the other way: the
 * game's own key and every fragment's fields go into one shared object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CoreStatsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameArtworkAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfoAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailerAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLogger

/**
 * Response adapters of the game details page query: its games, each read as a Game with the
 * fragments that the query spreads on it.
 */
object PinotGameDetailPageQueryResponseAdapter {
    object Data : Adapter<PinotGameDetailPageQuery.Data> {
        /**
         * Any key other than games is skipped by selectName, and selectName returns -1 at the end
         * of the object, which ends the loop. A missing games key leaves the list null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.Data {
            var games: List<PinotGameDetailPageQuery.Game>? = null
            while (true) {
                when (reader.selectName(listOf("games"))) {
                    // obj(true) buffers each element before Game reads it, and that buffering is
                    // what allows Game's rewind. An absent or null list gives Data(null), and an
                    // empty array gives an empty list.
                    0 -> games = Game.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PinotGameDetailPageQuery.Data(games)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery.Data) {
            writer.name("games")
            // The games key is always written, and a null list becomes JSON null. Each game goes
            // through the same buffered object adapter used for reading.
            Game.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.games)
        }
    }

    /** A game's own fields, then `... on Game` read from the same object again. */
    object Game : Adapter<PinotGameDetailPageQuery.Game> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.Game {
            var typename: String? = null
            var unifiedEntityId: String? = null
            while (true) {
                // The first pass takes only __typename and unifiedEntityId. Every other key, such
                // as the fragments' fields, is skipped here and read after the rewind. If a key
                // repeats, its last value wins.
                when (reader.selectName(listOf("__typename", "unifiedEntityId"))) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename is checked before rewinding, so a game without it throws from
            // missingField before any fragment is read.
            val type = typename ?: missingField(reader, "__typename")
            // Sends the reader back to the start of the buffered game object. Without it OnGame
            // would start at the object's end and find no keys.
            reader.rewind()
            // Arguments are evaluated left to right, so a missing unifiedEntityId throws before
            // OnGame reads anything. For example, a game with __typename Game and unifiedEntityId
            // g1 gives type Game and id g1, and then OnGame reads the same object again.
            return PinotGameDetailPageQuery.Game(
                type,
                unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
                OnGame.fromJson(reader, customScalarAdapters),
            )
        }

        /**
         * Writes into the object that obj() opened around it, so nothing here opens or closes
         * braces. The game's own part is unifiedEntityId, and OnGame then adds the fragments' keys
         * to that same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery.Game) {
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            OnGame.toJson(writer, customScalarAdapters, value.onGame)
        }
    }

    object OnGame : Adapter<PinotGameDetailPageQuery.OnGame> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.OnGame {
            var typename: String? = null
            while (true) {
                when (reader.selectName(listOf("__typename"))) {
                    // Like Game, this first pass over the whole object takes only __typename and
                    // skips the rest.
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each call rewinds before reading, so all six fragments start at the object's first
            // key. The first rewind also undoes the __typename pass above.
            fun <T> again(read: () -> T): T {
                reader.rewind()
                return read()
            }
            // Constructor arguments run in the order listed. A missing __typename throws before
            // any fragment is read, and the fragments then read one after another, each after its
            // own rewind, which makes seven passes over one game object inside OnGame.
            return PinotGameDetailPageQuery.OnGame(
                typename ?: missingField(reader, "__typename"),
                again { GameDetailsAdapters.GameDetailsAdapter.fromJson(reader, customScalarAdapters) },
                again { CoreStatsAdapters.GameAdapter.fromJson(reader, customScalarAdapters) },
                again { SystemMetricsLogger.GameBillboardAdapter.fromJson(reader, customScalarAdapters) },
                again { GameTrailerAdapters.GameTrailerAdapter.fromJson(reader, customScalarAdapters) },
                again { GameInstallationInfoAdapters.GameInstallationInfoAdapter.fromJson(reader, customScalarAdapters) },
                again { GameArtworkAdapters.GameArtworkAdapter.fromJson(reader, customScalarAdapters) },
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery.OnGame) {
            // Opens no object of its own. The six fragment adapters emit their fields straight
            // into the game's object, in the same order used for reading.
            GameDetailsAdapters.GameDetailsAdapter.toJson(writer, customScalarAdapters, value.gameDetails)
            CoreStatsAdapters.GameAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
            SystemMetricsLogger.GameBillboardAdapter.toJson(writer, customScalarAdapters, value.gameBillboard)
            GameTrailerAdapters.GameTrailerAdapter.toJson(writer, customScalarAdapters, value.gameTrailer)
            GameInstallationInfoAdapters.GameInstallationInfoAdapter.toJson(writer, customScalarAdapters, value.gameInstallationInfo)
            GameArtworkAdapters.GameArtworkAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
        }
    }
}
