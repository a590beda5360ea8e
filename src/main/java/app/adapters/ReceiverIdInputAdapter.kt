/*
 * Writes a ReceiverId as a single receiverId field and rejects reading one. Unlike the
 * Optional-based input adapters, it writes the key unconditionally.
 */
package app.adapters

import app.media.ReceiverId
import api.Adapter
import api.CustomScalarAdapters
import api.StringAdapter
import json.JsonReader
import json.JsonWriter
import app.graphql.adapters.InputOutputErrors

val ReceiverIdInputAdapter: Adapter<ReceiverId> = object : Adapter<ReceiverId> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReceiverId {
    throw InputOutputErrors.unsupported(reader, "reader", customScalarAdapters,
        "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReceiverId,
  ) {
    // The wrapped value goes through StringAdapter, not a nullable adapter, and the caller must
    // already have opened the enclosing object.
    writer.name("receiverId")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
