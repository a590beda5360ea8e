/*
 * Writes a PinotCapabilitiesGamesSdkPageInput as JSON object fields and refuses to read one back;
 * toJson emits only name-value pairs, so the caller must already have opened the enclosing object.
 */
package app.adapters

import api.Adapter
import api.CustomScalarAdapters
import api.Optional
import api.nullable
import api.obj
import api.present
import app.graphql.adapters.InputOutputErrors
import app.media.PinotCapabilitiesGamesSdkPageInput
import json.JsonReader
import json.JsonWriter

val BaseInputAdapter: Adapter<PinotCapabilitiesGamesSdkPageInput> = object : Adapter<PinotCapabilitiesGamesSdkPageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesGamesSdkPageInput {
    throw InputOutputErrors.unsupported(reader, "reader", customScalarAdapters,
        "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesGamesSdkPageInput,
  ) {
    // An absent base writes nothing at all, while a Present base, even one holding null, writes
    // the key and passes the whole Optional to the wrapped NgpProfileAdapter chain.
    if (value.base is Optional.Present) {
      writer.name("base")
      NgpProfileAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
