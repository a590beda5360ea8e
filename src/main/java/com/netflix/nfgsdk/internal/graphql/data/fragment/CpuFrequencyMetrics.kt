/*
 * Converts a game-detail response object, Utilities, and the objects nested inside it between
 * Apollo JSON and Kotlin values, with one Adapter object per type. UtilitiesAdapter handles the
 * top level and hands each nested object or list to the matching adapter through the obj(), list()
 * and nullable() wrappers. Those wrappers deal with braces, brackets and JSON null, so each write
 * and read only handles the fields inside one object. Every read matches keys against its own
 * RESPONSE_NAMES list and leaves any field whose key never arrives as null. SimilarGameAdapter is
 * the exception: it reads one buffered object three times, rewinding between passes, so that two
 * fragment adapters can each take their fields from it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.NumberAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

/**
 * Serves only as a namespace for the adapters and holds no fields of its own; each nested adapter
 * is a singleton whose only state is a fixed RESPONSE_NAMES list.
 */
object CpuFrequencyMetrics {

    /**
     * [Adapter] which reads and writes
     * a [Utilities]
     */
    object UtilitiesAdapter : Adapter<Utilities> {
        /**
         * Emits the twelve fields as name/value pairs in a fixed order without opening or closing
         * the object, so the caller must already have started it. Null values are written as JSON
         * null rather than left out, so every key always appears in the output.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities
        ) {
            writer.name("contextualSynopsis")
            // contextualSynopsis goes through CompositeMetricsAdapter wrapped in obj(), which
            // supplies the braces around the text and evidenceKey pair that adapter writes.
            CompositeMetricsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualSynopsis)
            writer.name("orientation")
            // Orientation is converted by NumberAdapter.OrientationAdapter, and nullable() writes
            // a JSON null for a null orientation.
            NumberAdapter.OrientationAdapter.nullable().toJson(writer, customScalarAdapters, value.orientation)
            writer.name("deviceCompatibility")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceCompatibility)
            writer.name("supportedLanguages")
            // The list as a whole may be null, but each element goes through the non-null
            // StringAdapter, so the entries themselves are plain strings.
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages)
            writer.name("version")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
            writer.name("releaseYear")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.releaseYear)
            writer.name("taglineMessage")
            TaglineMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.taglineMessage)
            writer.name("developer")
            DeveloperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.developer)
            writer.name("features")
            FeaturesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.features)
            writer.name("horizontalArtworks")
            // The wrappers apply from the inside out: obj() around each element, list() around
            // those elements, and nullable() around the whole. The list may therefore be null, but
            // its entries may not.
            HorizontalArtworkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.horizontalArtworks)
            writer.name("verticalArtworks")
            VerticalArtworkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.verticalArtworks)
            writer.name("similarGames")
            // similarGames puts a second nullable() inside list(), so both the list and each entry
            // may be null. It uses obj(true), the buffered object form, because
            // SimilarGameAdapter.read rewinds to the start of each object.
            SimilarGameAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.similarGames)
        }

        /**
         * Forwards to write, and both paths run the same code, so field changes belong in write.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The index of each name here is what selectName returns and what the when branches in
         * read match. Reordering or inserting a name means renumbering those branches to match.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "contextualSynopsis",
            "orientation",
            "deviceCompatibility",
            "supportedLanguages",
            "version",
            "releaseYear",
            "taglineMessage",
            "developer",
            "features",
            "horizontalArtworks",
            "verticalArtworks",
            "similarGames"
        )

        /**
         * Like write, it assumes the reader is already inside the object and leaves the closing
         * brace to the caller. Each field starts as null and is set only when its key is seen, so
         * missing keys stay null and a key seen twice keeps the later value. Example: for the
         * members releaseYear: 3 and version: null, selectName yields 5 and then 4, giving
         * releaseYear 3, version null and null for the other ten fields.
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities {
            var contextualSynopsis: Utilities.CompositeMetrics? = null
            var orientation: Orientation? = null
            var deviceCompatibility: String? = null
            var supportedLanguages: List<String>? = null
            var version: String? = null
            var releaseYear: Int? = null
            var taglineMessage: Utilities.TaglineMessage? = null
            var developer: Utilities.Developer? = null
            var features: Utilities.Features? = null
            var horizontalArtworks: List<Utilities.HorizontalArtwork>? = null
            var verticalArtworks: List<Utilities.VerticalArtwork>? = null
            var similarGames: List<Utilities.SimilarGame?>? = null

            // The loop runs until selectName returns something other than an index into
            // RESPONSE_NAMES, and the else branch then breaks out.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> contextualSynopsis = CompositeMetricsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> orientation = NumberAdapter.OrientationAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> deviceCompatibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> supportedLanguages =
                        StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> releaseYear =
                        NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> taglineMessage =
                        TaglineMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    7 -> developer = DeveloperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> features = FeaturesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> horizontalArtworks =
                        HorizontalArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    10 -> verticalArtworks =
                        VerticalArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // This reads with the same wrapper chain that write uses, so null entries
                    // inside the list survive a round trip.
                    11 -> similarGames =
                        SimilarGameAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No field is required here. The result is built from whatever was seen, and nothing
            // checks for missing keys.
            return Utilities(
                contextualSynopsis = contextualSynopsis,
                orientation = orientation,
                deviceCompatibility = deviceCompatibility,
                supportedLanguages = supportedLanguages,
                version = version,
                releaseYear = releaseYear,
                taglineMessage = taglineMessage,
                developer = developer,
                features = features,
                horizontalArtworks = horizontalArtworks,
                verticalArtworks = verticalArtworks,
                similarGames = similarGames
            )
        }

        /**
         * Forwards to read, which does all the parsing.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities {
            return read(reader, customScalarAdapters)
        }
    }

    /**
     * [Adapter] which reads and writes
     * a [Utilities.TaglineMessage]
     */
    object TaglineMessageAdapter : Adapter<Utilities.TaglineMessage> {
        /**
         * Writes the single tagline field, including a JSON null when it is absent.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.TaglineMessage
        ) {
            writer.name("tagline")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.TaglineMessage
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The list holds one name, so selectName can only match index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("tagline")

        /**
         * Uses the same key-matching loop as UtilitiesAdapter.read. Without a tagline key, the
         * result holds a null tagline.
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.TaglineMessage {
            var tagline: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Utilities.TaglineMessage(
                tagline = tagline
            )
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.TaglineMessage {
            return read(reader, customScalarAdapters)
        }
    }

    /**
     * [Adapter] which reads and writes
     * a [Utilities.VerticalArtwork]
     */
    object VerticalArtworkAdapter : Adapter<Utilities.VerticalArtwork> {
        /**
         * Writes key and then url, and either may be null.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.VerticalArtwork
        ) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "key",
            "url"
        )

        /**
         * Reads key and url in whatever order they arrive, and either one stays null if missing.
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.VerticalArtwork {
            var key: String? = null
            var url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Utilities.VerticalArtwork(
                key = key,
                url = url
            )
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.VerticalArtwork {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.VerticalArtwork
        ) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * [Adapter] which reads and writes
     * a [Utilities.Developer]
     */
    object DeveloperAdapter : Adapter<Utilities.Developer> {
        /**
         * Writes only name, which may be null.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.Developer
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "name"
        )

        /**
         * A response without a name key yields a Developer whose name is null.
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.Developer {
            var name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Utilities.Developer(
                name = name
            )
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.Developer {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.Developer
        ) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * [Adapter] which reads and writes
     * a [Utilities.HorizontalArtwork]
     */
    object HorizontalArtworkAdapter : Adapter<Utilities.HorizontalArtwork> {
        /**
         * Writes the same two fields in the same order as VerticalArtworkAdapter, but takes and
         * returns Utilities.HorizontalArtwork instead.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.HorizontalArtwork
        ) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "key",
            "url"
        )

        /**
         * Reads key and url in any order, leaving absent ones null.
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.HorizontalArtwork {
            var key: String? = null
            var url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Utilities.HorizontalArtwork(
                key = key,
                url = url
            )
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.HorizontalArtwork {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.HorizontalArtwork
        ) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * [Adapter] which reads and writes
     * a [Utilities.Features]
     */
    object FeaturesAdapter : Adapter<Utilities.Features> {
        /**
         * Writes five fields in a fixed order. modes is a nullable list of non-null strings, and
         * the player counts are nullable ints.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.Features
        ) {
            writer.name("modes")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.modes)
            writer.name("maximumPlayers")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)
            writer.name("minimumPlayers")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)
            writer.name("requiresConnectivity")
            // requiresConnectivity and hasControllerSupport are carried as strings, not booleans,
            // on both write and read.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.requiresConnectivity)
            writer.name("hasControllerSupport")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.hasControllerSupport)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "modes",
            "maximumPlayers",
            "minimumPlayers",
            "requiresConnectivity",
            "hasControllerSupport"
        )

        /**
         * Example: the members modes: ["solo"] and maximumPlayers: 4 give modes [solo],
         * maximumPlayers 4, and null for minimumPlayers, requiresConnectivity and
         * hasControllerSupport.
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.Features {
            var modes: List<String>? = null
            var maximumPlayers: Int? = null
            var minimumPlayers: Int? = null
            var requiresConnectivity: String? = null
            var hasControllerSupport: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> modes = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> requiresConnectivity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> hasControllerSupport = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Utilities.Features(
                modes = modes,
                maximumPlayers = maximumPlayers,
                minimumPlayers = minimumPlayers,
                requiresConnectivity = requiresConnectivity,
                hasControllerSupport = hasControllerSupport
            )
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.Features {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.Features
        ) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * [Adapter] which reads and writes
     * a [Utilities.SimilarGame]
     */
    object SimilarGameAdapter : Adapter<Utilities.SimilarGame> {
        /**
         * Writes __typename first, then lets two fragment adapters append their own fields into
         * the same open object. Because they are called through write rather than through toJson
         * with obj(), the output is one flat object instead of nested ones.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.SimilarGame
        ) {
            writer.name("__typename")
            // __typename uses the non-null StringAdapter, which matches the check in read that
            // rejects a missing value.
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go straight into the current object, so changing the order of these
            // two calls changes only the key order in the output.
            GameFragmentAdapter.CompositeMetrics.write(writer, customScalarAdapters, value.metric)
            SystemMetricsCollector.SystemMetricsAdapter.write(writer, customScalarAdapters, value.metrics)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        /**
         * Reads the same object three times: once here for __typename, then once for each fragment
         * after a rewind. Rewinding needs a buffered reader, which is why UtilitiesAdapter wraps
         * this adapter in obj(true).
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.SimilarGame {
            var __typename: String? = null
            // This pass keeps only __typename, but it still runs to the end of the object's names,
            // which is why a rewind must follow.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // seek to beginning of JSON object
            reader.rewind()
            // Depends on the rewind just above; without it, this read would start at the end of
            // the object and find no fields.
            val metric = GameFragmentAdapter.CompositeMetrics.read(reader, customScalarAdapters)
            // seek to beginning of JSON object
            reader.rewind()
            // The second rewind gives this adapter its own full pass over the same fields.
            val metrics = SystemMetricsCollector.SystemMetricsAdapter.read(reader, customScalarAdapters)
            // The check runs after both fragment reads, so a missing __typename is reported only
            // once the whole object has been consumed. missingField throws, so the constructor
            // only ever receives a non-null name.
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return Utilities.SimilarGame(
                __typename = __typename,
                metric = metric,
                metrics = metrics
            )
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.SimilarGame {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.SimilarGame
        ) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * [Adapter] which reads and writes
     * a [Utilities.CompositeMetrics]
     */
    object CompositeMetricsAdapter : Adapter<Utilities.CompositeMetrics> {
        /**
         * Writes text and then evidenceKey; this is the shape nested under contextualSynopsis.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.CompositeMetrics
        ) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("evidenceKey")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "text",
            "evidenceKey"
        )

        /**
         * Reads text and evidenceKey in any order, and a missing key leaves its field null.
         */
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.CompositeMetrics {
            var text: String? = null
            var evidenceKey: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> evidenceKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Utilities.CompositeMetrics(
                text = text,
                evidenceKey = evidenceKey
            )
        }

        /**
         * Forwards to read, so wrapping this adapter in obj() is what consumes the surrounding
         * braces.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Utilities.CompositeMetrics {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Utilities.CompositeMetrics
        ) {
            write(writer, customScalarAdapters, value)
        }
    }
}
