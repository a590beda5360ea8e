/*
 * Writes a CheckNotNull input value as GraphQL JSON, emitting at most one key, base, whose nested
 * object is produced by CheckNotNullBaseAdapter. The adapter only writes, and a value whose base
 * is absent produces no keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.CheckNotNull
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object CheckNotNullAdapter : Adapter<CheckNotNull> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckNotNull {
    // Any use of this adapter for response parsing fails here with this exception, so no partial
    // object is ever returned.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckNotNull) {
    val base = value.base
    if (base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, nullable() writes JSON null for a null payload, and obj()
      // opens and closes the nested object around the fields that CheckNotNullBaseAdapter writes.
      CheckNotNullBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
  }
}
