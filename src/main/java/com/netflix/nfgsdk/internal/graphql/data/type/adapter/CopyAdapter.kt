/*
 * Writes the three fields of SubmitStatValueAsIntInput as string, int and string entries. There
 * are no Optional checks, so every field is written on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitStatValueAsIntInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Serializes SubmitStatValueAsIntInput for requests only. Reading always throws IllegalStateException.
 */
public object CopyAdapter : Adapter<SubmitStatValueAsIntInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatValueAsIntInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitStatValueAsIntInput,
  ) {
    // Keys come out in the order statDefinitionName, statValue, idempotentKey, with no enclosing
    // braces. For example ("score", 3, "k1") gives
    // "statDefinitionName":"score","statValue":3,"idempotentKey":"k1". The plain StringAdapter and
    // IntAdapter used here have no null handling.
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("statValue")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.statValue)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
