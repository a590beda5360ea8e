package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object TimeoutError : Adapter<LocalNotificationScheduled> {
  /**
   * Always throws IllegalStateException; decoding this type is never supported.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): LocalNotificationScheduled {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalNotificationScheduled
  ) {
    // An absent base produces no output here, so the field is omitted rather than sent as null.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(TrackedEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
