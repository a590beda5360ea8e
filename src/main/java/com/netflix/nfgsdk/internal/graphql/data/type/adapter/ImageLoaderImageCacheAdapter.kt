package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageCache

import t2.f_2
import t2.g_2

/**
 * Enum adapter that works in both directions: a value is written as its rawValue and read back
 * from that same string.
 */
object ImageLoaderImageCacheAdapter : Adapter<ImageLoaderImageCache> {
    /**
     * The !! throws NullPointerException if the reader yields null for this enum.
     */
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): ImageLoaderImageCache =
        ImageLoaderImageCache.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageLoaderImageCache,
    ) {
        writer.value(value.rawValue)
    }
}
