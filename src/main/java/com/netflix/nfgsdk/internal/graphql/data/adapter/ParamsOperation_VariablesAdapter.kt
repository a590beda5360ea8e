/*
 * Writes the single params variable of NgpSdkConfigQuery into a JSON writer, using the
 * INetworkDispatcher input adapter wrapped as an object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.INetworkDispatcher
import com.apollographql.apollo.api.json.JsonWriter

public object ParamsOperation_VariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: NgpSdkConfigQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("params")
    // nullable() lets a null params come out as an explicit JSON null instead of reaching the
    // object adapter.
    INetworkDispatcher.obj().nullable().toJson(writer, customScalarAdapters, value.params)
  }
}
