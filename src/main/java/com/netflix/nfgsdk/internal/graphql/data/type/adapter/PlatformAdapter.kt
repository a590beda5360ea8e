/*
 * Writes a Platform input object into request JSON. base is written as a nested object through
 * UrlAdapter, then canHandleActions is written as an array, each only when Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.Platform

object PlatformAdapter : Adapter<Platform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Platform {
    // Reading this type is not supported and throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Platform
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      UrlAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleActions is Optional.Present) {
      writer.name("canHandleActions")
      // Unlike base, CanHandleActionsAdapter has no obj() wrapper. list() builds the array, and
      // nullable() lets Present(null) write null. Elements have no inner nullable(), so they are
      // non-null.
      CanHandleActionsAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.canHandleActions)
    }
  }
}
