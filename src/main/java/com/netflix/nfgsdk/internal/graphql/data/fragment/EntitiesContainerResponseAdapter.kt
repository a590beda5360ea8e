/*
 * Converts between JSON and the EntitiesContainer model, whose only field is an optional entities
 * object. EntitiesContainerAdapter reads the "entities" key and passes its object to
 * EntitiesAdapter wrapped in obj(true) and nullable(), so a JSON null becomes a null field and the
 * nested object is buffered. EntitiesAdapter first scans that buffered object for __typename, then
 * rewinds and lets PinotEntityConnectionAdapter read the same object for the fragment data.
 * Writing mirrors this: the fragment fields go into the same JSON object after __typename, not
 * under a key of their own.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotListSection as EntitiesContainer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection as EntityCollection

object EntitiesContainerResponseAdapter {

  object EntitiesContainerAdapter : Adapter<EntitiesContainer> {

    private val names = listOf(
      "entities",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitiesContainer {
      var entities: EntitiesContainer.Entities? = null
      // The loop ends once selectName returns an index outside the list, so if "entities" is never
      // matched the field stays null rather than failing.
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> entities =
              EntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EntitiesContainer(
          entities = entities
        )
    }

    /**
     * No beginObject or endObject is written here, so the caller must already have opened the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntitiesContainer) {
      writer.name("entities")
      EntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }

    const val SIZE_HINT: Int = 8
  }

  object EntitiesAdapter : Adapter<EntitiesContainer.Entities> {

    private val names = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitiesContainer.Entities {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Reads the same object again for the fragment fields
      reader.rewind()
      // The caller's obj(true) buffers this object, which is what lets the rewind above read it a
      // second time.
      val entityCollection: EntityCollection = PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters)
      // Unlike NodeAdapter, a missing __typename is handled only after the fragment read, and goes
      // to missingField.
      return EntitiesContainer.Entities(__typename = __typename ?: missingField(reader, "__typename"),
          pinotEntityConnection = entityCollection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntitiesContainer.Entities) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields land in the same object as
      // __typename, the same shape fromJson reads from one object.
      PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }

    const val SIZE_HINT: Int = 8
  }
}
