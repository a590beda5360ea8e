/*
 * Serializes a BackgroundKindsInput as JSON fields of a request, handing base to
 * CommonEventAdapter and the kinds list to BackgroundKindAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.BackgroundKindsInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object ResponseListener : Adapter<BackgroundKindsInput> {
  /**
   * Every call throws IllegalStateException via error(), so this type can never be decoded.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BackgroundKindsInput {
    error("Input type used in output position")
  }

  /**
   * Writes only name/value pairs, so the caller must already have opened the enclosing object;
   * base always comes before canHandleBackgroundKinds.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BackgroundKindsInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      CommonEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    // Present(null) writes "canHandleBackgroundKinds": null, while Absent leaves the key out
    // entirely.
    if (value.canHandleBackgroundKinds is Optional.Present) {
      writer.name("canHandleBackgroundKinds")
      BackgroundKindAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.canHandleBackgroundKinds)
    }
  }
}
