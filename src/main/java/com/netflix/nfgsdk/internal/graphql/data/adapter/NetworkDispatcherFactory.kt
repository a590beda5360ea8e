/*
 * Reads and writes the JSON payload of PinotGameDetailPageQuery. DataAdapter handles the top-level
 * "games" list, GameAdapter handles each game object, and FragmentsAdapter builds the fragment
 * views of that same object. Each game is parsed in two passes: GameAdapter reads its own two
 * fields, rewinds, and hands the whole object to FragmentsAdapter, which rewinds again before each
 * of six fragment adapters. Rewinding works because DataAdapter wraps GameAdapter with obj(true),
 * which buffers each game object first. Writing mirrors this, emitting a game's own fields and
 * then each fragment's fields into the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object NetworkDispatcherFactory {
    object DataAdapter: Adapter<PinotGameDetailPageQuery.Data> {
        private val NAMES: List<String> = listOf(
            "games"
        )

        /**
         * If "games" is absent, games stays null rather than failing, since no missingField check
         * is made here.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.Data {
            var games: List<PinotGameDetailPageQuery.Game?>? = null

            while(true) {
                when(reader.selectName(NAMES)) {
                    0 -> {
                        // Wrappers apply inside out: each game is a buffered object that may be
                        // null, these are collected into a list, and the list itself may be null,
                        // so [{...}, null] yields a list with one Game and one null.
                        games = GameAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }

            return PinotGameDetailPageQuery.Data(
                games = games
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: PinotGameDetailPageQuery.Data) {
            // No beginObject is called here, so the caller must already have opened the enclosing
            // JSON object.
            writer.name("games")
            GameAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.games)
        }
    }

    object GameAdapter: Adapter<PinotGameDetailPageQuery.Game> {
        private val NAMES: List<String> = listOf(
            "__typename",
            "unifiedEntityId"
        )

        /**
         * Reads __typename and unifiedEntityId, then rewinds so that FragmentsAdapter sees the
         * full object again, including both of those fields.
         */
        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.Game {
            var __typename: String? = null
            var unifiedEntityId: String? = null

            while(true) {
                when(reader.selectName(NAMES)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }

            // Without this rewind the reader would sit at the end of the object and the fragment
            // adapters would find no fields; it relies on the buffering set up by obj(true) in
            // DataAdapter.
            reader.rewind()
            val fragments = FragmentsAdapter.fromJson(reader, customScalarAdapters)
            // missingField throws, so both fields are non-null when the Game is built; because
            // these checks come after the fragment pass, a missing field is reported only once the
            // fragments have been read.
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            if (unifiedEntityId == null) {
                missingField(reader, "unifiedEntityId")
            }
            return PinotGameDetailPageQuery.Game(
                __typename = __typename,
                unifiedEntityId = unifiedEntityId,
                fragments = fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: PinotGameDetailPageQuery.Game) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            // Fragment fields go into the same JSON object as __typename and unifiedEntityId,
            // matching how fromJson reads them from one object.
            FragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
        }
    }

    object FragmentsAdapter: Adapter<PinotGameDetailPageQuery.Fragments> {
        private val NAMES: List<String> = listOf(
            "__typename"
        )

        /**
         * Reads only __typename itself, then gives each fragment adapter a fresh pass over the
         * object; each fragment result is kept exactly as that adapter returns it.
         */
        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.Fragments {
            var __typename: String? = null

            while(true) {
                when(reader.selectName(NAMES)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }

            // Every fragment reads the same object again from its start.
            reader.rewind()
            val utilities =
                com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics.UtilitiesAdapter.fromJson(reader,
                    customScalarAdapters)
            reader.rewind()
            val gameFragment =
                com.netflix.nfgsdk.internal.graphql.data.fragment.GameFragmentAdapter.CompositeMetrics.fromJson(reader,
                    customScalarAdapters)
            reader.rewind()
            val systemMetricsLoggerDelegate =
                com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLogger.DelegateAdapter.fromJson(reader,
                    customScalarAdapters)
            reader.rewind()
            val cpuFrequencyMetricsCollector =
                com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorAdapter.CompositeMetrics.fromJson(reader,
                    customScalarAdapters)
            reader.rewind()
            val gameDetailsFragment =
                com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailsFragmentAdapter.FieldsAdapter.fromJson(reader,
                    customScalarAdapters)
            reader.rewind()
            val systemMetrics =
                com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsCollector.SystemMetricsAdapter.fromJson(reader,
                    customScalarAdapters)
            // This check runs after all six fragment passes, so a missing __typename surfaces only
            // after every fragment has been parsed.
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return PinotGameDetailPageQuery.Fragments(
                __typename = __typename,
                utilities = utilities,
                gameFragment = gameFragment,
                systemMetricsLoggerDelegate = systemMetricsLoggerDelegate,
                cpuFrequencyMetricsCollector = cpuFrequencyMetricsCollector,
                gameDetailsFragment = gameDetailsFragment,
                systemMetrics = systemMetrics
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: PinotGameDetailPageQuery.Fragments) {
            // Writes __typename, then lets each fragment adapter write its fields in the same
            // order in which fromJson reads them.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics.UtilitiesAdapter.toJson(writer,
                customScalarAdapters, value.utilities)
            com.netflix.nfgsdk.internal.graphql.data.fragment.GameFragmentAdapter.CompositeMetrics.toJson(writer,
                customScalarAdapters, value.gameFragment)
            com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLogger.DelegateAdapter.toJson(writer,
                customScalarAdapters, value.systemMetricsLoggerDelegate)
            com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorAdapter.CompositeMetrics.toJson(writer, customScalarAdapters,
                value.cpuFrequencyMetricsCollector)
            com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailsFragmentAdapter.FieldsAdapter.toJson(writer, customScalarAdapters,
                value.gameDetailsFragment)
            com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsCollector.SystemMetricsAdapter.toJson(writer,
                customScalarAdapters, value.systemMetrics)
        }
    }
}
