/*
 * Converts PinotGallerySection to and from JSON with Apollo's JsonReader and JsonWriter. The outer
 * adapter reads the single entities key and hands its object to EntitiesAdapter. EntitiesAdapter
 * collects __typename, rewinds, and passes the same object to PinotEntityConnectionAdapter, so the
 * connection's fields sit flat beside __typename. Writing mirrors this: obj(true) opens the
 * object, then __typename and the connection fields follow. The rewind only works because the
 * caller buffered the object with obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Each adapter reads keys until selectName returns something other than a known index, then builds
 * the value from what was collected.
 */
object PinotGallerySectionAdapters {
  object PinotGallerySectionAdapter : Adapter<PinotGallerySection> {
    /**
     * The position in this list is the number selectName returns, so index 0 means entities.
     */
    private val names = listOf<String>(
      "entities"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGallerySection {
      // Stays null when the key is absent, so a missing key and a JSON null give the same result.
      var entities: PinotGallerySection.Entities? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the entity object so EntitiesAdapter can rewind it and read it a
          // second time; nullable() turns a JSON null into a null entities value.
          0 -> entities =
              EntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotGallerySection(
        entities = entities
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotGallerySection
    ) {
      // Writes only the pair; the surrounding braces come from whatever adapter wrapped this one
      // with obj().
      writer.name("entities")
      EntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entities)
    }
  }

  object EntitiesAdapter : Adapter<PinotGallerySection.Entities> {
    private val names = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGallerySection.Entities {
      var typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      // Runs before the __typename check below, so a missing connection field is reported ahead of
      // a missing __typename.
      val entityDetails = PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.fromJson(reader,
          customScalarAdapters)
      return PinotGallerySection.Entities(
        typename = typename ?: missingField(reader, "__typename"),
        pinotEntityConnection = entityDetails
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotGallerySection.Entities
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields go into the same object right after __typename, with no name of
      // their own.
      PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer,
          customScalarAdapters, value.pinotEntityConnection)
    }
  }
}
