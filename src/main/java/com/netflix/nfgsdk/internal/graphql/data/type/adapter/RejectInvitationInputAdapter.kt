/*
 * Write-only adapter for the invitation-rejection input held in VolleyLogMarkerLog: it emits one
 * senderId member and throws if asked to read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyLogMarkerLog

/**
 * Writes NGPFriendship_RejectInvitationInput into an object the caller has opened (obj()).
 */
public object RejectInvitationInputAdapter : Adapter<VolleyLogMarkerLog> {
  /**
   * Input types are never part of response data, so any read is an error.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyLogMarkerLog =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VolleyLogMarkerLog,
  ) {
    // senderId is always written, as a plain string.
    writer.name("senderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
  }
}
