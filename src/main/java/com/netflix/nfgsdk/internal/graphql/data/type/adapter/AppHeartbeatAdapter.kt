/*
 * Turns an AppHeartbeat into request JSON; it is write-only, so decoding a response into this type
 * fails at once. toJson writes only the field names and values, and leaves the enclosing braces to
 * whatever adapter wraps it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AppHeartbeat
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object AppHeartbeatAdapter : Adapter<AppHeartbeat> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppHeartbeat = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppHeartbeat,
  ) {
    // An Absent base leaves the key out entirely, while Present(null) goes through nullable() and
    // writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      HeartbeatBaseAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
