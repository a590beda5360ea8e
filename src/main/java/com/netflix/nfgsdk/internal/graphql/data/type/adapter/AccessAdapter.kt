package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Access
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AccessAdapter : Adapter<Access> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Access {
    // The !! throws on a JSON null before fromRawValue is reached.
    val rawValue = reader.nextString()!!
    return Access.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Access) {
    // Writes rawValue, which fromJson reads back to the same value.
    writer.value(value.rawValue)
  }
}
