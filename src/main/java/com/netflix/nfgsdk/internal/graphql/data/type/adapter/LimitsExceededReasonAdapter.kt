/*
 * Converts LimitsExceededReason to and from one JSON string: fromJson maps the next string through
 * fromRawValue, and toJson writes rawValue, so both directions use the same raw text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason

public object LimitsExceededReasonAdapter : Adapter<LimitsExceededReason> {
  /**
   * A null from nextString fails at !! with NullPointerException; parse only sees non-null text.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitsExceededReason =
      LimitsExceededReason.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LimitsExceededReason,
  ) {
    // Writes only a value; the caller has already placed the name.
    writer.value(`value`.rawValue)
  }
}
