/*
 * Writes a SocialNotificationSelected into a JSON object the caller has opened, emitting only base
 * through SetFtlTargetAdapter. fromJson always throws, so the type travels outward only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationSelected

public object SocialNotificationSelectedAdapter : Adapter<SocialNotificationSelected> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialNotificationSelected {
    // Any call fails at once without touching the reader, so this adapter must never sit in a path
    // that parses responses.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialNotificationSelected,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      SetFtlTargetAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
