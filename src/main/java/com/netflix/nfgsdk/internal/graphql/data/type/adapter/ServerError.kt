/*
 * Serializes a DiscreteAction input, writing its one optional base field through
 * ActionEventAdapter rather than the common event adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteAction
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object ServerError : Adapter<DiscreteAction> {
  /**
   * error() throws IllegalStateException, so reading a DiscreteAction from JSON always fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscreteAction {
    error("Input type used in output position")
  }

  /**
   * There is no beginObject here: the enclosing object is opened by whoever calls this, and this
   * method only adds the base pair when it is present.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscreteAction) {
    if (value.base is Optional.Present) {
      writer.name("base")
      ActionEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
