/*
 * Converts ImageLoaderImageCache to and from a plain JSON string through its value property and
 * fromValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageCache

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImageLoaderImageCacheAdapter : Adapter<ImageLoaderImageCache> {
    /**
     * The !! turns a null result from nextString into a NullPointerException, so fromValue only
     * sees non-null text.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ImageLoaderImageCache =
        ImageLoaderImageCache.fromValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageLoaderImageCache,
    ) {
        // Writes a bare string, with no name or braces.
        writer.value(value.value)
    }
}
