/*
 * Writes a HeartbeatEventInput into request JSON by emitting only its optional base field through
 * HeartbeatBaseAdapter. Reading one from a response throws IllegalStateException, and the
 * enclosing braces are not written here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.HeartbeatEventInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SetImpAdapter : Adapter<HeartbeatEventInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartbeatEventInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeartbeatEventInput,
  ) {
    // Absent leaves the key out, Present(null) writes "base": null via nullable(), and a non-null
    // value is nested as an object by obj().
    if (value.base is Optional.Present) {
      writer.name("base")
      HeartbeatBaseAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
