/*
 * Converts a featured-content GraphQL fragment between JSON and FeaturedContent values, in both
 * directions. BatteryLevelAdapter handles the outer fields and hands nested objects down a chain:
 * OrientationAdapter for each orientation entry, ArtworkAdapter for the banner, and UrlAdapter for
 * the banner's artwork. None of the four fromJson or toJson methods opens or closes a JSON object
 * itself. The nested adapters are wrapped with obj(), which adds the braces, so the caller of
 * BatteryLevelAdapter must already be positioned inside the fragment's object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.VolleyLogMarkerLog
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DeviceBatteryMetricsCollector1 {
  object BatteryLevelAdapter : Adapter<FeaturedContent> {
    /**
     * The order of this list fixes the indices matched in fromJson: "id" is 0 and "banner" is 4.
     * Reordering it without changing the when branches would send values into the wrong variables.
     */
    private val names = listOf<String>(
      "id",
      "headline",
      "subHeadline",
      "orientationMetadata",
      "banner"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedContent {
      // Fields may arrive in any order, and each matched name overwrites its variable, so a
      // repeated key keeps its last value. Fields that are never read stay null, and only id is
      // required.
      var id: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var orientationMetadata: List<FeaturedContent.OrientationMetadata?>? = null
      var banner: FeaturedContent.Banner? = null
      // The loop exits on any index that has no when branch, which is how it stops once the
      // object's fields run out.
      while (true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Reads a list that may itself be null and whose entries may each be null; each non-null
          // entry is an object parsed by OrientationAdapter. For example, [null, {...}] yields a
          // two-element list whose first entry is null.
          3 ->
              orientationMetadata =
              OrientationAdapter.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          4 ->
              banner =
              ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Given {"headline":"Hi"} with no id, missingField raises an error naming "id" instead of
      // building a value.
      return FeaturedContent(
        id = id ?: missingField(reader, "id"),
        headline = headline,
        subHeadline = subHeadline,
        orientationMetadata = orientationMetadata,
        banner = banner
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeaturedContent
    ) {
      // Always writes all five names in the same order as the names list, writing JSON null for
      // absent optional values.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientationMetadata")
      OrientationAdapter.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.orientationMetadata)
      writer.name("banner")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.banner)
    }
  }

  /**
   * Both fields are required here, unlike the optional fields of the outer adapter, so an entry
   * lacking orientation or showGradient fails the whole read.
   */
  object OrientationAdapter : Adapter<FeaturedContent.OrientationMetadata> {
    private val names = listOf<String>(
      "orientation",
      "showGradient"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedContent.OrientationMetadata {
      var orientation: FetchPlayerAutoGenHandlesError? = null
      var showGradient: Boolean? = null
      while (true) {
        when (reader.selectName(names)) {
          // orientation is decoded by VolleyLogMarkerLog into the FetchPlayerAutoGenHandlesError
          // type rather than by a built-in scalar adapter.
          0 -> orientation = VolleyLogMarkerLog.fromJson(reader, customScalarAdapters)
          1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeaturedContent.OrientationMetadata(
        orientation = orientation ?: missingField(reader, "orientation"),
        showGradient = showGradient ?: missingField(reader, "showGradient")
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeaturedContent.OrientationMetadata
    ) {
      writer.name("orientation")
      VolleyLogMarkerLog.toJson(writer, customScalarAdapters,
          value.orientation)
      writer.name("showGradient")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
    }
  }

  /**
   * A banner carries only an optional artwork, so a banner object with no matching key yields
   * Banner(artwork = null).
   */
  object ArtworkAdapter : Adapter<FeaturedContent.Banner> {
    private val names = listOf<String>(
      "artwork"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedContent.Banner {
      var artwork: FeaturedContent.Artwork? = null
      while (true) {
        when (reader.selectName(names)) {
          0 ->
              artwork =
              UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeaturedContent.Banner(
        artwork = artwork
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeaturedContent.Banner
    ) {
      writer.name("artwork")
      UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.artwork)
    }
  }

  /**
   * Last link of the chain: an artwork object holding one optional url string, written back as
   * null when absent.
   */
  object UrlAdapter : Adapter<FeaturedContent.Artwork> {
    private val names = listOf<String>(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedContent.Artwork {
      var url: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeaturedContent.Artwork(
        url = url
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeaturedContent.Artwork
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
