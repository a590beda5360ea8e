package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object VolleyLog : Adapter<ExceptionOccurred> {
  /**
   * Always throws IllegalStateException; this type cannot be decoded here.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ExceptionOccurred {
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ExceptionOccurred) {
    // Only a present base is written; when it is absent the key is left out entirely rather than
    // sent as null.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(CommonEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
