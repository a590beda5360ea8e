/*
 * Maps the GameBillboard JSON shape to SystemMetricsLoggerDelegate and back, with one adapter per
 * nested object. GameBillboardAdapter handles the top level and passes promoVideo, heroImageAsset
 * and landscapeHeroImageAsset to their own adapters through obj().nullable(). PromoVideoAdapter in
 * turn passes video to VideoAdapter. Each fromJson keeps a local per field, fills it when
 * selectName matches that field's position in NAMES, and builds the value after the loop; each
 * toJson writes the same names in NAMES order. Only gameId, __typename and videoId are required,
 * and the other fields accept absence or null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object SystemMetricsLogger {
  public object GameBillboardAdapter : Adapter<SystemMetricsLoggerDelegate> {
    /**
     * The positions in this list are the when-branch numbers in fromJson, so reordering or
     * inserting names must be matched there.
     */
    private val NAMES: List<String> = listOf("gameId", "promoVideo", "heroImageAsset", "landscapeHeroImageAsset")

    /**
     * Expects the caller to have opened the object, as nothing here calls beginObject. A key seen
     * twice keeps its last value, because each branch just reassigns its local.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate {
      var gameId: Int? = null
      var promoVideo: SystemMetricsLoggerDelegate.PromoVideo? = null
      var heroImageAsset: SystemMetricsLoggerDelegate.HeroImageAsset? = null
      var landscapeHeroImageAsset: SystemMetricsLoggerDelegate.LandscapeHeroImageAsset? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // gameId uses the non-null IntAdapter with no nullable() wrapper, unlike the three
          // object fields.
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> promoVideo = PromoVideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> heroImageAsset = HeroImageAssetAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> landscapeHeroImageAsset = LandscapeHeroImageAssetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField aborts parsing when gameId never appeared. For example, {"promoVideo": null}
      // fails here, while {"gameId": 7} yields gameId 7 with all three assets null.
      return SystemMetricsLoggerDelegate(
        gameId = gameId ?: missingField(reader, "gameId"),
        promoVideo = promoVideo,
        heroImageAsset = heroImageAsset,
        landscapeHeroImageAsset = landscapeHeroImageAsset
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetricsLoggerDelegate,
    ) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("promoVideo")
      // Null sub-objects are written as explicit JSON nulls rather than skipped.
      PromoVideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promoVideo)
      writer.name("heroImageAsset")
      HeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.heroImageAsset)
      writer.name("landscapeHeroImageAsset")
      LandscapeHeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.landscapeHeroImageAsset)
    }
  }

  public object PromoVideoAdapter : Adapter<SystemMetricsLoggerDelegate.PromoVideo> {
    private val NAMES: List<String> = listOf("video")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.PromoVideo {
      var video: SystemMetricsLoggerDelegate.Video? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // An absent or null video gives PromoVideo(video = null), while a present video must
          // carry both fields that VideoAdapter requires.
          0 -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SystemMetricsLoggerDelegate.PromoVideo(
        video = video
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetricsLoggerDelegate.PromoVideo,
    ) {
      writer.name("video")
      VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  public object VideoAdapter : Adapter<SystemMetricsLoggerDelegate.Video> {
    private val NAMES: List<String> = listOf("__typename", "videoId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.Video {
      var typename: String? = null
      var videoId: Int? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // Neither __typename nor videoId has a nullable() wrapper, and each one ends in
          // missingField below if it is absent.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Parsing fails unless both keys appeared; for example, {"videoId": 12} alone stops at the
      // __typename check.
      return SystemMetricsLoggerDelegate.Video(
        __typename = typename ?: missingField(reader, "__typename"),
        videoId = videoId ?: missingField(reader, "videoId")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetricsLoggerDelegate.Video,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    }
  }

  public object HeroImageAssetAdapter : Adapter<SystemMetricsLoggerDelegate.HeroImageAsset> {
    /**
     * Uses the same names as ArtworkAdapter but in url-then-key order, so index 0 is url here.
     */
    private val NAMES: List<String> = listOf("url", "key")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.HeroImageAsset {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both strings may be null, so {} yields HeroImageAsset(url = null, key = null), and {"url":
      // "u"} yields url "u" with key null.
      return SystemMetricsLoggerDelegate.HeroImageAsset(
        url = url,
        key = key
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetricsLoggerDelegate.HeroImageAsset,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }

  public object LandscapeHeroImageAssetAdapter : Adapter<SystemMetricsLoggerDelegate.LandscapeHeroImageAsset> {
    /**
     * Has the same shape and name order as HeroImageAssetAdapter, but it builds the distinct
     * LandscapeHeroImageAsset type, so the two adapters are not interchangeable.
     */
    private val NAMES: List<String> = listOf("url", "key")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.LandscapeHeroImageAsset {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SystemMetricsLoggerDelegate.LandscapeHeroImageAsset(
        url = url,
        key = key
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetricsLoggerDelegate.LandscapeHeroImageAsset,
    ) {
      writer.name("url")
      // As in the other adapters, a null url or key is written as an explicit null under its name.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }
}
