/*
 * Serializes a DiscreteEventTracked input, emitting its optional base field through
 * TrackedEventAdapter; the adapter only writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object VolleyError : Adapter<DiscreteEventTracked> {
  /**
   * Always throws IllegalStateException, so this type can't appear in a decoded response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscreteEventTracked {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscreteEventTracked) {
    // present() unwraps the Optional before nullable() and obj() write it, so Present(null) yields
    // "base": null and Absent writes no key.
    if (value.base is Optional.Present) {
      writer.name("base")
      TrackedEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
