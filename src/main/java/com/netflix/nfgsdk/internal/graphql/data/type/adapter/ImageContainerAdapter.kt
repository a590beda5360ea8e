/*
 * Converts ImageLoaderImageContainer to and from one JSON string, parsing with fromValue and
 * writing its value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageContainer
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object ImageContainerAdapter : Adapter<ImageLoaderImageContainer> {
    /**
     * A JSON null throws a NullPointerException at the !!. fromValue is called here rather than
     * safeValueOf.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ImageLoaderImageContainer = ImageLoaderImageContainer.fromValue(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ImageLoaderImageContainer,
    ) {
        // Emits value.value, the same string form that fromJson hands to fromValue.
        writer.value(value.value)
    }
}
