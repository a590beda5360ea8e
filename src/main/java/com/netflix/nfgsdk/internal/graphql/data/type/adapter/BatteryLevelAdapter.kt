/*
 * Converts the BatteryLevel enum to and from its GraphQL string form, so both directions go
 * through the enum's raw value rather than its Kotlin name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.BatteryLevel
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BatteryLevelAdapter : Adapter<BatteryLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BatteryLevel {
    // A JSON null here makes the !! throw a NullPointerException instead of yielding a
    // BatteryLevel.
    val rawValue = reader.nextString()!!
    return BatteryLevel.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BatteryLevel) {
    writer.value(value.rawValue)
  }
}
