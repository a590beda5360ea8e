/*
 * Reads and writes the SystemMetrics response: a Data object holding a nullable list of nullable
 * GlobalAsset objects, each holding a nullable Artwork with a nullable url. GlobalAssetsAdapter
 * handles the top level and passes each list element to ArtworkAdapter, which passes its artwork
 * object to UrlAdapter. In each chain, obj() opens and closes the nested object, nullable() maps
 * JSON null to null and list() handles the array. The adapters hold no state other than their key
 * lists, and each toJson writes its keys through the same adapter chain that its fromJson reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CpuFrequencyMetricsCollectorInitializer {

    object UrlAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork> {

        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork {
            var url: String? = null

            // selectName returns the index of the next key found in RESPONSE_NAMES, skipping keys
            // that are not listed, and returns -1 once the object has no more keys, which ends the
            // loop; a missing url leaves it null, the same result as an explicit JSON null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // url goes through NullableStringAdapter while the other string fields in these files use
                    // StringAdapter. toJson must keep the same adapter to read back what it wrote.
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork(url = url)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork,
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object GlobalAssetsAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Data> {

        private val RESPONSE_NAMES = listOf("globalAssets")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Data {
            var globalAssets: List<com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The chain reads from outside in: JSON null gives a null list, and otherwise
                    // each array element may be null or an object read by ArtworkAdapter; for
                    // example [{"artwork":{"url":"a"}},null] yields a GlobalAsset wrapping
                    // Artwork("a") followed by a null entry.
                    0 -> globalAssets = ArtworkAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Data(
                globalAssets = globalAssets,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Data,
        ) {
            writer.name("globalAssets")
            // A null list is written as JSON null rather than left out, so the globalAssets key is
            // present in all output.
            ArtworkAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                value.globalAssets)
        }
    }

    object ArtworkAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset> {

        private val RESPONSE_NAMES = listOf("artwork")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset {
            var artwork: com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // artwork is optional: a missing key and a JSON null both leave it null, and a
                    // GlobalAsset is still returned.
                    0 -> artwork = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset(
                artwork = artwork,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset,
        ) {
            writer.name("artwork")
            UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
        }
    }
}
