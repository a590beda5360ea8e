/*
 * Writes a SectionBaseHolder input as JSON, handing its optional base to SectionBaseAdapter inside
 * a nested object, and throws if asked to decode one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SectionBaseHolder
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SectionBaseHolderAdapter : Adapter<SectionBaseHolder> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionBaseHolder =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionBaseHolder,
  ) {
    // Checking Present before writing the name keeps an absent base out of the output rather than
    // sending it as null.
    if(value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional for nullable(), which handles a null inside it before obj()
      // is reached.
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
