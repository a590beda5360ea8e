/*
 * Writes a GameSdkVersion input value as GraphQL JSON, and fromJson throws because the type is
 * input-only. Only the "base" key can be emitted, from set(), so an Absent value writes nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RequestQueue1 : Adapter<GameSdkVersion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSdkVersion {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameSdkVersion
  ) {
    if (`value`.set() is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional and obj() delegates the inner object to changeHostUrl;
      // nullable() turns Present(null) into JSON null.
      changeHostUrl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
  }
}
