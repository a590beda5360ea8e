package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteAction
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object ServerError : Adapter<DiscreteAction> {
  /**
   * Always throws IllegalStateException; this adapter is write-only.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DiscreteAction {
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: DiscreteAction) {
    // A missing base writes no key, so it is absent rather than null. This value goes through
    // ActionEventAdapter, not CommonEventAdapter.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(ActionEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
