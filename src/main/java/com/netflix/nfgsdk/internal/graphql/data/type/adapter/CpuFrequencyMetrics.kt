/*
 * Writes the DeviceBatteryMetrics input object imported from the type package through its base
 * field, passing the nested object to setFtlTarget. The explicit import takes precedence over the
 * DeviceBatteryMetrics adapter declared in this package, so the two are not confused here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetrics

public object CpuFrequencyMetrics : Adapter<DeviceBatteryMetrics> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetrics =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceBatteryMetrics,
  ) {
    // Only a Present base is written; an Absent one omits the key.
    value.base.let {
      if (it is Optional.Present) {
        writer.name("base")
        setFtlTarget.obj().nullable().present()
            .toJson(writer, customScalarAdapters, it)
      }
    }
  }
}
