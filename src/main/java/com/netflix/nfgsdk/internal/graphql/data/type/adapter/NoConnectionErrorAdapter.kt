package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestAdapter as MetadataAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * gameId is always written. The remaining fields appear only when Present.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    // appVersion and sdkVersion are written the same way and differ only in key name. Either may
    // be present without the other.
    val appVersion = value.appVersion
    if (appVersion is Optional.Present) {
      writer.name("appVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, appVersion)
    }
    val sdkVersion = value.sdkVersion
    if (sdkVersion is Optional.Present) {
      writer.name("sdkVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, sdkVersion)
    }
    // Absent metadata omits the key. Present metadata is written through the nested adapter chain
    // that ends in MetadataAdapter.
    val metadata = value.metadata
    if (metadata is Optional.Present) {
      writer.name("metadata")
      MetadataAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters,
          metadata)
    }
  }
}
