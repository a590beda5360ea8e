/*
 * Converts ScalarValue to and from a single JSON value. Reading takes a string from
 * ScalarReaderHelper.readString and builds the result with ScalarValue.fromString; writing emits
 * the value field with no key.
 */
package app.adapters

import api.Adapter
import api.CustomScalarAdapters
import app.graphql.adapters.ScalarReaderHelper
import app.media.ScalarValue
import json.JsonReader
import json.JsonWriter

val ScalarValueAdapter: Adapter<ScalarValue> = object : Adapter<ScalarValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScalarValue {
    val scalarValue = ScalarReaderHelper.readString(reader, "reader", customScalarAdapters,
        "customScalarAdapters")
    return ScalarValue.fromString(scalarValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScalarValue,
  ) {
    writer.value(value.value)
  }
}
