/*
 * Converts the ngpPlayers GraphQL response between JSON and its model classes, in both directions.
 * NgpPlayersAdapter reads a list whose elements go through PlayerAdapter inside a buffered object
 * wrapper. PlayerAdapter reads only __typename, then rewinds and hands the same JSON object to the
 * player adapter or to one of the two error adapters, depending on the type checks.
 * PlayerDataAdapter splits a player further into five fragment adapters, each reading the whole
 * object again, and the error adapters use the two small description adapters. Every adapter is a
 * singleton object whose only field is a fixed list of keys, and each toJson writes fields in the
 * order its fromJson reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerAttributesFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerDetailsFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerInfoFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerPropertiesFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.start.LookupLocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.start.NgpPlayer
import com.netflix.nfgsdk.internal.graphql.data.start.NgpPlayersData
import com.netflix.nfgsdk.internal.graphql.data.start.NotFoundLocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.start.OnNGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.start.OnNGPPlayerLookupError
import com.netflix.nfgsdk.internal.graphql.data.start.OnNGPPlayerNotFoundError
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * JSON adapters for the ngpPlayers response models.
 */
object PlayerAdapters {
    /**
     * Reads and writes the top-level data object, whose only field is the player list.
     */
    object NgpPlayersAdapter : Adapter<NgpPlayersData> {
        /**
         * A key's position in this list is the index selectName returns, so the when branches
         * below must change whenever this list is reordered.
         */
        private val RESPONSE_NAMES = listOf("ngpPlayers")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersData {
            var ngpPlayers: List<NgpPlayer>? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The outer nullable() allows a JSON null list, but elements are not nullable.
                    // obj(true) is the buffered object wrapper, which the rewind calls in
                    // PlayerAdapter and PlayerDataAdapter need. If the key is absent, ngpPlayers
                    // stays null rather than failing.
                    0 -> ngpPlayers = PlayerAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return NgpPlayersData(
                ngpPlayers = ngpPlayers
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersData) {
            // Only the field name and value are written, with no beginObject or endObject, so the
            // caller must already have opened the enclosing object.
            writer.name("ngpPlayers")
            PlayerAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
        }
    }

    /**
     * NotFoundDescriptionAdapter and ValueAdapter have the same shape and differ only in the model
     * type they build, so a change to one usually belongs in both.
     */
    object NotFoundDescriptionAdapter : Adapter<NotFoundLocalizedDescription> {
        private val RESPONSE_NAMES = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotFoundLocalizedDescription {
            var value: String? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing key and a JSON null both leave value as null; neither is treated
                    // as an error.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return NotFoundLocalizedDescription(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotFoundLocalizedDescription) {
            writer.name("value")
            // The key is always written, even when value is null, which then appears as a JSON
            // null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Builds the description object that LookupErrorAdapter uses for localizedDescription.
     */
    object ValueAdapter : Adapter<LookupLocalizedDescription> {
        private val RESPONSE_NAMES = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupLocalizedDescription {
            var value: String? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return LookupLocalizedDescription(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LookupLocalizedDescription) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object PlayerAdapter : Adapter<NgpPlayer> {
        /**
         * Only __typename is picked out here; all other keys are left for the sub-adapters, which
         * read the object again after a rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer {
            var __typename: String? = null
            var onNGPPlayer: OnNGPPlayer? = null
            var onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError? = null
            var onNGPPlayerLookupError: OnNGPPlayerLookupError? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This is thrown directly rather than through missingField. For example,
            // {"playerId":"p1"} with no __typename fails here before any type check runs.
            if (__typename == null) throw IllegalStateException("__typename was not found")

            // Each matching type condition rewinds the reader and parses the object again
            if (BooleanExpressions.b(BooleanExpressions.e("NGPPlayer"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Each check receives a literal type name together with the __typename read above,
                // plus the false variables and deferred fragment identifiers from
                // customScalarAdapters.
                reader.rewind()
                onNGPPlayer = PlayerDataAdapter.fromJson(reader, customScalarAdapters)
            }

            // These are separate ifs, not else-if, so every check is evaluated whatever the
            // earlier ones returned, and a sub-object whose check does not pass stays null.
            if (BooleanExpressions.b(BooleanExpressions.e("NGPPlayerNotFoundError"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPPlayerNotFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            if (BooleanExpressions.b(BooleanExpressions.e("NGPPlayerLookupError"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPPlayerLookupError = LookupErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            // When none of the checks passed, all three sub-objects are null and only __typename
            // carries information.
            return NgpPlayer(
                __typename = __typename,
                onNGPPlayer = onNGPPlayer,
                onNGPPlayerNotFoundError = onNGPPlayerNotFoundError,
                onNGPPlayerLookupError = onNGPPlayerLookupError
            )
        }

        /**
         * Each non-null sub-object writes its fields into the same open object rather than a
         * nested one, mirroring how fromJson read them all from a single object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPPlayer != null) {
                PlayerDataAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer)
            }
            if (value.onNGPPlayerNotFoundError != null) {
                NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerNotFoundError)
            }
            if (value.onNGPPlayerLookupError != null) {
                LookupErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerLookupError)
            }
        }
    }

    /**
     * Builds the player branch by reading __typename and then letting five fragment adapters each
     * parse the full object.
     */
    object PlayerDataAdapter : Adapter<OnNGPPlayer> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayer {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The five fragments are read in a fixed order, each after reader.rewind(). toJson writes
            // them in the same order after __typename, so keep both lists in step.
            reader.rewind()
            // The rewind just above is needed because the __typename loop has already advanced the
            // reader, and each fragment adapter expects to start from the beginning of the object.
            val playerFieldsFragment = PlayerFieldsFragmentAdapters.PlayerFieldsFragmentAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val playerInfoFragment = PlayerInfoFragmentAdapters.PlayerInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val playerDetailsFragment = PlayerDetailsFragmentAdapters.PlayerDetailsFragmentAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val playerAttributesFragment = PlayerAttributesFragmentAdapters.PlayerAttributesFragmentAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val playerPropertiesFragment = PlayerPropertiesFragmentAdapters.PlayerPropertiesFragmentAdapter.fromJson(reader, customScalarAdapters)

            // missingField is reached only when the result is built, after all five fragment
            // reads, so an error inside a fragment adapter surfaces before a missing __typename
            // does.
            return OnNGPPlayer(
                __typename = __typename ?: missingField(reader, "__typename"),
                playerFieldsFragment = playerFieldsFragment,
                playerInfoFragment = playerInfoFragment,
                playerDetailsFragment = playerDetailsFragment,
                playerAttributesFragment = playerAttributesFragment,
                playerPropertiesFragment = playerPropertiesFragment
            )
        }

        /**
         * The fragments' fields follow __typename flat in the same object, in the same order as
         * the rewinds in fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PlayerFieldsFragmentAdapters.PlayerFieldsFragmentAdapter.toJson(writer, customScalarAdapters, value.playerFieldsFragment)
            PlayerInfoFragmentAdapters.PlayerInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.playerInfoFragment)
            PlayerDetailsFragmentAdapters.PlayerDetailsFragmentAdapter.toJson(writer, customScalarAdapters, value.playerDetailsFragment)
            PlayerAttributesFragmentAdapters.PlayerAttributesFragmentAdapter.toJson(writer, customScalarAdapters, value.playerAttributesFragment)
            PlayerPropertiesFragmentAdapters.PlayerPropertiesFragmentAdapter.toJson(writer, customScalarAdapters, value.playerPropertiesFragment)
        }
    }

    /**
     * Reads the lookup-error branch: two required strings and an optional nested description.
     */
    object LookupErrorAdapter : Adapter<OnNGPPlayerLookupError> {
        /**
         * Indices 0, 1 and 2 map to the when branches below in this order.
         */
        private val RESPONSE_NAMES = listOf("__typename", "playerId", "localizedDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayerLookupError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: LookupLocalizedDescription? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If a key appears twice in the JSON, the later value overwrites the earlier
                    // one.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The plain, unbuffered obj() is enough here because ValueAdapter never
                    // rewinds.
                    2 -> localizedDescription = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            // __typename and playerId are required and go through missingField, while
            // localizedDescription is optional. For example,
            // {"__typename":"NGPPlayerLookupError","playerId":"p1"} yields a result with a null
            // localizedDescription.
            return OnNGPPlayerLookupError(
                __typename = __typename ?: missingField(reader, "__typename"),
                playerId = playerId ?: missingField(reader, "playerId"),
                localizedDescription = localizedDescription
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPlayerLookupError) {
            writer.name("__typename")
            // One local reference is used for both required string fields.
            val stringAdapter = StringAdapter
            stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            stringAdapter.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            // The key is always emitted; a null description is written as a JSON null through the
            // nullable wrapper.
            ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    /**
     * Mirrors LookupErrorAdapter field for field and differs only in the description model, so
     * changes to the keys or their order belong in both.
     */
    object NotFoundErrorAdapter : Adapter<OnNGPPlayerNotFoundError> {
        private val RESPONSE_NAMES = listOf("__typename", "playerId", "localizedDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayerNotFoundError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: NotFoundLocalizedDescription? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The description is optional here too: a missing key or a JSON null leaves it
                    // null, and the unbuffered wrapper suffices because NotFoundDescriptionAdapter
                    // does not rewind.
                    2 -> localizedDescription = NotFoundDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            // A missing __typename or playerId makes missingField fail, while an absent
            // localizedDescription is accepted as null.
            return OnNGPPlayerNotFoundError(
               __typename = __typename ?: missingField(reader, "__typename"),
               playerId = playerId ?: missingField(reader, "playerId"),
               localizedDescription = localizedDescription,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPlayerNotFoundError) {
            writer.name("__typename")
            val stringAdapter = StringAdapter
            stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            stringAdapter.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            // As with the lookup error, the localizedDescription key is written even when its
            // value is null.
            NotFoundDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }
}
