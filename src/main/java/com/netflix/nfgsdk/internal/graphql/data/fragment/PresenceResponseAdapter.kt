/*
 * Converts presence fragment data between JSON and Kotlin objects through four nested adapters.
 * Reading descends from PresenceAdapter to PresenceMetricAdapter, then AppAdapter, then
 * GameAdapter. Each inner call is wrapped in obj().nullable(), so a JSON null yields null and an
 * object is read field by field. Each fromJson asks selectName for the index of the next field in
 * its NAMES list, assigns that slot, and leaves the loop on any other result. Writing follows the
 * same order and emits every field name even when the value is null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields.App
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields.Game
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields.Presence as PresenceMetric
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PresenceStatusAdapter as PresenceStatusResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields as Presence

object PresenceResponseAdapter {
    object AppAdapter : Adapter<App> {
        /**
         * Starts game as null so an object without a game field builds App with no game.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): App {
            var game: Game? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return App(game)
        }

        /**
         * Writes only the field pair; the enclosing obj() wrapper opens and closes the JSON object
         * around it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: App) {
            writer.name("game")
            GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
        }

        /**
         * Index positions here must match the when branches in fromJson, since selectName returns
         * a position in this list.
         */
        private val NAMES: List<String> = listOf(
            "game"
        )
    }

    object GameAdapter : Adapter<Game> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
            var gameId: Int? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // IntAdapter has no nullable wrapper, so gameId must be a number whenever the
                    // field appears.
                    0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // gameId is required; a missing value fails the whole read
            if (gameId == null) {
                missingField(reader, "gameId")
            }

            // missingField never returns, so past the check gameId is smart-cast to a non-null
            // Int.
            return Game(gameId, title)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) {
            writer.name("gameId")
            IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        /**
         * For example, selectName on a "title" field returns 1, which the second branch stores as
         * title.
         */
        private val NAMES: List<String> = listOf(
            "gameId",
            "title"
        )
    }

    object PresenceMetricAdapter : Adapter<PresenceMetric> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceMetric {
            var status: PresenceStatus? = null
            var app: App? = null
            var activeAt: Any? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // status goes through the PresenceStatus enum adapter wrapped in nullable, so
                    // a JSON null status stays null.
                    0 -> status = PresenceStatusResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> app = AppAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // activeAt is kept untyped as whatever value the JSON holds, including null.
                    2 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PresenceMetric(status, app, activeAt)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceMetric) {
            writer.name("status")
            PresenceStatusResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
            writer.name("app")
            AppAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.app)
            writer.name("activeAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
        }

        private val NAMES: List<String> = listOf(
            "status",
            "app",
            "activeAt"
        )
    }

    /**
     * Reads the top-level presence field that wraps the status, app and activeAt metric.
     */
    object PresenceAdapter : Adapter<Presence> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Presence {
            var metric: PresenceMetric? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> metric = PresenceMetricAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response lacking the presence field still yields a Presence with a null metric.
            return Presence(metric)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Presence) {
            writer.name("presence")
            PresenceMetricAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.presence)
        }

        /**
         * Only one name is listed, so any other selectName result ends reading.
         */
        private val NAMES: List<String> = listOf(
            "presence"
        )
    }
}
