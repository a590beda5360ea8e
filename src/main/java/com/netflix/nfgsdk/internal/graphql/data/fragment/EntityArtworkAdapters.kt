package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object EntityArtworkAdapters {
  object EntityArtworkAdapter : a_2<EntityArtwork> {
    private val fieldNames: List<String> = listOf(
        "unifiedEntity",
        "contextualArtwork",
    )

    /**
     * Both fields are optional. A field absent from the input stays null in the result, with no
     * fallback.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: x_2): EntityArtwork {
      var unifiedEntity: EntityArtwork.UnifiedEntity? = null
      var contextualArtwork: EntityArtwork.ContextualArtwork? = null

      while (true) {
        // Branch indices follow the fieldNames order: 0 is "unifiedEntity" and 1 is
        // "contextualArtwork".
        when (reader.l0(fieldNames)) {
          0 -> unifiedEntity = b_2.b(b_2.c(UnifiedEntityAdapter,
              true)).fromJson(reader, customScalarAdapters)
          1 -> contextualArtwork = b_2.b(b_2.c(VerticalArtworkAdapter)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return EntityArtwork(
        unifiedEntity = unifiedEntity,
        contextualArtwork = contextualArtwork
      )
    }

    /**
     * Both keys are always written, even when their value is null.
     */
    override fun toJson(writer: g_2, customScalarAdapters: x_2, `value`: EntityArtwork) {
      writer.name("unifiedEntity")
      b_2.b(b_2.c(UnifiedEntityAdapter,
          true)).toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      b_2.b(b_2.c(VerticalArtworkAdapter)).toJson(writer, customScalarAdapters,
          value.contextualArtwork)
    }
  }

  /**
   * Reads __typename, then the EntityAction fragment fields from the same reader.
   */
  object UnifiedEntityAdapter : a_2<EntityArtwork.UnifiedEntity> {
    private val fieldNames: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): EntityArtwork.UnifiedEntity {
      var __typename: String? = null

      while (true) {
        when (reader.l0(fieldNames)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Keep this call after the loop and before the fragment read, since the fragment adapter
      // goes on reading this same reader.
      reader.i()
      val entityAction: EntityAction =
          EntityActionAdapters.EntityActionAdapter.fromJson(reader, customScalarAdapters)

      return EntityArtwork.UnifiedEntity(
        __typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
        entityAction = entityAction
      )
    }

    /**
     * entityAction has no key of its own. Its fields are written flat into the same object after
     * __typename.
     */
    override fun toJson(writer: g_2, customScalarAdapters: x_2,
        `value`: EntityArtwork.UnifiedEntity) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      EntityActionAdapters.EntityActionAdapter.toJson(writer, customScalarAdapters,
          value.entityAction)
    }
  }

  /**
   * Produces EntityArtwork.VerticalArtwork: __typename plus the BasicImage fragment, read the same
   * way as in UnifiedEntityAdapter.
   */
  object ArtworkImageAdapter : a_2<EntityArtwork.VerticalArtwork> {
    private val fieldNames: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): EntityArtwork.VerticalArtwork {
      var __typename: String? = null

      while (true) {
        when (reader.l0(fieldNames)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.i()
      val loadPagedListCallbackAction: BasicImage =
          BasicImageAdapters.BasicImageAdapter.fromJson(reader, customScalarAdapters)

      return EntityArtwork.VerticalArtwork(
        __typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
        basicImage = loadPagedListCallbackAction
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2,
        `value`: EntityArtwork.VerticalArtwork) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      BasicImageAdapters.BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }

  /**
   * Produces EntityArtwork.ContextualArtwork, wrapping one optional verticalArtwork read by
   * ArtworkImageAdapter.
   */
  object VerticalArtworkAdapter : a_2<EntityArtwork.ContextualArtwork> {
    private val fieldNames: List<String> = listOf(
        "verticalArtwork",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): EntityArtwork.ContextualArtwork {
      var verticalArtwork: EntityArtwork.VerticalArtwork? = null

      while (true) {
        when (reader.l0(fieldNames)) {
          0 -> verticalArtwork = b_2.b(b_2.c(ArtworkImageAdapter,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EntityArtwork.ContextualArtwork(
        verticalArtwork = verticalArtwork
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2,
        `value`: EntityArtwork.ContextualArtwork) {
      writer.name("verticalArtwork")
      b_2.b(b_2.c(ArtworkImageAdapter,
          true)).toJson(writer, customScalarAdapters, value.verticalArtwork)
    }
  }
}
