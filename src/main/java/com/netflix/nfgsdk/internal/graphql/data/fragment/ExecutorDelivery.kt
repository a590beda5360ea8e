/*
 * Converts a snapshot fragment between JSON and SnapshotLite by reading an id string and a
 * createTimestamp, both required. The timestamp is taken as an untyped value through AnyAdapter.
 * fromJson and toJson work on fields only, so the caller must already have opened the enclosing
 * JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExecutorDelivery {
  object PostResponseAdapter : Adapter<SnapshotLite> {
    private val names = listOf<String>(
      "id",
      "createTimestamp"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SnapshotLite {
      var id: String? = null
      var createTimestamp: Any? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The timestamp is kept as whatever AnyAdapter yields, so its JSON shape is not checked
          // here.
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SnapshotLite(
        id = id ?: missingField(reader, "id"),
        createTimestamp = createTimestamp ?: missingField(reader, "createTimestamp")
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SnapshotLite
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
    }
  }
}
