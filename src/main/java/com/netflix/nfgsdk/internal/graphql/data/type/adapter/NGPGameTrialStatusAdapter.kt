/*
 * Converts NGP_GameTrialStatus to and from a JSON string. Reading goes through
 * NGP_GameTrialStatus.fromRawValue and writing emits the rawValue property, so both directions use
 * the same raw string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object NGPGameTrialStatusAdapter : Adapter<NGP_GameTrialStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGP_GameTrialStatus {
    // A JSON null yields a null string here, and the !! then throws NullPointerException.
    val rawValue = reader.nextString()
    return NGP_GameTrialStatus.fromRawValue(rawValue!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGP_GameTrialStatus,
  ) {
    writer.value(value.rawValue)
  }
}
