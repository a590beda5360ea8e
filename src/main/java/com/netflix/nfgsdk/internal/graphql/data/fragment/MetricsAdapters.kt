/*
 * Converts MetricsEntities and FriendshipFragment between JSON and objects, with one adapter per
 * nesting level. Each fromJson walks the current object's keys with selectName, keeps a value by
 * its index in that adapter's name list, stops on any other result and then builds the object.
 * Each toJson writes the same keys in the same order. Nested objects pass through obj(), which
 * wraps the inner adapter in the object's begin and end, and through nullable() where the field
 * may be null.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NumberAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus as TimeoutError

internal object MetricsAdapters {

  object EntitiesAdapter : Adapter<MetricsEntities> {
    private val names = listOf("entities")

    override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
        MetricsEntities {
      var entities: MetricsEntities.Entity? = null

    loop@ while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the nested object, which EntityAdapter needs because it rewinds the
          // reader and reads that object twice; nullable() lets a JSON null give a null entities
          // value.
          0 -> entities = EntityAdapter.obj(true).nullable().fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }

      // If the key never appears, entities stays null and the result still builds, unlike the
      // required fields further down.
      return MetricsEntities(entities = entities)
    }

    override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
        value: MetricsEntities) {
      writer.name("entities")
      EntityAdapter.obj(true).nullable().toJson(writer, scalarAdapters, value.entities)
    }
  }

  /**
   * Reads one entity object in two passes over the same fields: first for __typename only, then,
   * after rewinding, the whole object again through MetricValueAdapter.
   */
  object EntityAdapter : Adapter<MetricsEntities.Entity> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
        MetricsEntities.Entity {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, scalarAdapters)
          else -> break
        }
      }
      // rewind puts the reader back at the start of this object, so MetricValueAdapter sees all of
      // its fields, __typename included, not just what follows the loop's stopping point.
      reader.rewind()
      val metric = MetricValueAdapters.MetricValueAdapter.fromJson(reader, scalarAdapters)

      // A missing __typename goes to missingField with the reader and the field name, not to a default.
      return MetricsEntities.Entity(typename = __typename
          ?: missingField(reader, "__typename"),
          metric = metric)
    }

    override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
        value: MetricsEntities.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, scalarAdapters, value.typename)
      // No writer.name call comes first, so the metric gets no key of its own; its fields go into
      // the same JSON object as __typename.
      MetricValueAdapters.MetricValueAdapter.toJson(writer, scalarAdapters, value.metric)
    }
  }

  /**
   * Handles the single required status field; fromJson and toJson only delegate to readStatus and
   * writeStatus, which are public and can also be called directly.
   */
  object StatusAdapter : Adapter<FriendshipFragment.Friendship> {
    private val statusField: List<String> =
        listOf(
      "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipFragment.Friendship =
        readStatus(reader, customScalarAdapters)

    fun writeStatus(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      metrics: FriendshipFragment.Friendship,
    ) {
      writer.name("status")
      NumberAdapter.TimeoutErrorAdapter.write(writer, customScalarAdapters, metrics.status)
    }

    fun readStatus(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipFragment.Friendship {
      var status: TimeoutError? = null
      while (true) {
        when (reader.selectName(statusField)) {
          0 -> status = NumberAdapter.TimeoutErrorAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }
      return FriendshipFragment.Friendship(
          status = status ?: missingField(reader, "status")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendshipFragment.Friendship,
    ) = writeStatus(writer, customScalarAdapters, value)
  }

  /**
   * Handles the required friendship object and nests StatusAdapter inside it.
   */
  object FriendshipAdapter : Adapter<FriendshipFragment> {
    private val friendshipField: List<String> =
        listOf(
      "friendship"
    )

    fun readFriendship(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipFragment {
      var friendship: FriendshipFragment.Friendship? = null
      while (true) {
        when (reader.selectName(friendshipField)) {
          // obj() is unbuffered here because StatusAdapter never rewinds, and there is no
          // nullable() wrapper, in step with friendship being required.
          0 -> friendship =
              StatusAdapter
                  .obj()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FriendshipFragment(
          friendship = friendship ?: missingField(reader, "friendship")
      )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipFragment =
        readFriendship(reader, customScalarAdapters)

    fun writeFriendship(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      collector: FriendshipFragment,
    ) {
      writer.name("friendship")
      StatusAdapter
          .obj()
          .toJson(writer, customScalarAdapters, collector.friendship)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendshipFragment,
    ) = writeFriendship(writer, customScalarAdapters, value)
  }
}
