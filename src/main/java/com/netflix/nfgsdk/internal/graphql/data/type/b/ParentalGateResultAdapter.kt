package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult
import t2.f_2
import t2.g_2

public object ParentalGateResultAdapter : Adapter<ParentalGateResult> {
  @JvmStatic
  public fun writeRawValue(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ParentalGateResult,
  ) {
    writer.value(value.rawValue)
  }

  /**
   * A JSON null fails at the !! before any raw value is mapped.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ParentalGateResult =
      ParentalGateResult.Companion.fromRawValue(reader.nextString()!!)

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ParentalGateResult,
  ) {
    writer.value(value.rawValue)
  }
}
