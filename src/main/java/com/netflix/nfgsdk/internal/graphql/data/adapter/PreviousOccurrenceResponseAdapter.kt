/*
 * Converts the previous-occurrence leaderboard query's response between JSON and
 * PreviousOccurrenceOperation objects through four nested adapters. PreviousOccurrence reads the
 * top-level field and delegates to Leaderboard, which reads __typename. Only for an NGPLeaderboard
 * does Leaderboard rewind and let Entries read name and topEntries from the same object. Entry in
 * turn reads __typename, rewinds and passes the object to ConnectionResponseAdapter for the entry
 * fragment. Each rewind works because the enclosing call wrapped the adapter in obj(true), which
 * buffers the nested object before it is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery as PreviousOccurrenceOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConnectionResponseAdapter

object PreviousOccurrenceResponseAdapter {
    object PreviousOccurrence : Adapter<PreviousOccurrenceOperation.PreviousOccurrenceData> {
        private val fieldNames = listOf("ngpLeaderboard_previousOccurrence")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PreviousOccurrenceOperation.PreviousOccurrenceData {
            // Stays null when the field is absent or JSON null; if the field repeats, the last
            // value wins.
            var leaderboard: PreviousOccurrenceOperation.PreviousLeaderboard? = null
            while (reader.selectName(fieldNames) == 0) {
                leaderboard = Leaderboard.obj(true).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
            }
            return PreviousOccurrenceOperation.PreviousOccurrenceData(
                leaderboard = leaderboard
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceOperation.PreviousOccurrenceData
        ) {
            // Writes only a name and a value, so the enclosing JSON object must already be open.
            writer.name("ngpLeaderboard_previousOccurrence")
            Leaderboard.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.leaderboard)
        }
    }

    object Leaderboard : Adapter<PreviousOccurrenceOperation.PreviousLeaderboard> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PreviousOccurrenceOperation.PreviousLeaderboard {
            var __typename: String? = null
            var entries: PreviousOccurrenceOperation.LeaderboardDetails? = null
            // Reading __typename stops at the first selectName result other than 0.
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename =
                        StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    else -> break@loop
                }
            }
            // Unlike the other adapters here, a missing __typename throws IllegalStateException
            // directly rather than going through missingField.
            val typename = __typename ?: throw IllegalStateException("__typename was not found")
            // The leaderboard fields are only read when the object is an NGPLeaderboard
            if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null
                )) {
                // As in Entry, reader.rewind() must come before the nested read so Entries sees the
                // same object.
                reader.rewind()
                entries = Entries.fromJson(reader, customScalarAdapters)
            }
            // For a typename such as Foo the possibleTypes check fails, entries stays null and the
            // leaderboard carries only its typename.
            return PreviousOccurrenceOperation.PreviousLeaderboard(
                typename,
                entries = entries
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceOperation.PreviousLeaderboard
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null entries writes only __typename, matching the non-NGPLeaderboard case on read;
            // otherwise Entries adds name and topEntries to the same object.
            value.entries?.let { details ->
                Entries.toJson(writer, customScalarAdapters, details)
            }
        }

    }

    /**
     * Reads the NGPLeaderboard-only fields and expects a reader already positioned inside the
     * leaderboard object, which Leaderboard arranges with rewind.
     */
    object Entries : Adapter<PreviousOccurrenceOperation.LeaderboardDetails> {
        /**
         * Index 0 maps to name and index 1 to topEntries in the read loop below.
         */
        private val fieldNames = listOf("name", "topEntries")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PreviousOccurrenceOperation.LeaderboardDetails {
            var name: String? = null
            // topEntries may stay null. name falls back to the missingField call when it is missing.
            var topEntries: PreviousOccurrenceOperation.TopEntries? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers topEntries so Entry can rewind within it, and a JSON null
                    // leaves topEntries null.
                    1 -> topEntries = Entry.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break@loop
                }
            }
            // missingField throws when name was never read.
            return PreviousOccurrenceOperation.LeaderboardDetails(
                name = name ?: missingField(reader, "name"),
                topEntries = topEntries
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceOperation.LeaderboardDetails
        ) {
            // name is always written, and a null topEntries is written as JSON null through
            // nullable().
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("topEntries")
            Entry.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.topEntries
            )
        }
    }

    /**
     * Reads the topEntries object, keeping its __typename plus the connection fragment built from
     * the same fields.
     */
    object Entry : Adapter<PreviousOccurrenceOperation.TopEntries> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PreviousOccurrenceOperation.TopEntries {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename =
                        StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            // The fragment reads from the same object after reader.rewind(), so __typename must be read
            // first.
            val leaderboardEntriesFragment =
                ConnectionResponseAdapter.ConnectionAdapter.fromJson(reader, customScalarAdapters)
            // missingField throws if the object had no __typename.
            return PreviousOccurrenceOperation.TopEntries(
                __typename = __typename ?: missingField(reader, "__typename"),
                leaderboardEntriesFragment = leaderboardEntriesFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceOperation.TopEntries
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The connection fragment's fields go straight into the current object after
            // __typename, without a field name of their own.
            ConnectionResponseAdapter.ConnectionAdapter.toJson(
                writer,
                customScalarAdapters,
                value.leaderboardEntriesFragment
            )
        }

    }
}
