/*
 * Gives each listed leaderboard operation its adapters with little code. Every response Data
 * object forwards both reading and writing to a ReflectiveAdapter made for the Data class of its
 * operation. Every variables writer adds its keys one by one to a variables object that the caller
 * opens and closes. Required variables use StringAdapter or IntAdapter, while optional ones use
 * the nullable adapters and are still always written.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSurroundingEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSurroundingEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter

// The adapters of the leaderboard operations that the code names or needs but does not hold: the
// answers are read by the operation's classes (ReflectiveAdapter); the variables are written in
// the order and with the nullability that the documents declare.

object LeaderboardInfoQuery_ResponseAdapter {
  /**
   * Kotlin's by clause makes Data an Adapter whose fromJson and toJson go to one
   * ReflectiveAdapter, created when Data is first used.
   */
  object Data : Adapter<LeaderboardInfoQuery.Data> by ReflectiveAdapter(LeaderboardInfoQuery.Data::class.java)
}

object LeaderboardInfoQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: LeaderboardInfoQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}

/**
 * LeaderboardVariables writes the same single key as LeaderboardInfoQuery_VariablesAdapter, but
 * for LeaderboardInfoPrevOccurrenceQuery; write is its only method.
 */
object LeaderboardVariables {
  fun write(writer: JsonWriter, value: LeaderboardInfoPrevOccurrenceQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}

/**
 * Writes the same single leaderboardName key, here for the current-player-entry
 * previous-occurrence query.
 */
object LeaderboardCurrentPlayerEntryPrevOccurrenceQueryVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}

object LeaderboardTopEntriesQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardTopEntriesQuery.Data> by ReflectiveAdapter(LeaderboardTopEntriesQuery.Data::class.java)
}

object LeaderboardTopEntriesPrevOccurrenceQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: LeaderboardTopEntriesPrevOccurrenceQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    // maxEntries goes through IntAdapter, so it is a non-null Int; the keys are written in the
    // order leaderboardName, then maxEntries.
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}

object LeaderboardSurroundingEntriesQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardSurroundingEntriesQuery.Data> by ReflectiveAdapter(LeaderboardSurroundingEntriesQuery.Data::class.java)
}

/**
 * The surrounding-entries query of a previous occurrence uses the same delegation; it has both a
 * response adapter and a variables adapter in this file.
 */
object LeaderboardSurroundingEntriesPrevOccurrenceQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardSurroundingEntriesPrevOccurrenceQuery.Data> by ReflectiveAdapter(LeaderboardSurroundingEntriesPrevOccurrenceQuery.Data::class.java)
}

object LeaderboardSurroundingEntriesPrevOccurrenceQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: LeaderboardSurroundingEntriesPrevOccurrenceQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    // Uses the same two keys and adapters as the top-entries writer above.
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}

object LeaderboardMoreEntriesBackwardQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardMoreEntriesBackwardQuery.Data> by ReflectiveAdapter(LeaderboardMoreEntriesBackwardQuery.Data::class.java)
}

object LeaderboardMoreEntriesBackwardQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: LeaderboardMoreEntriesBackwardQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("last")
    // last and before are nullable and are written even when null. Example: leaderboardName weekly
    // with nothing else set writes leaderboardName weekly, last null and before null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
  }
}
