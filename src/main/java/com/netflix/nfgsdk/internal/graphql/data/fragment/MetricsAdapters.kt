package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object MetricsAdapters {

  object EntitiesAdapter : Adapter<MetricsEntities> {
    private val names = listOf("entities")

    override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
        MetricsEntities {
      var entities: MetricsEntities.Entity? = null

    loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> entities = EntityAdapter.obj(true).nullable().fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }

      // entities stays null when the loop ends before any 0 result, so MetricsEntities can be
      // built with no entities.
      return MetricsEntities(entities = entities)
    }

    override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
        value: MetricsEntities) {
      writer.name("entities")
      EntityAdapter.obj(true).nullable().toJson(writer, scalarAdapters, value.entities)
    }
  }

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
      // The metric is parsed from this same reader after the typename loop, not from a named field
      // of its own.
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
      // No name is written before the metric, so its fields share this object with __typename,
      // mirroring fromJson.
      MetricValueAdapters.MetricValueAdapter.toJson(writer, scalarAdapters, value.metric)
    }
  }
}
