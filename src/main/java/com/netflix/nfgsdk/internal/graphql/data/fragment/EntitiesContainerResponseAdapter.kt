package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object EntitiesContainerResponseAdapter {

  object EntitiesContainerAdapter : a_2<EntitiesContainer> {

    private val names = listOf(
      "entities",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): EntitiesContainer {
      var entities: EntitiesContainer.Entities? = null
      loop@ while (true) {
        // Index 0 is the only entry in names; any other result ends the loop, so entities stays
        // null if absent.
        when (reader.l0(names)) {
          0 -> entities =
              b_2.b(b_2.c(EntitiesAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EntitiesContainer(
          entities = entities
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, `value`: EntitiesContainer) {
      writer.name("entities")
      b_2.b(b_2.c(EntitiesAdapter, true)).toJson(writer, customScalarAdapters, value.entities)
    }

    const val SIZE_HINT: Int = 8
  }

  object EntitiesAdapter : a_2<EntitiesContainer.Entities> {

    private val names = listOf(
      "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): EntitiesContainer.Entities {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.l0(names)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Reads the same object again for the fragment fields
      reader.i()
      // No type condition here, so the fragment is read for every __typename.
      val entityCollection: EntityCollection = EntityCollectionResponseAdapter.EntityCollectionAdapter.fromJson(reader, customScalarAdapters)
      // Unlike NodeAdapter, a missing __typename is handled only after the fragment read, and goes
      // to f_2.a.
      return EntitiesContainer.Entities(__typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
          entityCollection = entityCollection)
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, `value`: EntitiesContainer.Entities) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow __typename in the same object.
      EntityCollectionResponseAdapter.EntityCollectionAdapter.toJson(writer, customScalarAdapters, value.entityCollection)
    }

    const val SIZE_HINT: Int = 8
  }
}
