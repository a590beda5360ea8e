package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.fragment.MoreEntriesFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.MoreEntriesFragmentAdapters
import t2.f_2
import t2.g_2

object CpuFrequencyMetrics {
  /**
   * Decodes the one top-level field. Only case 0 assigns it, so if the key never appears the field
   * stays null.
   */
  object PreviousOccurrenceAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpLeaderboard_previousOccurrence"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.Data {
      var ngpLeaderboard_previousOccurrence: com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence? = null
      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> ngpLeaderboard_previousOccurrence = b_2.b(b_2.c(LeaderboardMetricAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.Data(ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      // This wraps LeaderboardMetricAdapter the same way fromJson does. If one side changes
      // without the other, written output will not read back.
      b_2.b(b_2.c(LeaderboardMetricAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  object CompositeMetricAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.MoreEntries> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.i()
      val moreEntriesFragment: MoreEntriesFragment =
          MoreEntriesFragmentAdapters.MoreEntriesFragmentAdapter.fromJson(reader, customScalarAdapters)
      // This check runs only after the fragment adapter has consumed the object, so an error from
      // the fragment comes before this one.
      if (__typename == null) com.apollographql.apollo.api.f_2.a(reader, "__typename")
      return CompositeMetricsCollectorBuilder.MoreEntries(__typename = __typename, moreEntriesFragment = moreEntriesFragment)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.MoreEntries,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written before this call, so the fragment's output joins the object
      // beside __typename instead of nesting under a key.
      MoreEntriesFragmentAdapters.MoreEntriesFragmentAdapter.toJson(writer, customScalarAdapters, value.moreEntriesFragment)
    }
  }

  object LeaderboardMetricAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence {
      var __typename: String? = null
      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws here, before any NGPLeaderboard fields are read.
      __typename = __typename ?: throw IllegalStateException("__typename was not found")

      var onNGPLeaderboard: com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.OnNGPLeaderboard? = null
      // The NGPLeaderboard fields are read only when the typename matches
      if (l_2.b(l_2.e("NGPLeaderboard"), customScalarAdapters.c, __typename, customScalarAdapters.d,
          null)) {
        reader.i()
        onNGPLeaderboard = LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      }
      // For any typename that fails the check above, onNGPLeaderboard stays null.
      return CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence(__typename = __typename, onNGPLeaderboard = onNGPLeaderboard)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Skipping null writes only __typename for other types, which is the same shape fromJson
      // gives them.
      if (value.onNGPLeaderboard != null) {
        LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object LeaderboardEntriesAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.OnNGPLeaderboard> {
    /**
     * Each position here is the index in the when below (0 is name, 1 is moreEntries), so reorder
     * both together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "moreEntries"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.MoreEntries? = null
      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> moreEntries =
              b_2.b(b_2.c(CompositeMetricAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required. moreEntries may be absent and then stays null.
      if (name == null) com.apollographql.apollo.api.f_2.a(reader, "name")
      return CompositeMetricsCollectorBuilder.OnNGPLeaderboard(name = name, moreEntries = moreEntries)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder.OnNGPLeaderboard,
    ) {
      writer.name("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      // moreEntries is always written, even when null, unlike onNGPLeaderboard above.
      writer.name("moreEntries")
      b_2.b(b_2.c(CompositeMetricAdapter, true)).toJson(writer, customScalarAdapters,
          value.moreEntries)
    }
  }
}
