/*
 * Serializes an ExceptionOccurred input by writing its optional base field with
 * CommonEventAdapter, the same nested adapter RetryPolicy uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object VolleyLog : Adapter<ExceptionOccurred> {
  /**
   * Every call throws IllegalStateException, so this adapter works only when building requests.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExceptionOccurred {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExceptionOccurred) {
    // For example, base = Absent writes no pair, so the caller's object stays {}; base =
    // Present(x) writes "base": {...} from CommonEventAdapter.
    if (value.base is Optional.Present) {
      writer.name("base")
      CommonEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
