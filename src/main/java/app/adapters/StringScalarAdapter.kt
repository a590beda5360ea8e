/*
 * Maps WrappedString to and from one JSON value. fromJson reads a string through
 * ScalarReaderHelper and passes it to WrappedString.fromString, while toJson writes the value
 * field directly, with no key of its own.
 */
package app.adapters

import api.Adapter
import api.CustomScalarAdapters
import app.graphql.adapters.ScalarReaderHelper
import app.media.WrappedString
import json.JsonReader
import json.JsonWriter

val StringScalarAdapter: Adapter<WrappedString> = object : Adapter<WrappedString> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WrappedString {
    val scalarValue = ScalarReaderHelper.readString(reader, "reader", customScalarAdapters,
        "customScalarAdapters")
    return WrappedString.fromString(scalarValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WrappedString,
  ) {
    writer.value(value.value)
  }
}
