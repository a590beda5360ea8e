package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

internal object MetricsAdapters {

  object EntitiesAdapter : a_2<MetricsEntities> {
    private val names = listOf("entities")

    override fun fromJson(reader: f_2, scalarAdapters: x_2):
        MetricsEntities {
      var entities: MetricsEntities.Entity? = null

    loop@ while (true) {
        when (reader.l0(names)) {
          0 -> entities = b_2.b(b_2.c(EntityAdapter,
              true)).fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }

      // entities stays null when the loop ends before any 0 result, so MetricsEntities can be
      // built with no entities.
      return MetricsEntities(entities = entities)
    }

    override fun toJson(writer: g_2, scalarAdapters: x_2,
        value: MetricsEntities) {
      writer.name("entities")
      b_2.b(b_2.c(EntityAdapter,
          true)).toJson(writer, scalarAdapters, value.entities)
    }
  }

  object EntityAdapter : a_2<MetricsEntities.Entity> {
    private val names = listOf("__typename")

    override fun fromJson(reader: f_2, scalarAdapters: x_2):
        MetricsEntities.Entity {
      var __typename: String? = null

      while (true) {
        when (reader.l0(names)) {
          0 -> __typename = b_2.a.fromJson(reader, scalarAdapters)
          else -> break
        }
      }
      // The metric is parsed from this same reader after the typename loop, not from a named field
      // of its own.
      reader.i()
      val metric = MetricValueAdapters.MetricValueAdapter.fromJson(reader, scalarAdapters)

      // A missing __typename goes to f_2.a with the reader and the field name, not to a default.
      return MetricsEntities.Entity(typename = __typename
          ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
          metric = metric)
    }

    override fun toJson(writer: g_2, scalarAdapters: x_2,
        value: MetricsEntities.Entity) {
      writer.name("__typename")
      b_2.a.toJson(writer, scalarAdapters, value.typename)
      // No name is written before the metric, so its fields share this object with __typename,
      // mirroring fromJson.
      MetricValueAdapters.MetricValueAdapter.toJson(writer, scalarAdapters, value.metric)
    }
  }
}
