/*
 * Writes a WriteStringStringMap into a JSON object the caller has opened, emitting id and then
 * handle as string entries, each only when its Optional is Present. fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.WriteStringStringMap

public object WriteStringStringMapAdapter : Adapter<WriteStringStringMap> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WriteStringStringMap {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WriteStringStringMap,
  ) {
    // For example, id = Present("x") with handle Absent yields only "id":"x". Present(null) for
    // either field yields a JSON null for that key.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.handle is Optional.Present) {
      writer.name("handle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.handle)
    }
  }
}
