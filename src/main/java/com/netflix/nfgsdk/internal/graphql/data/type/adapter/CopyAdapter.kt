package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.StatUpdateInput
import t2.f_2
import t2.g_2

/**
 * Serializes StatUpdateInput for requests only. Reading always throws IllegalStateException.
 */
public object CopyAdapter : Adapter<StatUpdateInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): StatUpdateInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatUpdateInput,
  ) {
    // All three keys are written unconditionally, in this order, and each name() call comes
    // immediately before its value.
    writer.name("statDefinitionName")
    Adapters.a.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("statValue")
    Adapters.b.toJson(writer, customScalarAdapters,
        value.statValue)
    writer.name("idempotentKey")
    Adapters.a.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
