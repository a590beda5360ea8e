package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.BackgroundKindsInput
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object ResponseListener : Adapter<BackgroundKindsInput> {
  /**
   * Always throws IllegalStateException via error(); this adapter only supports writing.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): BackgroundKindsInput {
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: BackgroundKindsInput) {
    // An absent Optional writes no key at all, which is not the same as sending null.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(CommonEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleBackgroundKinds is Optional.Present) {
      // Each field's name must be written before its value.
      writer.name("canHandleBackgroundKinds")
      Adapters.e(Adapters.b(Adapters.a(BackgroundKindAdapter))).toJson(writer, customScalarAdapters, value.canHandleBackgroundKinds)
    }
  }
}
