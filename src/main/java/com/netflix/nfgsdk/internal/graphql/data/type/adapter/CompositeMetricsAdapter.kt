/*
 * Writes a CompositeMetrics input value as JSON name/value pairs, emitting base and
 * capabilitiesByButton only when each is set, and refuses to read one back. It opens no braces of
 * its own, so the caller must already be inside an object, as obj() arranges when it wraps an
 * adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CompositeMetrics

public object CompositeMetricsAdapter : Adapter<CompositeMetrics> {
  /**
   * Always throws IllegalStateException through error(), so any attempt to decode this type from
   * JSON fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics =
      error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompositeMetrics,
  ) {
    // An Absent field is omitted entirely, while Present(null) still writes the name followed by
    // JSON null through nullable(); for example, base = Present(null) gives "base": null.
    if (`value`.base is Optional.Present) {
      writer.name("base")
      // obj() wraps the nested value in its own braces before BaseAdapter writes that value's
      // fields.
      BaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.base)
    }
    if (`value`.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      CapabilityAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.capabilitiesByButton)
    }
  }
}
