/*
 * Writes a setFtlSession value as two string fields through StringAdapter, first achievementName
 * and then idempotentKey, and refuses to read it back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.setFtlSession

public object BuildConfig : Adapter<setFtlSession> {
  /**
   * Every decode attempt throws IllegalStateException, so this type can appear only in outgoing
   * JSON.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): setFtlSession =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: setFtlSession,
  ) {
    // Only names and values are written here, with no beginObject or endObject, so the caller must
    // already have opened the enclosing object.
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
