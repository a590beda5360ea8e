/*
 * Encodes a DeepLinkSharedContext into the enclosing JSON object as two optional nested objects,
 * base and capabilitiesByButton, in that order. Each field is skipped when Absent, and decoding
 * always fails. The nested values are handed to BaseAdapter and CapabilityAdapter, each wrapped by
 * obj() so that it gets its own braces.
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
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkSharedContext

public object DeepLinkSharedContextAdapter : Adapter<DeepLinkSharedContext> {
  /**
   * Decoding always throws IllegalStateException, so this adapter only supports writing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeepLinkSharedContext = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeepLinkSharedContext,
  ) {
    // The Present check comes before writer.name, so a dangling name with no value is never
    // written; Absent means the key does not appear in the output.
    if (`value`.base is Optional.Present) {
      writer.name("base")
      BaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.base)
    }
    // With base Absent and capabilitiesByButton = Present(null), the output is just
    // "capabilitiesByButton": null.
    if (`value`.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      CapabilityAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.capabilitiesByButton)
    }
  }
}
