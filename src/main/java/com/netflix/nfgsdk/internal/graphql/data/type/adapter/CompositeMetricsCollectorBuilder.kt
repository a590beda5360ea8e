/*
 * Writes the capabilitiesByChildSection field of a Utilities value to JSON only when that Optional
 * is Present, and delegates the value to a wrapped NoConnectionError adapter. Decoding is refused
 * with IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.Utilities

public object CompositeMetricsCollectorBuilder : Adapter<Utilities> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Utilities =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Utilities,
  ) {
    // When the Optional is Absent, neither the name nor a value is written, so the key is left out
    // of the output rather than set to null.
    value.capabilitiesByChildSection.let {
      if (it is Optional.Present) {
        writer.name("capabilitiesByChildSection")
        // The present adapter unwraps the Present value, nullable writes a JSON null when that
        // value is null, and any other value goes through obj to NoConnectionError.
        NoConnectionError.obj().nullable().present()
            .toJson(writer, customScalarAdapters, it)
      }
    }
  }
}
