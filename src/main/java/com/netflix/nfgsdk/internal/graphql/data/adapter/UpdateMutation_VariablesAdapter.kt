package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation as UpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestFutureAdapter as UpdateInput_InputAdapter

object UpdateMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Unlike the other input mutations, the obj()-wrapped adapter is wrapped again by list() and
    // written through b.
    writer.name("input")
    UpdateInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
