/*
 * Writes the artwork params input's fields as name and value pairs with no beginObject or
 * endObject, so the caller must open and close the surrounding JSON object. Each present field is
 * written through an adapter wrapped by present(), which unwraps the Optional.Present before
 * writing the value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher

/**
 * Write-only serializer for the ArtworkParams input object ([CacheDispatcher]): each present field
 * is written under its name, an absent one not at all.
 */
object ImageParamsInputAdapter : Adapter<CacheDispatcher> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CacheDispatcher {
    // Input objects go only from client to server, so reading one back from a response is refused
    // with this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CacheDispatcher) {
    if (value.artworkType is Optional.Present) {
      writer.name("artworkType")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.artworkType)
    }
    if (value.format is Optional.Present) {
      writer.name("format")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.format)
    }
    if (value.formats is Optional.Present) {
      writer.name("formats")
      // list() wraps StringAdapter, so formats is written as a JSON array of strings.
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.formats)
    }
    if (value.dimension is Optional.Present) {
      writer.name("dimension")
      // AnyAdapter writes whatever dimension holds, whether a map, list, string or number, as
      // JSON.
      AnyAdapter.present().toJson(writer, customScalarAdapters, value.dimension)
    }
    if (value.features is Optional.Present) {
      writer.name("features")
      AnyAdapter.present().toJson(writer, customScalarAdapters, value.features)
    }
  }
}
