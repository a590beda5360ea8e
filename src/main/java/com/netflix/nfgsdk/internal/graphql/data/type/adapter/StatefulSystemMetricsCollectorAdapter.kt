/*
 * Writes StatefulSystemMetricsCollector as input-object fields and emits only an optional "base"
 * entry through BaseInputAdapter; reading it back is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.StatefulSystemMetricsCollector

object StatefulSystemMetricsCollectorAdapter : Adapter<StatefulSystemMetricsCollector> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector {
        // This input type only travels outward, so this always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector) {
      // Absent skips the key entirely; Present(x) writes "base" followed by x as a nested object,
      // or null when x is null.
      if (value.base() is Optional.Present) {
        writer.name("base")
        BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
    }
}
