/*
 * Serializes a TraceEventFormatTypeX input into request JSON, writing its optional base field
 * through TraceBaseInputAdapter rather than the BaseInputAdapter that the other adapters here use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventFormatTypeX

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes [TraceEventFormatTypeX]; being an input type, it is never read back.
 */
object TraceEventFormatTypeXAdapter : Adapter<TraceEventFormatTypeX> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TraceEventFormatTypeX) {
        // An Absent base adds no key, and a Present value, null included, is written under base.
        if (value.base is Optional.Present) {
            writer.name("base")
            TraceBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TraceEventFormatTypeX {
        // Output parsing is not supported; any call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }
}
