/*
 * Collects the adapters of the notifications configuration, handle availability and handle
 * suggestion operations. Each response Data adapter forwards, by Kotlin delegation, to a
 * ReflectiveAdapter bound to that operation's Data class. The two variables writers are written by
 * hand, and each adds a single key to an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveJson

// The response and variables adapters of the notifications configuration,
// handle availability and handle suggestion operations, which the code names but does not hold
// (the tree's copies of three of them hide their field names behind a string decoder and stay out
// of the build): the answers are read by the operations' classes (ReflectiveAdapter).

object NotificationsConfigurationQueryResponseAdapter {
  object Data : Adapter<NotificationsConfigurationQuery.Data> by ReflectiveAdapter(NotificationsConfigurationQuery.Data::class.java)
}

object UpiHandleAvailabilityResponseAdapter {
  object Data : Adapter<UpiHandleAvailabilityQuery.Data> by ReflectiveAdapter(UpiHandleAvailabilityQuery.Data::class.java)
}

object UpiHandleAvailabilityVariablesAdapter {
  /**
   * The handle goes out as a plain JSON string under handle. StringAdapter takes a non-null value,
   * so the key is always present.
   */
  fun serializeVariables(writer: JsonWriter, value: UpiHandleAvailabilityQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}

object UpiSuggestHandleAdapters {
  object DataAdapter : Adapter<UpiSuggestHandleMutation.Data> by ReflectiveAdapter(UpiSuggestHandleMutation.Data::class.java)
}

object UpiSuggestHandleSerialization {
  /**
   * prefetch is written as JSON true or false through BooleanAdapter, and false is sent rather
   * than omitted.
   */
  fun serialize(writer: JsonWriter, value: UpiSuggestHandleMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("prefetch")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.prefetch)
  }
}
