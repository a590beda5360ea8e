/*
 * Writes a SampleEvent input object as GraphQL JSON and never decodes one. Its optional base field
 * is delegated to BaseInputAdapter, and the caller must provide the enclosing object scope.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SampleEventAdapter : Adapter<SampleEvent> {
  /**
   * Decoding always fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SampleEvent = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SampleEvent) {
    // Only a Present base adds the key; Absent yields {}, Present(null) yields "base": null.
    if (value.base is Optional.Present) {
	  writer.name("base")
	  BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
