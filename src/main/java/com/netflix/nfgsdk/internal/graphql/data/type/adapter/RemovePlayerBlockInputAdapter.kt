/*
 * Serializes the remove-player-block input, a lone playerId, for a mutation's variables; like the
 * other input adapters it only writes, and a read throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RemovePlayerBlockInput

/**
 * Writes NGPPlayerPrivacy_RemovePlayerBlockInput into an object the caller has opened (obj()).
 */
public object RemovePlayerBlockInputAdapter : Adapter<RemovePlayerBlockInput> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockInput
      = throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemovePlayerBlockInput,
  ) {
    // playerId is the only member and is written every time; StringAdapter takes a non-null
    // String, so the value must hold one.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
