package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InGameConfigQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Adapters for the InGameConfigQuery response.
 */
object InGameConfigResponseAdapter {
  object NgpInGameConfigAdapter : Adapter<InGameConfigQuery.NgpInGameConfig> {
    private val RESPONSE_NAMES: List<String> = listOf("overriddenInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InGameConfigQuery.NgpInGameConfig {
      var overriddenInGameConfig: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps overriddenInGameConfig as an untyped value, so any JSON
          // shape, including null, passes through without a schema check.
          0 -> overriddenInGameConfig = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return InGameConfigQuery.NgpInGameConfig(
        overriddenInGameConfig = overriddenInGameConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InGameConfigQuery.NgpInGameConfig,
    ) {
      writer.name("overriddenInGameConfig")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.overriddenInGameConfig)
    }
  }

  object DataAdapter : Adapter<InGameConfigQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InGameConfigQuery.Data {
      var ngpInGameConfig: InGameConfigQuery.NgpInGameConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper, so ngpInGameConfig must be a non-null JSON object and
          // a null there is not accepted.
          0 -> ngpInGameConfig = NgpInGameConfigAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, missingField fails the parse.
      return InGameConfigQuery.Data(
        ngpInGameConfig = ngpInGameConfig ?: missingField(reader,
            "ngpInGameConfig")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InGameConfigQuery.Data,
    ) {
      writer.name("ngpInGameConfig")
      NgpInGameConfigAdapter.obj().toJson(writer,
          customScalarAdapters, value.ngpInGameConfig)
    }
  }
}
