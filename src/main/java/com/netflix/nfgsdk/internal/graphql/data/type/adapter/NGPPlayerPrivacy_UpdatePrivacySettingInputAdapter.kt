/*
 * Writes the privacy-setting update input as members of a request's variables; it works in one
 * direction only, so reading it back always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput

/**
 * Writes NGPPlayerPrivacy_UpdatePrivacySettingInput into an object the caller has opened (obj()).
 */
object NGPPlayerPrivacy_UpdatePrivacySettingInputAdapter : Adapter<NGPPlayerPrivacy_UpdatePrivacySettingInput> {
  /**
   * GraphQL input types never appear in response data, so a read fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayerPrivacy_UpdatePrivacySettingInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPPlayerPrivacy_UpdatePrivacySettingInput,
  ) {
    // setting is written first and unconditionally, with no null or Optional check.
    writer.name("setting")
    StringAdapter.toJson(writer, customScalarAdapters, value.setting)
    writer.name("scope")
    // scope is written by DefaultRetryPolicy's toJson, right after its name.
    DefaultRetryPolicy.toJson(writer, customScalarAdapters, value.scope)
  }
}
