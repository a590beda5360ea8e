/*
 * Maps the profile switch failure reason between JSON and its enum: fromJson passes the next
 * string to fromRawValue, and toJson writes the constant's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchFailureReason

/**
 * Adapter for a scalar sent as a bare JSON string in both directions.
 */
public object FailureReasonAdapter : Adapter<ProfileSwitchFailureReason> {
  /**
   * If nextString returns null, the !! throws NullPointerException before parse runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchFailureReason =
      ProfileSwitchFailureReason.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileSwitchFailureReason,
  ) {
    // Only the rawValue string is written, with no enclosing object, which matches the one
    // nextString call that fromJson makes.
    writer.value(`value`.rawValue)
  }
}
