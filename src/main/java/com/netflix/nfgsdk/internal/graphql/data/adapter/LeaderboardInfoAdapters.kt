package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter

// The adapters of the leaderboard operations that the code names but does not hold: the info
// answers are read by the operation's classes (ReflectiveAdapter); the one variable,
// leaderboardName, is written as the documents declare it.

object LeaderboardInfoQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardInfoQuery.Data> by ReflectiveAdapter(LeaderboardInfoQuery.Data::class.java)
}

object LeaderboardInfoQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: LeaderboardInfoQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}

object LeaderboardVariables {
  fun write(writer: JsonWriter, value: LeaderboardInfoPrevOccurrenceQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}

object LeaderboardCurrentPlayerEntryPrevOccurrenceQueryVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
