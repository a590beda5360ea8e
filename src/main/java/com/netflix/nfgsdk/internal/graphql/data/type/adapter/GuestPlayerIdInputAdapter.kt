/*
 * Writes the required guestPlayerId string of a GuestPlayerIdInput into request JSON; decoding
 * from JSON is not supported and throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.GuestPlayerIdInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object GuestPlayerIdInputAdapter : Adapter<GuestPlayerIdInput> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestPlayerIdInput =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GuestPlayerIdInput,
  ) {
    // This key is written on every call, with no Optional check in front of it.
    writer.name("guestPlayerId")
    // StringAdapter handles a non-null String, so this field always becomes a JSON string, never
    // null.
    StringAdapter.toJson(writer, customScalarAdapters, value.guestPlayerId)
  }
}
