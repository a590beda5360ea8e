/*
 * Encodes a SendInvitationInput as one receiverId string field through StringAdapter, and throws
 * for reading.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SendInvitationInput

public object CacheEntry : Adapter<SendInvitationInput> {
  /**
   * Decoding always fails with IllegalStateException, which limits this adapter to request bodies.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendInvitationInput,
  ) {
    // Only the name and the value are emitted, so the writer must already be positioned inside an
    // object begun by the caller.
    writer.name("receiverId")
    StringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
  }
}
