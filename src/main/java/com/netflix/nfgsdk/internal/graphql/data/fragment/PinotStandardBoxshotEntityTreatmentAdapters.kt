/*
 * Converts the PinotStandardBoxshotEntityTreatment fragment between Apollo JSON and its Kotlin
 * classes. The top adapter fills unifiedEntity and contextualArtwork through nested adapters, and
 * ContextualArtworkAdapter in turn fills verticalArtwork. UnifiedEntityAdapter and
 * VerticalArtworkAdapter read __typename first. They then rewind and pass the same JSON object to
 * MovieOrShowEntityAdapter or BasicImageAdapter, which works because their callers wrap them with
 * obj(true). Writing mirrors that shape, with each fragment's fields emitted inline after
 * __typename. The adapters keep no state beyond their constant name lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object PinotStandardBoxshotEntityTreatmentAdapters {
  object PinotStandardBoxshotEntityTreatmentAdapter : Adapter<PinotStandardBoxshotEntityTreatment> {
    /**
     * The position of each name is the index matched by the when branches in fromJson, so
     * reordering this list changes which field a key fills.
     */
    private val RESPONSE_NAMES= listOf("unifiedEntity", "contextualArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardBoxshotEntityTreatment {
      var unifiedEntity: PinotStandardBoxshotEntityTreatment.UnifiedEntity? = null
      var contextualArtwork: PinotStandardBoxshotEntityTreatment.ContextualArtwork? = null

      // Keys are read until the selector returns an index with no branch. A key that never appears
      // leaves its field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens and closes the nested JSON object and buffers it, which the rewind
          // inside UnifiedEntityAdapter needs. nullable() yields null for a JSON null without
          // calling the inner adapter.
          0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Plain obj() does not buffer, which is enough because ContextualArtworkAdapter reads
          // its object in a single pass.
          1 -> contextualArtwork = ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either argument may be null here, whether its key was absent or its value was a JSON null.
      return PinotStandardBoxshotEntityTreatment(unifiedEntity, contextualArtwork)
    }

    /**
     * Both names are written unconditionally, even when the value is null, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardBoxshotEntityTreatment) {
      writer.name("unifiedEntity")
      // This uses the same obj(true).nullable() chain as fromJson, so a null unifiedEntity is
      // written as a JSON null.
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }

  object UnifiedEntityAdapter : Adapter<PinotStandardBoxshotEntityTreatment.UnifiedEntity> {
    private val RESPONSE_NAMES= listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardBoxshotEntityTreatment.UnifiedEntity {
      var __typename: String? = null

      // This first pass only collects __typename. The fragment's fields are read from the same
      // object after the rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // MovieOrShowEntityAdapter starts from the rewound beginning of the object, so it sees
      // __typename and every other key in it.
      val movieOrShowEntity = MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.fromJson(reader, customScalarAdapters)
      // This check runs after both passes. The constructor needs a non-null __typename.
      if (__typename == null) {
        // missingField throws, so the constructor below only ever gets a non-null __typename. Any
        // error raised while parsing the fragment surfaces before this one.
        missingField(reader, "__typename")
      }

      return PinotStandardBoxshotEntityTreatment.UnifiedEntity(
        __typename = __typename,
        movieOrShowEntity = movieOrShowEntity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardBoxshotEntityTreatment.UnifiedEntity) {
      writer.name("__typename")
      // StringAdapter writes a non-null String, matching the non-null check on read.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields land in the same object as
      // __typename, matching the two-pass read.
      MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
    }
  }

  object ContextualArtworkAdapter : Adapter<PinotStandardBoxshotEntityTreatment.ContextualArtwork> {
    private val RESPONSE_NAMES= listOf("verticalArtwork")

    /**
     * This object has no fragment fields, so one pass suffices and no rewind is needed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardBoxshotEntityTreatment.ContextualArtwork {
      var verticalArtwork: PinotStandardBoxshotEntityTreatment.VerticalArtwork? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the verticalArtwork object because VerticalArtworkAdapter rewinds
          // it.
          0 -> verticalArtwork = VerticalArtworkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // verticalArtwork is null when its key is absent or holds a JSON null.
      return PinotStandardBoxshotEntityTreatment.ContextualArtwork(verticalArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardBoxshotEntityTreatment.ContextualArtwork) {
      writer.name("verticalArtwork")
      VerticalArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
    }
  }

  /**
   * This uses the same two-pass pattern as UnifiedEntityAdapter, with BasicImage's fields read
   * from the same object as __typename.
   */
  object VerticalArtworkAdapter : Adapter<PinotStandardBoxshotEntityTreatment.VerticalArtwork> {
    private val RESPONSE_NAMES= listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardBoxshotEntityTreatment.VerticalArtwork {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // BasicImageAdapter reads the buffered object again from its start, so __typename is visible
      // to it as well.
      val basicImage = BasicImageAdapters.BasicImageAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        // This throws only after BasicImage has been parsed, and the constructor needs a non-null
        // __typename.
        missingField(reader, "__typename")
      }

      return PinotStandardBoxshotEntityTreatment.VerticalArtwork(
        __typename = __typename,
        basicImage = basicImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardBoxshotEntityTreatment.VerticalArtwork) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name precedes this call, so BasicImage's fields share the object that holds __typename.
      BasicImageAdapters.BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }
}
