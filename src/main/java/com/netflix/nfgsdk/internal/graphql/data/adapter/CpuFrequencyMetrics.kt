/*
 * Converts a leaderboard previous-occurrence query's response between JSON and the query's
 * classes, with one adapter per nested object. PreviousOccurrenceAdapter reads the top field and
 * hands its object to LeaderboardMetricAdapter. That adapter reads __typename and, only for an
 * NGPLeaderboard, rewinds and lets LeaderboardEntriesAdapter read name and moreEntries.
 * CompositeMetricAdapter reads the __typename of moreEntries, then reads the same object again
 * through ConnectionResponseAdapter.ConnectionAdapter as a fragment. Each nested object goes
 * through obj(true), which buffers it so that these rewinds can read it twice; writing walks the
 * same chain.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery as CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as MoreEntriesFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConnectionResponseAdapter

object CpuFrequencyMetrics {
  object PreviousOccurrenceAdapter : Adapter<CompositeMetricsCollectorBuilder.Data> {
    /**
     * The field names the read loop matches; selectName answers with an index into this list.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpLeaderboard_previousOccurrence"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.Data {
      var ngpLeaderboard_previousOccurrence: CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence? = null
      // The loop runs while selectName returns an index of RESPONSE_NAMES, and stops at any other
      // answer.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null leaves the field null; an object is buffered and read by
          // LeaderboardMetricAdapter.
          0 -> ngpLeaderboard_previousOccurrence = LeaderboardMetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CompositeMetricsCollectorBuilder.Data(ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      LeaderboardMetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  object CompositeMetricAdapter : Adapter<CompositeMetricsCollectorBuilder.MoreEntries> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The fragment adapter reads the whole object, __typename included; a missing __typename is
      // reported only after this read.
      val moreEntriesFragment: MoreEntriesFragment =
          ConnectionResponseAdapter.ConnectionAdapter.fromJson(reader, customScalarAdapters)
      // missingField throws, so a MoreEntries is never built without a typename.
      if (__typename == null) missingField(reader, "__typename")
      return CompositeMetricsCollectorBuilder.MoreEntries(__typename = __typename, moreEntriesFragment = moreEntriesFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.MoreEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, not under a key of their own.
      ConnectionResponseAdapter.ConnectionAdapter.toJson(writer, customScalarAdapters, value.moreEntriesFragment)
    }
  }

  object LeaderboardMetricAdapter : Adapter<CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, a missing typename here throws IllegalStateException instead of
      // going through missingField.
      __typename = __typename ?: throw IllegalStateException("__typename was not found")

      // Stays null unless __typename is NGPLeaderboard; for {"__typename":"Other"} only the
      // typename is kept.
      var onNGPLeaderboard: CompositeMetricsCollectorBuilder.OnNGPLeaderboard? = null
      // The NGPLeaderboard fields are read only when the typename matches
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers,
          null)) {
        // The typename loop has already moved through the object's fields, so the reader goes back
        // to its start before the NGPLeaderboard fields are read.
        reader.rewind()
        onNGPLeaderboard = LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      }
      return CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence(__typename = __typename, onNGPLeaderboard = onNGPLeaderboard)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // For any other typename, only __typename is written.
      if (value.onNGPLeaderboard != null) {
        LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object LeaderboardEntriesAdapter : Adapter<CompositeMetricsCollectorBuilder.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "moreEntries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: CompositeMetricsCollectorBuilder.MoreEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // moreEntries may be JSON null; an object is buffered so that CompositeMetricAdapter can
          // rewind inside it.
          1 -> moreEntries =
              CompositeMetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, while moreEntries may be absent or null; missingField throws when name
      // never appeared.
      if (name == null) missingField(reader, "name")
      // For example, {"name":"Weekly","moreEntries":null} gives name Weekly and a null
      // moreEntries.
      return CompositeMetricsCollectorBuilder.OnNGPLeaderboard(name = name, moreEntries = moreEntries)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // A null moreEntries is written as JSON null rather than left out.
      writer.name("moreEntries")
      CompositeMetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.moreEntries)
    }
  }
}
