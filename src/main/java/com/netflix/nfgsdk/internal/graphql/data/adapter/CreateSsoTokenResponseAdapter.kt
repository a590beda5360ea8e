/*
 * Reads and writes the data payload of CreateSsoTokenMutation. fromJson walks the keys of the data
 * object and keeps createSSOToken, throwing through missingField when the key never appears;
 * toJson writes the same key back.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenMutation

/**
 * Response adapter of [CreateSsoTokenMutation]: its data holds the single non-null createSSOToken
 * string.
 */
object CreateSsoTokenResponseAdapter {
  object DataAdapter : Adapter<CreateSsoTokenMutation.Data> {
    /**
     * Index 0 in this list is the 0 branch of the when in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("createSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSsoTokenMutation.Data {
      var createSSOToken: String? = null
      while (true) {
        // selectName skips keys outside RESPONSE_NAMES and returns -1 once the object has no keys
        // left, which ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateSsoTokenMutation.Data(
        createSSOToken = createSSOToken ?: missingField(reader, "createSSOToken")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateSsoTokenMutation.Data
    ) {
      writer.name("createSSOToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
    }
  }
}
