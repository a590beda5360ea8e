package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [DeviceLocale].
 * [DeviceLocale] is an input type, so it can only be written, not read.
 * The adapter writes the optional [DeviceLocale.base] field when it is present.
 */
object DeviceLocaleAdapter : Adapter<DeviceLocale> {
  /**
   * Reading is never valid here, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceLocale {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceLocale) {
    // Skipping the name when base is Absent keeps the writer from holding a key with no value
    // after it.
    if (value.base is Optional.Present) {
      writer.name("base")
      ContextBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
