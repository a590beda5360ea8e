/*
 * Serializes an Operation input object with two optional fields, base and capabilitiesByButton,
 * each written as a nested object by its own adapter and each skipped when Absent. Fields come out
 * in a fixed order, base first. Reading an Operation from JSON is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.Operation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OperationAdapter : Adapter<Operation> {
    /**
     * Every call throws IllegalStateException; this adapter is write-only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Operation) {
        // Example: base Absent and capabilitiesByButton Present gives {"capabilitiesByButton":
        // {...}}.
        if (value.base is Optional.Present) {
            writer.name("base")
            EventBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        // Evaluated independently of base, so both, one or neither key may be written.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
