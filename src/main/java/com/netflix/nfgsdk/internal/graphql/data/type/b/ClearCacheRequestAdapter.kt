package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ClearCacheRequest
import t2.f_2
import t2.g_2

public object ClearCacheRequestAdapter : Adapter<ClearCacheRequest> {
  /**
   * Input-only type; reading it back always throws.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ClearCacheRequest =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClearCacheRequest,
  ) {
    // An absent payload writes nothing, so the output has no payload key rather than a null one.
    if(value.payload is Optional.Present) {
      writer.name("payload")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters, value.payload)
    }
  }
}
