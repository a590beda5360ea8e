/*
 * Writes a DeepLinkInput input object into GraphQL JSON and never reads one. Unlike the event
 * adapters, its base field is delegated to BaseInputAdapter, so the nested object follows that
 * adapter's layout.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DeepLinkInputAdapter : Adapter<DeepLinkInput> {
  /**
   * Decoding throws IllegalStateException on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeepLinkInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeepLinkInput) {
    // An Absent base leaves the key out, so the emitted object can be {}.
    if (value.base is Optional.Present) {
	  writer.name("base")
	  BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
