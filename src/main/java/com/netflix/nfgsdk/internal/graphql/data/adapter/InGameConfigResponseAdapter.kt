/*
 * Converts the response of the in-game config query between JSON and typed objects. DataAdapter
 * reads the top-level object and passes the ngpInGameConfig object to NgpInGameConfigAdapter,
 * which keeps the overriddenInGameConfig value as untyped data. Writing follows the same nesting.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Adapters for the NgpInGameConfigQuery response.
 */
object InGameConfigResponseAdapter {
  object NgpInGameConfigAdapter : Adapter<NgpInGameConfigQuery.NgpInGameConfig> {
    private val RESPONSE_NAMES: List<String> = listOf("overriddenInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpInGameConfigQuery.NgpInGameConfig {
      var overriddenInGameConfig: Any? = null
      // The loop ends as soon as selectName returns something other than 0. If the field never
      // appears, overriddenInGameConfig stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps whatever JSON value arrives here (object, list or scalar)
          // without a schema, so callers must check its runtime type before using it.
          0 -> overriddenInGameConfig = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpInGameConfigQuery.NgpInGameConfig(
        overriddenInGameConfig = overriddenInGameConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpInGameConfigQuery.NgpInGameConfig,
    ) {
      writer.name("overriddenInGameConfig")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.overriddenInGameConfig)
    }
  }

  object DataAdapter : Adapter<NgpInGameConfigQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpInGameConfigQuery.Data {
      var ngpInGameConfig: NgpInGameConfigQuery.NgpInGameConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This adapter is wrapped in obj() but not nullable(), which matches the non-null
          // ngpInGameConfig property it fills.
          0 -> ngpInGameConfig = NgpInGameConfigAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the response has no ngpInGameConfig field, missingField raises an error, so every Data
      // value returned carries a config object.
      return NgpInGameConfigQuery.Data(
        ngpInGameConfig = ngpInGameConfig ?: missingField(reader,
            "ngpInGameConfig")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpInGameConfigQuery.Data,
    ) {
      // NgpInGameConfigAdapter writes no braces itself; obj() opens and closes the nested object
      // around its single field.
      writer.name("ngpInGameConfig")
      NgpInGameConfigAdapter.obj().toJson(writer,
          customScalarAdapters, value.ngpInGameConfig)
    }
  }
}
