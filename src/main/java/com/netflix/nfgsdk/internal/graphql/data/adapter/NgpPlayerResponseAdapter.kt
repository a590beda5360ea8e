/*
 * Converts the JSON response of NgpPlayerOperation into its data classes and back. DataAdapter
 * reads the optional ngpPlayer object through NgpPlayerAdapter. That adapter first reads
 * __typename, then, for each type condition the name satisfies, rewinds the buffered object and
 * hands it to ResultAdapter, NotFoundErrorAdapter or LookupErrorAdapter. The two error adapters
 * read a required playerId and an optional localizedDescription through the matching description
 * adapter. ResultAdapter builds its value from five fragment adapters that each parse the same
 * object from its start. Writing follows the same path, with the chosen type's fields merged into
 * the player object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerOperation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NgpPlayerResponseAdapter {
    /**
     * Reads and writes the operation's top-level data object, whose only selected field is
     * ngpPlayer; in both directions the player goes through NgpPlayerAdapter wrapped as a
     * buffered, nullable object.
     */
    object DataAdapter : Adapter<NgpPlayerOperation.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.Data = read(reader, customScalarAdapters)

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.Data {
            // Stays null when the response has no ngpPlayer key or carries null for it, so a
            // missing player yields Data(null) rather than an error.
            var ngpPlayer: NgpPlayerOperation.NgpPlayer? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Buffering the object with obj(true) lets NgpPlayerAdapter rewind and read it
                    // again for each type condition; nullable() turns a JSON null into a null
                    // player instead of parsing an object.
                    0 -> ngpPlayer = NgpPlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayerOperation.Data(ngpPlayer)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpPlayerOperation.Data,
        ) {
            // The key is written even when ngpPlayer is null, in which case the nullable wrapper
            // emits a JSON null.
            writer.name("ngpPlayer")
            NgpPlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
        }

        /**
         * selectName returns the position of the matched name in this list, so the order here must
         * match the branches of the when in read.
         */
        private val fieldNames =
            listOf(
                "ngpPlayer",
            )
    }

    /**
     * Reads the object nested under a not-found error's localizedDescription; value is nullable,
     * so an absent or null value gives a description holding null.
     */
    object NotFoundDescriptionAdapter : Adapter<NgpPlayerOperation.NotFoundLocalizedDescription> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.NotFoundLocalizedDescription = read(reader, customScalarAdapters)

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.NotFoundLocalizedDescription {
            var value: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayerOperation.NotFoundLocalizedDescription(value)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpPlayerOperation.NotFoundLocalizedDescription,
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        private val fieldNames =
            listOf(
                "value",
            )
    }

    /**
     * Same shape as NotFoundDescriptionAdapter but produces the lookup error's description type,
     * so the two error adapters keep separate description classes.
     */
    object LookupDescriptionAdapter : Adapter<NgpPlayerOperation.LookupLocalizedDescription> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.LookupLocalizedDescription = read(reader, customScalarAdapters)

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.LookupLocalizedDescription {
            var value: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayerOperation.LookupLocalizedDescription(value)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpPlayerOperation.LookupLocalizedDescription,
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        private val fieldNames =
            listOf(
                "value",
            )
    }

    /**
     * Decodes the polymorphic player: the concrete type is chosen from __typename, and at most one
     * of the three type-specific fields is filled while the others stay null.
     */
    object NgpPlayerAdapter : Adapter<NgpPlayerOperation.NgpPlayer> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.NgpPlayer = read(reader, customScalarAdapters)

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.NgpPlayer {
            var __typename: String? = null

            // This first pass looks only for __typename; the rest of the object is read by the
            // type-specific adapters after the rewinds below.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A player object without __typename cannot be routed to any type, so parsing fails
            // here with IllegalStateException instead of returning an empty player.
            val __typename1 = __typename ?: throw IllegalStateException("__typename was not found")
            // Each slot is filled only if its type condition matches; for __typename
            // "NGPPlayerNotFoundError" only onNGPPlayerNotFoundError is set, and an unrecognised
            // type name leaves all three null.
            var onNGPPlayer: NgpPlayerOperation.OnNGPPlayer? = null
            var onNGPPlayerNotFoundError: NgpPlayerOperation.OnNGPPlayerNotFoundError? = null
            var onNGPPlayerLookupError: NgpPlayerOperation.OnNGPPlayerLookupError? = null

            // Each matching type condition re-reads the object from its start.
            if (
                possibleTypes("NGPPlayer").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename1,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                // The first pass has moved the reader past __typename, so without this rewind
                // ResultAdapter would start mid-object and could miss fields that came before it.
                reader.rewind()
                onNGPPlayer = ResultAdapter.read(reader, customScalarAdapters)
            }
            if (
                possibleTypes("NGPPlayerNotFoundError").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename1,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                reader.rewind()
                onNGPPlayerNotFoundError = NotFoundErrorAdapter.read(reader, customScalarAdapters)
            }
            if (
                possibleTypes("NGPPlayerLookupError").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename1,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null,
                )
            ) {
                reader.rewind()
                onNGPPlayerLookupError = LookupErrorAdapter.read(reader, customScalarAdapters)
            }

            return NgpPlayerOperation.NgpPlayer(
                __typename = __typename1,
                onNGPPlayer = onNGPPlayer,
                onNGPPlayerNotFoundError = onNGPPlayerNotFoundError,
                onNGPPlayerLookupError = onNGPPlayerLookupError,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpPlayerOperation.NgpPlayer,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The type-specific adapters are called directly, not through obj(), so their fields
            // are written into the same JSON object as __typename; only the non-null branch
            // contributes.
            value.onNGPPlayer?.let { ResultAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPPlayerNotFoundError?.let { NotFoundErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPPlayerLookupError?.let { LookupErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }

        private val fieldNames =
            listOf(
                "__typename",
            )
    }

    /**
     * Reads the successful-player branch, which holds __typename plus five fragments, each parsed
     * by its own adapter from the start of the same buffered object, so every fragment sees all
     * the fields it selects regardless of key order.
     */
    object ResultAdapter : Adapter<NgpPlayerOperation.OnNGPPlayer> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.OnNGPPlayer = read(reader, customScalarAdapters)

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.OnNGPPlayer {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each rewind returns the reader to the start of the player object before the next
            // fragment adapter reads it; dropping one would make that fragment begin where the
            // previous one stopped.
            reader.rewind()
            val runFragment =
                com.netflix.nfgsdk.internal.graphql.data.fragment.run.CompositeMetrics
                    .fromJson(reader, customScalarAdapters)
            reader.rewind()
            val cacheDispatcherFragment =
                com.netflix.nfgsdk.internal.graphql.data.fragment.CacheDispatcher.CompositeMetrics
                    .fromJson(reader, customScalarAdapters)
            reader.rewind()
            val metricsFragment =
                com.netflix.nfgsdk.internal.graphql.data.fragment.MetricsAdapters.CompositeMetrics
                    .fromJson(reader, customScalarAdapters)
            reader.rewind()
            val deliveryFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.ExecutorDeliveryResponseDeliveryRunnable.set.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val collectorFragment =
                com.netflix.nfgsdk.internal.graphql.data.fragment.StatefulSystemMetricsCollector.CompositeMetrics
                    .fromJson(reader, customScalarAdapters)
            // __typename is checked only after all five fragments have been parsed, so a failure
            // inside a fragment surfaces before a missing __typename does; missingField raises the
            // error for the latter.
            return NgpPlayerOperation.OnNGPPlayer(
                __typename =
                    __typename
                        ?: missingField(reader, "__typename"),
                runFragment = runFragment,
                cacheDispatcherFragment = cacheDispatcherFragment,
                metricsFragment = metricsFragment,
                deliveryFragment = deliveryFragment,
                collectorFragment = collectorFragment,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpPlayerOperation.OnNGPPlayer,
        ) {
            // Fragment fields are written in the order the fragments were read, all into the
            // current object that the caller has opened.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.run.CompositeMetrics
                .toJson(writer, customScalarAdapters, value.runFragment)
            com.netflix.nfgsdk.internal.graphql.data.fragment.CacheDispatcher.CompositeMetrics
                .toJson(writer, customScalarAdapters, value.cacheDispatcherFragment)
            com.netflix.nfgsdk.internal.graphql.data.fragment.MetricsAdapters.CompositeMetrics.toJson(
                writer,
                customScalarAdapters,
                value.metricsFragment,
            )
            com.netflix.nfgsdk.internal.graphql.data.fragment.ExecutorDeliveryResponseDeliveryRunnable.set.toJson(writer, customScalarAdapters, value.deliveryFragment)
            com.netflix.nfgsdk.internal.graphql.data.fragment.StatefulSystemMetricsCollector.CompositeMetrics.toJson(
                writer,
                customScalarAdapters,
                value.collectorFragment,
            )
        }

        private val fieldNames =
            listOf(
                "__typename",
            )
    }

    /**
     * Reads the lookup-error branch: __typename and playerId are required strings, and
     * localizedDescription is an optional nested object.
     */
    object LookupErrorAdapter : Adapter<NgpPlayerOperation.OnNGPPlayerLookupError> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.OnNGPPlayerLookupError = read(reader, customScalarAdapters)

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.OnNGPPlayerLookupError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: NgpPlayerOperation.LookupLocalizedDescription? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike the player, the description is read through obj() without buffering,
                    // because its adapter reads it once and never rewinds.
                    2 -> localizedDescription = LookupDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename or playerId fails through missingField, while a missing
            // localizedDescription simply stays null; for example
            // {"__typename":"NGPPlayerLookupError","playerId":"p1"} gives playerId p1 and a null
            // description.
            return NgpPlayerOperation.OnNGPPlayerLookupError(
                __typename =
                    __typename
                        ?: missingField(reader, "__typename"),
                playerId =
                    playerId
                        ?: missingField(reader, "playerId"),
                localizedDescription = localizedDescription,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpPlayerOperation.OnNGPPlayerLookupError,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            LookupDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }

        /**
         * Indices 0, 1 and 2 correspond to the when branches in read, so reordering this list
         * without reordering the branches would store values in the wrong variables.
         */
        private val fieldNames =
            listOf(
                "__typename",
                "playerId",
                "localizedDescription",
            )
    }

    /**
     * Same layout as LookupErrorAdapter, but its description is read with
     * NotFoundDescriptionAdapter into the not-found error's own description type.
     */
    object NotFoundErrorAdapter : Adapter<NgpPlayerOperation.OnNGPPlayerNotFoundError> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.OnNGPPlayerNotFoundError = read(reader, customScalarAdapters)

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpPlayerOperation.OnNGPPlayerNotFoundError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: NgpPlayerOperation.NotFoundLocalizedDescription? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription = NotFoundDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayerOperation.OnNGPPlayerNotFoundError(
                __typename =
                    __typename
                        ?: missingField(reader, "__typename"),
                playerId =
                    playerId
                        ?: missingField(reader, "playerId"),
                localizedDescription = localizedDescription,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpPlayerOperation.OnNGPPlayerNotFoundError,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            // The localizedDescription key is written unconditionally, with a JSON null when the
            // error carries no description.
            NotFoundDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }

        private val fieldNames =
            listOf(
                "__typename",
                "playerId",
                "localizedDescription",
            )
    }
}
