/*
 * Serializes a SeveredForVppa input value into GraphQL JSON for Apollo and hands the nested value
 * under "base" to the changeHostUrl adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * This type is only written, never read. "base" is emitted only when diff() is Present; otherwise
 * no fields are written at all.
 */
object RequestMethod : Adapter<SeveredForVppa> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeveredForVppa {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeveredForVppa
  ) {
    // The Present check tells a value that was left out (Absent, so the key is omitted) apart from
    // one that was explicitly set, which may still hold null.
    if (`value`.diff() is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, nullable() writes JSON null for a null payload, and obj()
      // wraps changeHostUrl's fields in a nested object. diff() is called a second time for the
      // cast, so it must return Present again.
      changeHostUrl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.diff() as Optional.Present)
    }
  }
}
