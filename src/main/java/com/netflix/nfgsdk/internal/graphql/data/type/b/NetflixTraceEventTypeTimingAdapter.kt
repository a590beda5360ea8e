package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeTiming
import t2.f_2
import t2.g_2

public object NetflixTraceEventTypeTimingAdapter : Adapter<NetflixTraceEventTypeTiming> {
  public override
      fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      NetflixTraceEventTypeTiming {
    // This is an input type, so reading it from a response always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetflixTraceEventTypeTiming,
  ) {
    // Each field is written only when Present, with its name first. When both are present, base
    // comes before canHandleInfiniteScroll. Base goes through GetFtlSessionAdapter.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(GetFtlSessionAdapter, false, 1, null))).b(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleInfiniteScroll is Optional.Present) {
      writer.name("canHandleInfiniteScroll")
      b_2.e(b_2.l).b(writer, customScalarAdapters,
          value.canHandleInfiniteScroll)
    }
  }
}
