/*
 * Writes an AppStartType input value as JSON fields, emitting the base key only when it was set;
 * reading one from JSON is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.AppStartType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object AppStartTypeAdapter : Adapter<AppStartType> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStartType =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppStartType,
  ) {
    // Absent skips the key; Present(null) still writes "base": null, because nullable() turns the
    // inner null into a JSON null.
    if(value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, then obj() brackets SectionBaseAdapter's fields in a
      // nested object.
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
