/*
 * Converts between JSON and the SystemMetrics value, which is the imported alias of GameArtwork,
 * and its optional nested Artwork. SystemMetricsAdapter reads or writes the single "artwork" field
 * and hands the nested object to ArtworkAdapter. It wraps that adapter in obj() for the braces and
 * in nullable() for a JSON null. Every field here is optional, so a missing key and an explicit
 * null both end up as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameArtwork as SystemMetrics

public object SystemMetricsCollector {
  public object SystemMetricsAdapter : Adapter<SystemMetrics> {
    private val NAMES: List<String> = listOf("artwork")

    /**
     * Reads the fields of an object the caller has already opened, since nothing here calls
     * beginObject. The loop stops once selectName gives no index into NAMES.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetrics {
      var artwork: SystemMetrics.Artwork? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SystemMetrics(
        artwork = artwork
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetrics,
    ) {
      writer.name("artwork")
      // A null artwork is written as an explicit null, so a parsed object that lacked the key is
      // written back out with "artwork": null.
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  public object ArtworkAdapter : Adapter<SystemMetrics.Artwork> {
    private val NAMES: List<String> = listOf("key", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetrics.Artwork {
      var key: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SystemMetrics.Artwork(
        key = key,
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetrics.Artwork,
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
