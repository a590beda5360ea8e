/*
 * Serializes a CommonEventWrapper for a request by writing its base field, nested as an object
 * through CommonEventAdapter. fromJson exists only to satisfy Adapter, and it throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.CommonEventWrapper
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object StatefulSystemMetricsCollector : Adapter<CommonEventWrapper> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommonEventWrapper {
    // error() throws IllegalStateException with this message, the same failure that the other
    // adapters here raise with throw.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommonEventWrapper) {
    // The is check smart-casts the base property, so no cast is needed below. An Absent base
    // leaves the field out.
    if (value.base is Optional.Present) {
      writer.name("base")
      CommonEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
