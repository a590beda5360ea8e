/*
 * Serializes an NGPInGameConfigCustomContextKeyValuePair as up to two string fields, key and
 * value, each written only when its Optional is Present, and throws on decode. The pairs go
 * straight into the JSON object that is already open, so the caller must have begun one first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPInGameConfigCustomContextKeyValuePair

public object ControlNetworkSpeedAdapter : Adapter<NGPInGameConfigCustomContextKeyValuePair> {
  /**
   * Throws IllegalStateException via error() on every call, so this adapter cannot be used to read
   * JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPInGameConfigCustomContextKeyValuePair = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPInGameConfigCustomContextKeyValuePair,
  ) {
    if (`value`.key is Optional.Present) {
      writer.name("key")
      // NullableStringAdapter writes the wrapped string, or JSON null if the Present holds null;
      // for example, key = Present("a") gives "key": "a".
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.key)
    }
    // Checked separately from key, so either field can be sent alone; when both are Absent,
    // nothing is written.
    if (`value`.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.value)
    }
  }
}
