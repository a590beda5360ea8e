/*
 * Writes an NGPPlayerInput as its id and handle JSON fields and refuses to read one back; the
 * caller opens and closes the surrounding object.
 */
package app.adapters

import api.Adapter
import api.CustomScalarAdapters
import api.NullableStringAdapter
import api.Optional
import api.present
import app.graphql.adapters.InputOutputErrors
import app.media.NGPPlayerInput
import json.JsonReader
import json.JsonWriter

val IdHandleInputAdapter: Adapter<NGPPlayerInput> = object : Adapter<NGPPlayerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPPlayerInput {
    throw InputOutputErrors.unsupported(reader, "reader", customScalarAdapters,
        "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPPlayerInput,
  ) {
    // Each field is written only when it is Present. An input with only handle set produces a
    // single handle key, and a Present null still writes its key.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.handle is Optional.Present) {
      writer.name("handle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.handle)
    }
  }
}
