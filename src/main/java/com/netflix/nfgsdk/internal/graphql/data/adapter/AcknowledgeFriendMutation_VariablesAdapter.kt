/*
 * Writes AcknowledgeFriendMutation's single variable, input, into a JSON object that the caller
 * has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestFutureAdapter

/**
 * Writes the variables of AcknowledgeFriendMutation.
 */
object AcknowledgeFriendMutation_VariablesAdapter {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    `value`: AcknowledgeFriendMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // The name must be written first, because the list adapter below writes only the array value
    // that pairs with it.
    writer.name("input")
    // Written as a list of NGPSocial_AcknowledgeNotificationInput objects under the "input" key.
    RequestFutureAdapter.obj().list().toJson(writer, customScalarAdapters,
        `value`.input)
  }
}
