/*
 * Converts a full snapshot fragment between JSON and Snapshot. ExecuteAdapter reads the id, an
 * untyped createTimestamp and a nested directDownload object, which it passes to Base64DataAdapter
 * wrapped with obj() so the nested braces are handled. Every field in both adapters is required,
 * so any missing one makes fromJson raise an error through missingField instead of returning a
 * partial value. The top-level adapter works on fields only and expects its caller to have opened
 * the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExecutorDelivery1 {
  object ExecuteAdapter : Adapter<Snapshot> {
    private val names = listOf<String>(
      "id",
      "createTimestamp",
      "directDownload"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Snapshot {
      var id: String? = null
      var createTimestamp: Any? = null
      var directDownload: Snapshot.DirectDownload? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          // No nullable() wrapper is applied here, so the value must be an object for it to be
          // read.
          2 ->
              directDownload =
              Base64DataAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For input {"id":"s1","createTimestamp":0}, the loop ends with directDownload still null,
      // and missingField raises an error naming "directDownload".
      return Snapshot(
        id = id ?: missingField(reader, "id"),
        createTimestamp = createTimestamp ?: missingField(reader, "createTimestamp"),
        directDownload = directDownload ?: missingField(reader, "directDownload")
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Snapshot
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
      writer.name("directDownload")
      // Written without a nullable wrapper to match the read side, since Snapshot always
      // holds a directDownload.
      Base64DataAdapter.obj().toJson(writer, customScalarAdapters,
          value.directDownload)
    }
  }

  object Base64DataAdapter : Adapter<Snapshot.DirectDownload> {
    private val names = listOf<String>(
      "base64Data"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Snapshot.DirectDownload {
      var base64Data: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // base64Data is kept as the raw string; nothing here decodes it.
      return Snapshot.DirectDownload(
        base64Data = base64Data ?: missingField(reader, "base64Data")
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Snapshot.DirectDownload
    ) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }
}
