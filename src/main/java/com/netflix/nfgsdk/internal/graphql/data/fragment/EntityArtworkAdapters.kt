/*
 * Converts EntityArtwork trees to and from JSON with Apollo adapters, one object per nested type.
 * EntityArtworkAdapter reads unifiedEntity and contextualArtwork. contextualArtwork goes through
 * VerticalArtworkAdapter, which reads verticalArtwork through ArtworkImageAdapter.
 * UnifiedEntityAdapter and ArtworkImageAdapter first pick up __typename, then rewind and hand the
 * same JSON object to the EntityAction or BasicImage fragment adapter, so those objects are opened
 * with obj(true) to be buffered for the rewind. Writing mirrors reading, in the same field order.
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

object EntityArtworkAdapters {
  object EntityArtworkAdapter : Adapter<EntityArtwork> {
    /**
     * Order matters: selectName returns the index into this list, which the when branches at 0 and
     * 1 match.
     */
    private val fieldNames: List<String> = listOf(
        "unifiedEntity",
        "contextualArtwork",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityArtwork {
      var unifiedEntity: EntityArtwork.UnifiedEntity? = null
      var contextualArtwork: EntityArtwork.ContextualArtwork? = null

      // Fields may arrive in any order. The loop stops once selectName gives an index not in the
      // list, and a field that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the object so UnifiedEntityAdapter can rewind over it, and
          // nullable() turns a JSON null into a null property.
          0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // No buffering here, since VerticalArtworkAdapter reads its object once without
          // rewinding.
          1 -> contextualArtwork = VerticalArtworkAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return EntityArtwork(
        unifiedEntity = unifiedEntity,
        contextualArtwork = contextualArtwork
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntityArtwork) {
      writer.name("unifiedEntity")
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      VerticalArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.contextualArtwork)
    }
  }

  object UnifiedEntityAdapter : Adapter<EntityArtwork.UnifiedEntity> {
    private val fieldNames: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityArtwork.UnifiedEntity {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds to the start of the buffered object so EntityActionAdapter sees every field,
      // including those the loop above skipped.
      reader.rewind()
      val entityAction: EntityAction =
          EntityActionAdapters.EntityActionAdapter.fromJson(reader, customScalarAdapters)

      // __typename is required: if the loop never saw it, missingField is called with the reader
      // and the name instead of building the object.
      return EntityArtwork.UnifiedEntity(
        __typename = __typename ?: missingField(reader, "__typename"),
        entityAction = entityAction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: EntityArtwork.UnifiedEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields straight into the current object, with no name of its own,
      // matching how fromJson read them from the same object.
      EntityActionAdapters.EntityActionAdapter.toJson(writer, customScalarAdapters,
          value.entityAction)
    }
  }

  object ArtworkImageAdapter : Adapter<EntityArtwork.VerticalArtwork> {
    private val fieldNames: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityArtwork.VerticalArtwork {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // The value read here is the BasicImage fragment of the same object, stored as basicImage.
      val loadPagedListCallbackAction: BasicImage =
          BasicImageAdapters.BasicImageAdapter.fromJson(reader, customScalarAdapters)

      return EntityArtwork.VerticalArtwork(
        __typename = __typename ?: missingField(reader, "__typename"),
        basicImage = loadPagedListCallbackAction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: EntityArtwork.VerticalArtwork) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BasicImageAdapters.BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }

  object VerticalArtworkAdapter : Adapter<EntityArtwork.ContextualArtwork> {
    private val fieldNames: List<String> = listOf(
        "verticalArtwork",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityArtwork.ContextualArtwork {
      var verticalArtwork: EntityArtwork.VerticalArtwork? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> verticalArtwork = ArtworkImageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EntityArtwork.ContextualArtwork(
        verticalArtwork = verticalArtwork
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: EntityArtwork.ContextualArtwork) {
      writer.name("verticalArtwork")
      ArtworkImageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
    }
  }
}
