/*
 * Writes an AddItself into a JSON object the caller has already opened, emitting only the optional
 * base field. Reading one back always throws, so the type is accepted only as outgoing input.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AddItself

public object AddItselfAdapter : Adapter<AddItself> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddItself {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddItself,
  ) {
    // Absent omits the key entirely, while Present(null) still writes "base": null through the
    // nullable wrapper.
    if (value.base is Optional.Present) {
      writer.name("base")
      ChangeHostUrlAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
