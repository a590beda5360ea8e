package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequestedStatus
import t2.f_2
import t2.g_2

public object PushCredentialsRequestedStatusAdapter : Adapter<PushCredentialsRequestedStatus> {
  /**
   * Input-position type: any attempt to read it from JSON throws IllegalStateException.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      PushCredentialsRequestedStatus = throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushCredentialsRequestedStatus,
  ) {
    // base is omitted when absent and is encoded through StatusBaseAdapter, unlike the sibling
    // inputs that use SectionBaseAdapter or ButtonBaseAdapter.
    if(value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(StatusBaseAdapter))).b(writer, customScalarAdapters, value.base)
    }
  }
}
