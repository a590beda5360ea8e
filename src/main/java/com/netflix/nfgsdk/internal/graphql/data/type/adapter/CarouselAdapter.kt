/*
 * Turns a CarouselInput into JSON for GraphQL request variables and refuses to read one back.
 * toJson emits only name/value pairs; the braces come from the obj() wrapper that callers such as
 * SectionTypesAdapter put around it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.CarouselInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CarouselAdapter : Adapter<CarouselInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CarouselInput {
        // Input objects are only sent, never parsed from a response, so any call here fails at
        // once.
        throw IllegalStateException("Input type used in output position")
    }

    // Only fields that were explicitly set are written.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CarouselInput
    ) {
        // Example: base = Present(null) and canHandleInfiniteScroll = Absent yields {"base":null}
        // after wrapping; an Absent field writes no key at all, unlike a Present null.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.base)
        }
        if (value.canHandleInfiniteScroll is Optional.Present) {
            writer.name("canHandleInfiniteScroll")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.canHandleInfiniteScroll)
        }
    }
}
