package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryAdapters

import t2.f_2
import t2.g_2

/**
 * Adapters for the leaderboard query result, nested as Data, then the leaderboard union, then its
 * current player entry.
 */
object LeaderboardAdapters {
	object LeaderboardFieldAdapter : a_2<LeaderboardQuery.Data> {
	  private val fieldNames = listOf("ngpLeaderboard")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: f_2, scalarAdapters: x_2): LeaderboardQuery.Data {
	    var ngpLeaderboard: LeaderboardQuery.NgpLeaderboard? = null
	    while (true) {
	      // Only index 0 is handled. A response without "ngpLeaderboard" yields Data with a null
	      // leaderboard.
	      when (reader.l0(fieldNames)) {
	        0 -> ngpLeaderboard = b_2.b(b_2.c(LeaderboardAdapter,
	            true)).fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    return LeaderboardQuery.Data(
	        ngpLeaderboard = ngpLeaderboard
	    )
	  }

	  override fun toJson(writer: g_2, scalarAdapters: x_2, value: LeaderboardQuery.Data) {
	    writer.name("ngpLeaderboard")
	    b_2.b(b_2.c(LeaderboardAdapter, true)).toJson(writer, scalarAdapters,
	        value.ngpLeaderboard)
	  }
	}

	object LeaderboardAdapter : a_2<LeaderboardQuery.NgpLeaderboard> {
	  private val fieldNames = listOf("__typename")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: f_2, scalarAdapters: x_2): LeaderboardQuery.NgpLeaderboard {
	    var __typename: String? = null
	    while (true) {
	      when (reader.l0(fieldNames)) {
	        0 -> __typename = b_2.a.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    // Without the type name no fragment can be chosen, so the read stops with
	    // IllegalStateException.
	    if (__typename == null) {
	      throw IllegalStateException("__typename was not found")
	    }

	    var onNgpLeaderboard: LeaderboardQuery.OnNgpLeaderboard? = null
	    // Any type other than "NGPLeaderboard" leaves onNgpLeaderboard null, and toJson then
	    // writes only __typename.
	    if (l_2.b(l_2.e("NGPLeaderboard"), scalarAdapters.c, __typename, scalarAdapters.d, null)) {
	      reader.i()
	      onNgpLeaderboard = LeaderboardDataAdapter.fromJson(reader, scalarAdapters)

	    }

	    return LeaderboardQuery.NgpLeaderboard(
	        __typename = __typename,
	        onNgpLeaderboard = onNgpLeaderboard
	    )
	  }

	  override fun toJson(writer: g_2, scalarAdapters: x_2, value: LeaderboardQuery.NgpLeaderboard) {
	    writer.name("__typename")
	    b_2.a.toJson(writer, scalarAdapters, value.__typename)

	    value.onNgpLeaderboard?.let {
	      LeaderboardDataAdapter.toJson(writer, scalarAdapters, it)
	    }
	  }
	}

	object LeaderboardDataAdapter : a_2<LeaderboardQuery.OnNgpLeaderboard> {
	  private val fieldNames = listOf("name", "currentPlayerEntry")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: f_2, scalarAdapters: x_2): LeaderboardQuery.OnNgpLeaderboard {
	    var name: String? = null
	    var currentPlayerEntry: LeaderboardQuery.CurrentPlayerEntry? = null
	    while (true) {
	      when (reader.l0(fieldNames)) {
	        0 -> name = b_2.a.fromJson(reader, scalarAdapters)
	        1 -> currentPlayerEntry = b_2.b(b_2.c(EntryAdapter,
	            true)).fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    // name is required and throws when absent, while currentPlayerEntry may stay null with no
	    // check.
	    if (name == null) {
	      throw com.apollographql.apollo.api.f_2.a(reader, "name")
	    }

	    return LeaderboardQuery.OnNgpLeaderboard(
	        name = name,
	        currentPlayerEntry = currentPlayerEntry
	    )
	  }

	  override fun toJson(writer: g_2, scalarAdapters: x_2, value: LeaderboardQuery.OnNgpLeaderboard) {
	    writer.name("name")
	    b_2.a.toJson(writer, scalarAdapters, value.name)

	    // The key is written even when the entry is null, so the output always carries
	    // "currentPlayerEntry".
	    writer.name("currentPlayerEntry")
	    b_2.b(b_2.c(EntryAdapter, true)).toJson(writer,
	        scalarAdapters, value.currentPlayerEntry)
	  }
	}

	object EntryAdapter : a_2<LeaderboardQuery.CurrentPlayerEntry> {
	  private val fieldNames = listOf("__typename")

	  @Suppress("NAME_SHADOWING")
	  override fun fromJson(reader: f_2, scalarAdapters: x_2): LeaderboardQuery.CurrentPlayerEntry {
	    var __typename: String? = null
	    while (true) {
	      when (reader.l0(fieldNames)) {
	        0 -> __typename = b_2.a.fromJson(reader, scalarAdapters)
	        else -> break
	      }
	    }
	    if (__typename == null) {
	      throw IllegalStateException("__typename was not found")
	    }

	    // The entry fragment only applies to the matching type and is read from the start of the object
	    var leaderboardEntry: LeaderboardEntry? = null
	    // A non-matching type yields a null entry, and toJson then writes only __typename for it.
	    if (l_2.b(l_2.e("NGPLeaderboard_Entry"), scalarAdapters.c, __typename, scalarAdapters.d, null)) {
	      reader.i()
	      leaderboardEntry = LeaderboardEntryAdapters.LeaderboardEntryAdapter.fromJson(reader, scalarAdapters)
	    }

	    return LeaderboardQuery.CurrentPlayerEntry(
	        __typename = __typename,
	        leaderboardEntry = leaderboardEntry
	    )
	  }

	  override fun toJson(writer: g_2, scalarAdapters: x_2, value: LeaderboardQuery.CurrentPlayerEntry) {
	    writer.name("__typename")
	    b_2.a.toJson(writer, scalarAdapters, value.__typename)

	    value.leaderboardEntry?.let {
	      LeaderboardEntryAdapters.LeaderboardEntryAdapter.toJson(writer, scalarAdapters, it)
	    }
	  }
	}
}
