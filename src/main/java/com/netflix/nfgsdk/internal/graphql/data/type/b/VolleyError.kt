package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object VolleyError : Adapter<DiscreteEventTracked> {
  /**
   * Always throws IllegalStateException; reading this type is not supported.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DiscreteEventTracked {
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: DiscreteEventTracked) {
    // An absent base writes no key at all, so the field is omitted instead of null.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(TrackedEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
