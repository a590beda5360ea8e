/*
 * Writes a Platform input as request JSON, emitting its optional base as a nested
 * ButtonBaseAdapter object when set; decoding from JSON is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Platform
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PlatformAdapter : Adapter<Platform> {
  /**
   * Throws IllegalStateException on every read.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Platform =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Platform,
  ) {
    // Absent omits the key; Present(null) writes "base": null; Present(value) writes the object
    // built by ButtonBaseAdapter.
    if(value.base is Optional.Present) {
      writer.name("base")
      ButtonBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
