/*
 * Turns a ButtonBaseInput into request JSON; base is the only field, and it is written as a nested
 * ButtonBaseAdapter object or a JSON null, or left out when absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonBaseInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ButtonBaseInputAdapter : Adapter<ButtonBaseInput> {
  /**
   * Throws IllegalStateException on every call, so this adapter cannot be used where a response is
   * parsed.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonBaseInput =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ButtonBaseInput,
  ) {
    // The name is written only inside this branch, so the writer never gets a key without a value
    // after it.
    if(value.base is Optional.Present) {
      writer.name("base")
      ButtonBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
