/*
 * Converts RequestQueueRequestFilter to and from a bare JSON string for Apollo: fromJson reads one
 * string and passes it to fromValue, and toJson writes rawValue. Because it is marked internal,
 * the object is visible only within its module.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object EntitlementNamespaceAdapter : Adapter<RequestQueueRequestFilter> {
  /**
   * If nextString returns null, the !! throws NullPointerException before fromValue is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestQueueRequestFilter = RequestQueueRequestFilter.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestQueueRequestFilter) {
    // The token is written as a bare string value, the same form fromJson reads.
    writer.value(value.rawValue)
  }
}
