/*
 * Serializes PlatformPlatformImpl for request input by writing its optional base field through
 * EventBaseAdapter. fromJson throws IllegalStateException because the type is input-only, and only
 * the field entries are written here, not the enclosing braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformPlatformImpl
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PlatformPlatformImplAdapter : Adapter<PlatformPlatformImpl> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlatformPlatformImpl =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlatformPlatformImpl,
  ) {
    // With Optional.Absent no key is written, Present(null) produces "base": null via nullable(),
    // and any other Present value becomes a nested object through obj().
    if (value.base is Optional.Present) {
      writer.name("base")
      EventBaseAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
