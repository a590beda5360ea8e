package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFragmentImpl_ResponseAdapter
import t2.f_2
import t2.g_2

/**
 * Adapters for the previous-occurrence query response. Each toJson writes the same keys its
 * fromJson reads, so renaming a key means changing both methods and RESPONSE_NAMES.
 */
object PreviousLeaderboardOccurrenceQuery_ResponseAdapter {
  object CurrentPlayerEntryAdapter : a_2<PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry> {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry {
      var __typename: String? = null
      // The loop stops at the first index other than 0. The fragment adapter then reads the rest
      // of the object through the same reader. A repeated __typename keeps the last value.
      get__typename@ while (true) {
        when(reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@get__typename
        }
      }

      // An absent __typename fails the check below with "__typename was not found" instead of
      // producing a partial entry.
      val leaderboardEntryFragment: LeaderboardEntryFragment?
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment is only read when the runtime type is a leaderboard entry
      leaderboardEntryFragment = if(l_2.b(l_2.e("NGPLeaderboard_Entry"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)
      ) {
        reader.i()
        LeaderboardEntryFragmentImpl_ResponseAdapter.LeaderboardEntryFragmentAdapter.fromJson(reader,
            customScalarAdapters)
      } else {
        null
      }

      return PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry(
        __typename!!,
        leaderboardEntryFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object as __typename, with no key of their own. A null
      // fragment leaves only __typename.
      if (value.leaderboardEntryFragment != null) {
        LeaderboardEntryFragmentImpl_ResponseAdapter.LeaderboardEntryFragmentAdapter.toJson(writer,
            customScalarAdapters, value.leaderboardEntryFragment)
      }
    }
  }

  object OnNGPLeaderboardAdapter : a_2<PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard> {
    private val RESPONSE_NAMES = listOf(
      "name",
      "currentPlayerEntry"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry: PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry? = null
      // Absent keys leave their variable null. A repeated key keeps the last value read.
      while (true) {
        when(reader.l0(RESPONSE_NAMES)) {
          0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> currentPlayerEntry = b_2.b(b_2.c(CurrentPlayerEntryAdapter,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing name is passed to f_2.a along with the field name, while a missing
      // currentPlayerEntry stays null.
      return PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard(
        name ?: com.apollographql.apollo.api.f_2.a(reader, "name"),
        currentPlayerEntry
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      // currentPlayerEntry is always written, even when null, through the same wrapped adapter
      // used for reading.
      writer.name("currentPlayerEntry")
      b_2.b(b_2.c(CurrentPlayerEntryAdapter,
          true)).toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  object DataAdapter : a_2<PreviousLeaderboardOccurrenceQuery.Data> {
    private val RESPONSE_NAMES = listOf(
      "ngpLeaderboard_previousOccurrence"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): PreviousLeaderboardOccurrenceQuery.Data {
      var ngpLeaderboardPreviousOccurrence: PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence? = null
      // If the response lacks ngpLeaderboard_previousOccurrence, Data is built with null.
      while (true) {
        when(reader.l0(RESPONSE_NAMES)) {
          0 -> ngpLeaderboardPreviousOccurrence = b_2.b(b_2.c(NgpLeaderboardPreviousOccurrenceAdapter,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreviousLeaderboardOccurrenceQuery.Data(
        ngpLeaderboardPreviousOccurrence
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: PreviousLeaderboardOccurrenceQuery.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      b_2.b(b_2.c(NgpLeaderboardPreviousOccurrenceAdapter, true)).toJson(writer,
          customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
    }
  }

  object NgpLeaderboardPreviousOccurrenceAdapter : a_2<PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence> {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence {
      var __typename: String? = null
      // As in CurrentPlayerEntryAdapter, reading stops after __typename so OnNGPLeaderboardAdapter
      // can continue on the same reader.
      get__typename@ while (true) {
        when(reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@get__typename
        }
      }

      val onNGPLeaderboard: PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard?
      check(__typename != null) {
        "__typename was not found"
      }
      // The leaderboard fields are only read when the runtime type is a leaderboard
      onNGPLeaderboard = if(l_2.b(l_2.e("NGPLeaderboard"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)
      ) {
        reader.i()
        OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence(
        __typename!!,
        onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      value: PreviousLeaderboardOccurrenceQuery.NgpLeaderboardPreviousOccurrence,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Leaderboard fields are written flat beside __typename. Other runtime types serialize as
      // __typename alone.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }
}
