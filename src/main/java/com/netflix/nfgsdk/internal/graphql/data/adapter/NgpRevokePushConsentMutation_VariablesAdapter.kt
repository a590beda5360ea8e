/*
 * Writes the revoke push consent mutation's only variable into an object the caller has already
 * opened. The resulting variables are one key holding the device token as a JSON string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation
import com.apollographql.apollo.api.json.JsonWriter

public object NgpRevokePushConsentMutation_VariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: NgpRevokePushConsentMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The token is a required string, and its key is written on every call.
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
  }
}
