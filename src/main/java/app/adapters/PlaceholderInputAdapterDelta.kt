/*
 * Holds an adapter for Any that fails in both directions: reading throws the unsupported-input
 * error, and writing throws after ConfigEvent.check.
 */
package app.adapters

import api.Adapter
import api.CustomScalarAdapters
import app.graphql.adapters.InputOutputErrors
import common.ConfigEvent
import json.JsonReader
import json.JsonWriter

val PlaceholderInputAdapterDelta: Adapter<Any> = object : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    throw InputOutputErrors.unsupported(reader, "reader", customScalarAdapters,
        "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any,
  ) {
    // Every call that returns from this check ends in NullPointerException, so the writer never
    // receives a name or a value.
    ConfigEvent.check(value)
    // This input type cannot be written.
    throw NullPointerException()
  }
}
