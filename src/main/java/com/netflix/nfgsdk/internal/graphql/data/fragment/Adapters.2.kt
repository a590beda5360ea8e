package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2

import t2.f_2
import t2.g_2

object PinotStandardBoxshotEntityTreatmentAdapters {
  object PinotStandardBoxshotEntityTreatmentAdapter : a_2<PinotStandardBoxshotEntityTreatment> {
    /**
     * The position of each name is the index matched by the when branches in fromJson, so
     * reordering this list changes which field a key fills.
     */
    private val RESPONSE_NAMES= listOf("unifiedEntity", "contextualArtwork")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): PinotStandardBoxshotEntityTreatment {
      var unifiedEntity: PinotStandardBoxshotEntityTreatment.UnifiedEntity? = null
      var contextualArtwork: PinotStandardBoxshotEntityTreatment.ContextualArtwork? = null

      // Keys are read until the selector returns an index with no branch. A key that never appears
      // leaves its field null.
      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> unifiedEntity = b_2.b(b_2.c(UnifiedEntityAdapter, true)).fromJson(reader, customScalarAdapters)
          1 -> contextualArtwork = b_2.b(b_2.d(ContextualArtworkAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotStandardBoxshotEntityTreatment(unifiedEntity, contextualArtwork)
    }

    /**
     * Both names are written unconditionally, even when the value is null, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: PinotStandardBoxshotEntityTreatment) {
      writer.name("unifiedEntity")
      b_2.b(b_2.c(UnifiedEntityAdapter, true)).toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      b_2.b(b_2.d(ContextualArtworkAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }

  object UnifiedEntityAdapter : a_2<PinotStandardBoxshotEntityTreatment.UnifiedEntity> {
    private val RESPONSE_NAMES= listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): PinotStandardBoxshotEntityTreatment.UnifiedEntity {
      var __typename: String? = null

      // This first pass only collects __typename. The fragment's fields are read from the same
      // object after the rewind below.
      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.i()
      val movieOrShowEntity = MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.fromJson(reader, customScalarAdapters)
      // This check runs after both passes. The constructor needs a non-null __typename.
      if (__typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }

      return PinotStandardBoxshotEntityTreatment.UnifiedEntity(
        __typename = __typename,
        movieOrShowEntity = movieOrShowEntity
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: PinotStandardBoxshotEntityTreatment.UnifiedEntity) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields land in the same object as
      // __typename, matching the two-pass read.
      MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
    }
  }

  object ContextualArtworkAdapter : a_2<PinotStandardBoxshotEntityTreatment.ContextualArtwork> {
    private val RESPONSE_NAMES= listOf("verticalArtwork")

    /**
     * This object has no fragment fields, so one pass suffices and no rewind is needed.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: x_2): PinotStandardBoxshotEntityTreatment.ContextualArtwork {
      var verticalArtwork: PinotStandardBoxshotEntityTreatment.VerticalArtwork? = null

      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> verticalArtwork = b_2.b(b_2.c(VerticalArtworkAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotStandardBoxshotEntityTreatment.ContextualArtwork(verticalArtwork)
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: PinotStandardBoxshotEntityTreatment.ContextualArtwork) {
      writer.name("verticalArtwork")
      b_2.b(b_2.c(VerticalArtworkAdapter, true)).toJson(writer, customScalarAdapters, value.verticalArtwork)
    }
  }

  /**
   * This uses the same two-pass pattern as UnifiedEntityAdapter, with BasicImage's fields read
   * from the same object as __typename.
   */
  object VerticalArtworkAdapter : a_2<PinotStandardBoxshotEntityTreatment.VerticalArtwork> {
    private val RESPONSE_NAMES= listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): PinotStandardBoxshotEntityTreatment.VerticalArtwork {
      var __typename: String? = null

      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.i()
      val basicImage = BasicImageAdapters.BasicImageAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }

      return PinotStandardBoxshotEntityTreatment.VerticalArtwork(
        __typename = __typename,
        basicImage = basicImage
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: PinotStandardBoxshotEntityTreatment.VerticalArtwork) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      BasicImageAdapters.BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }
}
