/*
 * Serializes a LocalNotificationScheduled by writing its base field, nested as an object through
 * TrackedEventAdapter, and throws on any read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object TimeoutError : Adapter<LocalNotificationScheduled> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalNotificationScheduled {
    // This is reached only if this input type is used where a response type is expected.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalNotificationScheduled
  ) {
    // An Absent base writes nothing, so the output then holds no field. A Present(null) base
    // writes base as null.
    if (value.base is Optional.Present) {
      writer.name("base")
      TrackedEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
