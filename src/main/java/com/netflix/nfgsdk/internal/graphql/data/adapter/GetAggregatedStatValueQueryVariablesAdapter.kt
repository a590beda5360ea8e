/*
 * Writes the one variable of GetAggregatedStatValueQuery, aggregatedStatName, as a string key and
 * value into an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery

object GetAggregatedStatValueQueryVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetAggregatedStatValueQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("aggregatedStatName")
    // StringAdapter is the non-null string adapter, so this variable has no null form.
    StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
  }
}
