/*
 * Converts the JSON of a PinotGamesSdkMenuPageNewQuery response to and from its Kotlin data
 * classes, with one Adapter object per nested type. Data is the entry point: it reads the home
 * page through Typed and each global asset through Asset, and Asset reads its artwork through Url.
 * Each fromJson loops on selectName, keeping the values it finds in locals, and builds the result
 * when no more known fields remain. Typed must get a buffered object so that it can rewind and
 * read that same object a second time for the section list page fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as GetMessage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPageAdapters as GetMessageAdapter
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery

internal object NoConnectionError {
    object Data : Adapter<PinotGamesSdkMenuPageNewQuery.Data> {
        /**
         * Order matters here, because selectName returns the index of the matched name in this
         * list, so cases 0 and 1 below map to these entries.
         */
        private val fieldNames: List<String> = listOf(
            "pinotGamesSdkHomePage",
            "globalAssets"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotGamesSdkMenuPageNewQuery.Data {
            var pinotGamesSdkHomePage: PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage? = null
            var globalAssets: List<PinotGamesSdkMenuPageNewQuery.GlobalAsset>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // obj(true) buffers the whole home page object, which Typed needs so that its
                    // reader.rewind() has something to go back to.
                    0 -> pinotGamesSdkHomePage = Typed.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // The list may be null; its elements may not.
                    1 -> globalAssets = Asset.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> return PinotGamesSdkMenuPageNewQuery.Data(pinotGamesSdkHomePage, globalAssets)
                }
            }
        }

        /**
         * Writes only names and values; the obj() wrapper around this adapter opens and closes the
         * enclosing JSON object. A null home page or null asset list is written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: PinotGamesSdkMenuPageNewQuery.Data) {
            writer.name("pinotGamesSdkHomePage")
            Typed.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkHomePage)
            writer.name("globalAssets")
            Asset.obj().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
        }
    }

    object Url : Adapter<PinotGamesSdkMenuPageNewQuery.Artwork> {
        private val fieldNames: List<String> = listOf(
            "url"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotGamesSdkMenuPageNewQuery.Artwork {
            var url: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // A missing url key and an explicit null both leave url null, so either case
                    // yields Artwork(null).
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return PinotGamesSdkMenuPageNewQuery.Artwork(url)
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: PinotGamesSdkMenuPageNewQuery.Artwork) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object Typed : Adapter<PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage> {
        private val fieldNames: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage {
            // Only __typename is picked out on this pass; selectName passes over the object's
            // other fields, which the fragment adapter reads after the rewind.
            var typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike the other adapters here, a missing __typename is fatal: checkNotNull throws
            // IllegalStateException with this message instead of returning a partial object.
            checkNotNull(typename) {
                "__typename was not found"
            }
            var fragment: GetMessage? = null
            // The fragment is only read back for the page types it applies to
            if (possibleTypes("AB71816_PinotDefaultDetailsPage", "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Rewinding puts the buffered reader back at the start of this object, so the
                // fragment adapter sees every field, including __typename again. For a typename
                // outside the listed types, fragment stays null and the result is
                // PinotGamesSdkHomePage(typename, null).
                reader.rewind()
                fragment = GetMessageAdapter.PinotSectionListPageAdapter.fromJson(reader, customScalarAdapters)
            }
            return  PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage(typename, fragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same object right after __typename, matching how
            // fromJson read both from one object. When the fragment is null, only __typename is
            // written.
            value.pinotSectionListPage?.let { getMessage -> GetMessageAdapter.PinotSectionListPageAdapter.toJson(writer, customScalarAdapters, getMessage) }
        }
    }

    object Asset : Adapter<PinotGamesSdkMenuPageNewQuery.GlobalAsset> {
        private val fieldNames: List<String> = listOf(
            "unifiedEntityId",
            "artwork"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PinotGamesSdkMenuPageNewQuery.GlobalAsset {
            // unifiedEntityId is required: if the key never appears, missingField fails the parse
            // instead of building an asset, while artwork may be absent or null.
            var unifiedEntityId: String? = null
            var artwork: PinotGamesSdkMenuPageNewQuery.Artwork? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> artwork = Url.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return PinotGamesSdkMenuPageNewQuery.GlobalAsset(unifiedEntityId ?: missingField(reader, "unifiedEntityId"), artwork)
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: PinotGamesSdkMenuPageNewQuery.GlobalAsset) {
            // Fields are written in the order of fieldNames, so output read back by fromJson
            // matches indices 0 and 1 in turn.
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            writer.name("artwork")
            Url.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
        }
    }}
