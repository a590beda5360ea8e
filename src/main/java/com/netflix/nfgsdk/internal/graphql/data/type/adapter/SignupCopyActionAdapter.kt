/*
 * Converts AndroidSignupAction to and from a JSON string, read through
 * AndroidSignupAction.fromValue and written from its value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SignupCopyActionAdapter : Adapter<AndroidSignupAction> {
  /**
   * A null from nextString makes the !! throw NullPointerException before
   * AndroidSignupAction.fromString runs.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidSignupAction {
    val rawValue = reader.nextString()
    return AndroidSignupAction.fromValue(rawValue!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidSignupAction,
  ) {
    // The string written here must be one that fromValue accepts, or a value that is written and
    // read back does not survive the round trip.
    writer.value(value.value)
  }
}
