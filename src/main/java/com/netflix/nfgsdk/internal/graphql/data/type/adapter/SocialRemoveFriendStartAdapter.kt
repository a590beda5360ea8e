/*
 * Writes a SocialRemoveFriendStart into a JSON object the caller has opened, emitting only the
 * optional base field. SetFtlTargetAdapter writes that field's body as a nested object. fromJson
 * always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart

public object SocialRemoveFriendStartAdapter : Adapter<SocialRemoveFriendStart> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialRemoveFriendStart {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialRemoveFriendStart,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // The same value.base that passed the Present check is handed over, because present()
      // unwraps the Optional itself before the nullable and object layers write it.
      SetFtlTargetAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
