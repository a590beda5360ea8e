/*
 * Serialises an AcceptInvitationInput as a single senderId field written by StringAdapter, and
 * does not support decoding.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AcceptInvitationInput

public object Cache : Adapter<AcceptInvitationInput> {
  /**
   * Reading throws IllegalStateException every time, so this adapter works only when writing.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInvitationInput,
  ) {
    // The field is written without surrounding braces, so this must run while the writer is inside
    // an open object.
    writer.name("senderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
  }
}
