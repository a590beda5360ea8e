package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object CpuFrequencyMetricsCollectorInitializer {

    object UrlAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork> {

        /**
         * url has no required check, so an object without it still decodes, with url left null.
         */
        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: x_2,
        ): com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork {
            var url: String? = null

            while (true) {
                when (reader.l0(RESPONSE_NAMES)) {
                    // url goes through b_2.i while the other string fields in these files use
                    // b_2.a. toJson must keep the same adapter to read back what it wrote.
                    0 -> url = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork(url = url)
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            `value`: com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork,
        ) {
            writer.name("url")
            b_2.i.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object GlobalAssetsAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Data> {

        private val RESPONSE_NAMES = listOf("globalAssets")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: x_2,
        ): com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Data {
            // The list and its items are both nullable. For example, a response without
            // "globalAssets" leaves this null, not an empty list.
            var globalAssets: List<com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset?>? = null

            while (true) {
                when (reader.l0(RESPONSE_NAMES)) {
                    0 -> globalAssets = b_2.b(
                        b_2.a(
                            b_2.b(b_2.d(ArtworkAdapter, false, 1, null))
                        )
                    ).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Data(
                globalAssets = globalAssets,
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            `value`: com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Data,
        ) {
            writer.name("globalAssets")
            // This chain must stay identical to the one in fromJson, from the outer list down to
            // ArtworkAdapter. Otherwise written data will not decode.
            b_2.b(b_2.a(b_2.b(b_2.d(ArtworkAdapter, false, 1, null)))).toJson(writer, customScalarAdapters,
                value.globalAssets)
        }
    }

    object ArtworkAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset> {

        private val RESPONSE_NAMES = listOf("artwork")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: x_2,
        ): com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset {
            // A missing "artwork" key leaves artwork null, and the GlobalAsset is still built.
            var artwork: com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.Artwork? = null

            while (true) {
                when (reader.l0(RESPONSE_NAMES)) {
                    0 -> artwork = b_2.b(
                        b_2.d(UrlAdapter, false, 1, null)
                    ).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset(
                artwork = artwork,
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            `value`: com.netflix.nfgsdk.internal.graphql.data.SystemMetrics.GlobalAsset,
        ) {
            writer.name("artwork")
            // This uses the same UrlAdapter wrapping as fromJson, so a null artwork is written
            // under the same key it is read from.
            b_2.b(b_2.d(UrlAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.artwork)
        }
    }
}
