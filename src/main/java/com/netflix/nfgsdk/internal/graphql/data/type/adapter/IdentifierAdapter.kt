/*
 * Serializes an Identifier into the current JSON object as optional base and capabilitiesByButton
 * entries, delegating each to its own adapter wrapped in obj(), nullable() and present(). An entry
 * is written only when its Optional is Present, and reading an Identifier always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Identifier

public object IdentifierAdapter : Adapter<Identifier> {
  /**
   * error() throws IllegalStateException, so this adapter has no decode path.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Identifier =
      error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Identifier,
  ) {
    // present() needs the Optional itself, so the whole Optional is passed, not its contents;
    // nullable() then turns a wrapped null into JSON null.
    if (`value`.base is Optional.Present) {
      writer.name("base")
      BaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.base)
    }
    // This field is independent of base, so both, either, or neither may appear in the output.
    if (`value`.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      CapabilityAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.capabilitiesByButton)
    }
  }
}
