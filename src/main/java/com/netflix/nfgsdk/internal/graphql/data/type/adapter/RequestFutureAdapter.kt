/*
 * Encodes a RequestFuture as a required playerId string followed by an optional readAt entry of
 * any JSON-representable value. Decoding throws, and the fields go into an object the caller has
 * already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RequestFuture

public object RequestFutureAdapter : Adapter<RequestFuture> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestFuture =
      error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestFuture,
  ) {
    // playerId has no Optional check and goes through the non-null StringAdapter, so it is written
    // on every call.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.playerId)
    // readAt is written only when Present; with playerId "p1" and readAt Absent, the output is
    // just "playerId": "p1".
    if (`value`.readAt is Optional.Present) {
      writer.name("readAt")
      // NullableAnyAdapter writes whatever value the Present holds, or JSON null if it holds null.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, `value`.readAt)
    }
  }
}
