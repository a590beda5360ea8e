/*
 * Writes a Device input value as JSON, sending only the optional base object and only when it is
 * Present. Decoding throws, and no braces are opened here, so the caller must be inside an object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Device

public object DeviceAdapter : Adapter<Device> {
  /**
   * Throws IllegalStateException for every call, so Device can only be serialized.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Device = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Device,
  ) {
    // If base is Absent, the enclosing object gets no fields at all from this adapter;
    // Present(null) writes "base": null.
    if (`value`.base is Optional.Present) {
      writer.name("base")
      BaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.base)
    }
  }
}
