/*
 * Converts the response of the link-context query to and from Kotlin objects using Apollo
 * adapters. NgpLinksAdapter reads the top-level field and passes its buffered object to
 * LinkContextResultAdapter. That adapter reads "__typename", and for the member type the typename
 * names, it rewinds and reads the same object again through LinkContextAdapter,
 * LinkNotFoundAdapter or LinkErrorAdapter. A success holds link details whose optional player is
 * also read twice: once for its typename and once through the player fragment adapter. Writing
 * reverses each step and puts member and fragment fields inside the object that already holds
 * "__typename".
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.accept.LinkContext
import com.netflix.nfgsdk.internal.graphql.data.accept.LinkContextResult
import com.netflix.nfgsdk.internal.graphql.data.accept.LinkDetails
import com.netflix.nfgsdk.internal.graphql.data.accept.LinkError
import com.netflix.nfgsdk.internal.graphql.data.accept.LinkNotFound
import com.netflix.nfgsdk.internal.graphql.data.accept.NgpLinksData
import com.netflix.nfgsdk.internal.graphql.data.accept.PlayerData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFragmentResponseAdapter

object NgpLinksResponseAdapter {
    object NgpLinksAdapter : Adapter<NgpLinksData> {
        private val RESPONSE_NAMES: List<String> = listOf("ngpLinks_getLinkContext")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinksData {
            var linkContextResult_: LinkContextResult? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering with obj(true) lets LinkContextResultAdapter rewind the object
                    // before a member adapter reads it. An absent key and a JSON null both give a
                    // null linkContextResult.
                    0 -> linkContextResult_ = LinkContextResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLinksData(
                    linkContextResult = linkContextResult_
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinksData) {
            writer.name("ngpLinks_getLinkContext")
            // A null linkContextResult is written as JSON null; otherwise the wrapper opens the
            // object that LinkContextResultAdapter fills.
            LinkContextResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.linkContextResult)
        }
    }

    object LinkContextResultAdapter : Adapter<LinkContextResult> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Example: for {"__typename":"NGPLinks_LinkNotFoundError","developerMessage":"x"}, only
         * the second type test passes. linkNotFound then gets developerMessage "x", while
         * linkContext and linkError stay null. A typename that matches none of the three names
         * yields a result with all three members null instead of an error.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkContextResult {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing "__typename" throws IllegalStateException at this point, before any member
            // adapter runs.
            check(__typename != null) { "__typename was not found" }
            // Each member type that matches the typename re-reads the object from its start
            var linkContext: LinkContext? = null
            // The three tests name different types, so at most one member is filled. The false
            // variables and deferred fragment identifiers passed to each test come from the
            // caller's customScalarAdapters.
            if (possibleTypes("NGPLinks_GetLinkContextSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                linkContext = LinkContextAdapter.fromJson(reader, customScalarAdapters)
            }
            var linkNotFound: LinkNotFound? = null
            if (possibleTypes("NGPLinks_LinkNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                linkNotFound = LinkNotFoundAdapter.fromJson(reader, customScalarAdapters)
            }
            var linkError: LinkError? = null
            if (possibleTypes("NGPLinks_LinkError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                linkError = LinkErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            return LinkContextResult(
                    typename = __typename!!,
                    linkContext = linkContext,
                    linkNotFound = linkNotFound,
                    linkError = linkError
            )
        }

        /**
         * Writes only the non-null members, and each one adds its fields to the object that
         * already holds "__typename". When all three are null, only the typename is written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkContextResult) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            if (value.linkContext != null) {
                LinkContextAdapter.toJson(writer, customScalarAdapters, value.linkContext)
            }
            if (value.linkNotFound != null) {
                LinkNotFoundAdapter.toJson(writer, customScalarAdapters, value.linkNotFound)
            }
            if (value.linkError != null) {
                LinkErrorAdapter.toJson(writer, customScalarAdapters, value.linkError)
            }
        }
    }

    object LinkContextAdapter : Adapter<LinkContext> {
        private val RESPONSE_NAMES: List<String> = listOf("link")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkContext {
            var link: LinkDetails? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Uses obj() without buffering, because LinkDetailsAdapter does not rewind.
                    // The wrapper still steps into and out of the nested "link" object.
                    0 -> link = LinkDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent "link" key makes missingField throw, so every LinkContext built here has
            // link details.
            if (link == null) return missingField(reader, "link")
            return LinkContext(
                    linkDetails = link
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkContext) {
            writer.name("link")
            LinkDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.linkDetails)
        }
    }

    object LinkDetailsAdapter : Adapter<LinkDetails> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "player",
                "payload"
        )

        /**
         * Both fields are optional, so a key that is missing or null leaves its value null. The
         * loop dispatches on the index that selectName returns, so "player" and "payload" can
         * arrive in either order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkDetails {
            var player: PlayerData? = null
            var payload: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the player object because PlayerAdapter rewinds it to read
                    // the fragment. nullable() accepts a JSON null player.
                    0 -> player = PlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> payload = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LinkDetails(
                    player = player,
                    payload = payload
            )
        }

        /**
         * Writes both keys every time, using JSON null for a null player or payload.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkDetails) {
            writer.name("player")
            PlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
            writer.name("payload")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.payload)
        }
    }

    object PlayerAdapter : Adapter<PlayerData> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerData {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment fields are read from the start of the same object
            reader.rewind()
            val playerFragment: PlayerFragment = PlayerFragmentResponseAdapter.PlayerFragmentAdapter.fromJson(reader, customScalarAdapters)
            // As in the account-upgrade adapter, this check comes after the fragment read, so a
            // missing "__typename" throws only after the fragment has been parsed.
            if (__typename == null) return missingField(reader, "__typename")
            return PlayerData(
                    typename = __typename,
                    playerFragment = playerFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerData) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // Writes the fragment's fields into the same object as "__typename", with no nested
            // object, which mirrors the rewind-and-reread in fromJson.
            PlayerFragmentResponseAdapter.PlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.playerFragment)
        }
    }

    /**
     * Has the same single optional field as LinkErrorAdapter and differs only in the type it
     * builds. Which of the two runs is decided earlier by the typename test in
     * LinkContextResultAdapter.
     */
    object LinkNotFoundAdapter : Adapter<LinkNotFound> {
        private val RESPONSE_NAMES: List<String> = listOf("developerMessage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkNotFound {
            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null "developerMessage" yields null rather than an error.
                    0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LinkNotFound(
                    developerMessage = developerMessage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkNotFound) {
            writer.name("developerMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
        }
    }

    /**
     * Is chosen only when the typename test in LinkContextResultAdapter matches the link-error
     * type, and its reading rules are the same as in LinkNotFoundAdapter.
     */
    object LinkErrorAdapter : Adapter<LinkError> {
        private val RESPONSE_NAMES: List<String> = listOf("developerMessage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkError {
            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LinkError(
                    developerMessage = developerMessage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkError) {
            writer.name("developerMessage")
            // Writes "developerMessage" every time, as JSON null when the message is null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
        }
    }

}
