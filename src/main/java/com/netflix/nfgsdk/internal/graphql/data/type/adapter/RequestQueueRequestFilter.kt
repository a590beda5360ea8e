/*
 * Writes a RemovedContext input value as a JSON object with up to three optional keys in a fixed
 * order: base, capabilitiesByButton, maxTotalButtons. Each key is written only when its accessor
 * returns Present, and reading the type always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RequestQueueRequestFilter : Adapter<RemovedContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovedContext {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemovedContext
  ) {
    // Each key is checked on its own, so any mix of the three can appear. With all three Absent,
    // an empty object is written.
    if (`value`.set() is Optional.Present) {
      writer.name("base")
      changeHostUrl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
    // Like base, this key gets a nested object, but its contents come from ParseError rather than
    // changeHostUrl.
    if (`value`.getMetric() is Optional.Present) {
      writer.name("capabilitiesByButton")
      // capabilitiesByButton nests ParseError, so its fields follow the rules in
      // ParseError.toJson, including skipping Absent fields.
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.getMetric() as Optional.Present)
    }
    if (`value`.CompositeMetrics() is Optional.Present) {
      // With no nullable() wrapper, a Present holding null goes straight to NullableIntAdapter,
      // which writes null itself. For example, Present(null) gives "maxTotalButtons": null and
      // Present(5) gives "maxTotalButtons": 5.
      writer.name("maxTotalButtons")
      // maxTotalButtons uses NullableIntAdapter with no nullable() wrapper, unlike the object-typed fields
      // above it.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, `value`.CompositeMetrics() as Optional.Present)
    }
  }
}
