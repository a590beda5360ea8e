package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.ProfileSessionOperation
import t2.g_2

object ProfileSessionOperation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: ProfileSessionOperation,
    customScalarAdapters: x_2,
  ) {
    // profileAccessPin and gameplaySessionId share the b_2.i adapter, while profileGuid uses
    // b_2.a. All three keys are always written.
    writer.name("profileGuid")
    b_2.a.toJson(writer, customScalarAdapters, value.profileGuid)
    writer.name("profileAccessPin")
    b_2.i.toJson(writer, customScalarAdapters, value.profileAccessPin)
    writer.name("gameplaySessionId")
    b_2.i.toJson(writer, customScalarAdapters, value.gameplaySessionId)
  }
}
