/*
 * Writes a NetflixTraceEventTypeTiming into a JSON object the caller has opened, emitting base and
 * then canHandleInfiniteScroll, each only when Present. fromJson always throws. The first field is
 * a nested object from GetFtlSessionAdapter, and the second is a plain nullable boolean.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeTiming

public object NetflixTraceEventTypeTimingAdapter : Adapter<NetflixTraceEventTypeTiming> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetflixTraceEventTypeTiming {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetflixTraceEventTypeTiming,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      GetFtlSessionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleInfiniteScroll is Optional.Present) {
      writer.name("canHandleInfiniteScroll")
      // There is no obj() here because a boolean is a scalar. Present(true) writes true,
      // Present(null) writes null, and Absent skips the key.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.canHandleInfiniteScroll)
    }
  }
}
