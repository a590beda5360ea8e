/*
 * Serializes a DebugEvent as request input by writing only its optional base field through
 * EventBaseAdapter. Decoding one throws IllegalStateException because the type is input-only, and
 * the braces around the fields are not written here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DebugEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object DebugEventAdapter : Adapter<DebugEvent> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugEvent = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DebugEvent,
  ) {
    // Absent omits the key, Present(null) writes "base": null, and any other Present value is
    // written as a nested object by the obj() wrapper.
    if (value.base is Optional.Present) {
      writer.name("base")
      EventBaseAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
