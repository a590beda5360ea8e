package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.BatteryLevel
import json.JsonInput
import json.JsonOutput

object BatteryLevelAdapter : Adapter<BatteryLevel> {
  override fun fromJson(reader: JsonInput, customScalarAdapters: CustomScalarAdapters): BatteryLevel {
    // The !! throws on a JSON null, so this never returns null.
    val rawValue = reader.nextString()!!
    return BatteryLevel.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonOutput, customScalarAdapters: CustomScalarAdapters, `value`: BatteryLevel) {
    // Serialized as its rawValue string, the same form fromJson reads.
    writer.value(value.rawValue)
  }
}
