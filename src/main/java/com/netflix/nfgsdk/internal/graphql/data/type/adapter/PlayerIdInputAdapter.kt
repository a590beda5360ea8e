/*
 * Writes a VolleyLogMarkerLogMarker value as request JSON with a single required playerId string;
 * fromJson rejects every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyLogMarkerLogMarker
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PlayerIdInputAdapter : Adapter<VolleyLogMarkerLogMarker> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyLogMarkerLogMarker
      = throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VolleyLogMarkerLogMarker,
  ) {
    // The key is emitted unconditionally, since playerId goes straight to the non-null
    // StringAdapter without any Optional check.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
