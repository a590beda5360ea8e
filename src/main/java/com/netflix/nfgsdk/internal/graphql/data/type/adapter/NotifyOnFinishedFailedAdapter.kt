package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NotifyOnFinishedFailed
import json.JsonInput
import json.JsonOutput

object NotifyOnFinishedFailedAdapter : Adapter<NotifyOnFinishedFailed> {
  override fun fromJson(reader: JsonInput, customScalarAdapters: CustomScalarAdapters): NotifyOnFinishedFailed {
    // The !! makes a JSON null fail here with a NullPointerException before fromRawValue is
    // called.
    val rawValue = reader.nextString()!!
    return NotifyOnFinishedFailed.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonOutput, customScalarAdapters: CustomScalarAdapters, `value`: NotifyOnFinishedFailed) {
    // Writes the same rawValue string that fromJson reads, so values round-trip.
    writer.value(value.rawValue)
  }
}
