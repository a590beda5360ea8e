/*
 * Converts between a JSON object with an optional "value" string and ValueFragment, which is built
 * from whatever that field holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer as ValueFragment

public object ValueFragmentResponseAdapter {
  public object ValueAdapter : Adapter<ValueFragment> {
    private val responseNames: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValueFragment {
      var value: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because value is nullable and has no missingField check, a JSON null, an absent key or an
      // object with only other keys all yield a ValueFragment whose value is null.
      return ValueFragment(
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValueFragment,
    ) {
      // The name is always written, so a null value appears as "value": null instead of being
      // omitted.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
