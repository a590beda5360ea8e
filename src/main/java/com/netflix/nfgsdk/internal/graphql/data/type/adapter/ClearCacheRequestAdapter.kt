/*
 * Writes a ClearCacheRequest's optional payload string into request JSON and cannot decode one
 * from JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ClearCacheRequest
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ClearCacheRequestAdapter : Adapter<ClearCacheRequest> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearCacheRequest =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClearCacheRequest,
  ) {
    // With payload = Present("x") this emits "payload": "x"; Present(null) emits "payload": null
    // via NullableStringAdapter; Absent emits nothing, so unset and explicit null stay distinct in
    // the output.
    if(value.payload is Optional.Present) {
      writer.name("payload")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.payload)
    }
  }
}
