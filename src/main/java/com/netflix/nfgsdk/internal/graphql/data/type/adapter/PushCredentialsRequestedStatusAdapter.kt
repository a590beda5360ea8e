/*
 * Serializes a PushCredentialsRequestedStatus input, whose only field, base, is written as a
 * nested object through StatusBaseAdapter when set; the adapter cannot read the type from JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequestedStatus
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PushCredentialsRequestedStatusAdapter : Adapter<PushCredentialsRequestedStatus> {
  /**
   * Fails on every call with IllegalStateException, so only toJson is usable.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PushCredentialsRequestedStatus = throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushCredentialsRequestedStatus,
  ) {
    // Present(null) writes "base": null; Absent writes no key at all.
    if(value.base is Optional.Present) {
      writer.name("base")
      StatusBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
