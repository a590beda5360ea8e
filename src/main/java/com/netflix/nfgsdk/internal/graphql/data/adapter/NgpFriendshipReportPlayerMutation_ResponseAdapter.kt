/*
 * Converts the JSON result of the report-player mutation into
 * NgpFriendshipReportPlayerMutation.Data and back. Data reads the "reportPlayer" object through
 * ReportPlayerAdapter wrapped in obj(true). That wrapper buffers the object, so the union adapter
 * can read __typename first and then call rewind() to parse the same object again with
 * OnGameModerationResponseAdapter. In both directions the fragment is flattened: its isSuccess
 * field sits in the same JSON object as __typename. Each toJson writes the field names that the
 * fromJson beside it reads, so a written value can be read back.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation

/**
 * Response adapters of NgpFriendshipReportPlayerMutation: the reportPlayer alias of submitGameModerationRequest.
 */
object NgpFriendshipReportPlayerMutation_ResponseAdapter {
  object Data : Adapter<NgpFriendshipReportPlayerMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("reportPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipReportPlayerMutation.Data {
      var reportPlayer: NgpFriendshipReportPlayerMutation.ReportPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is required here because ReportPlayerAdapter calls reader.rewind(), which
          // needs the buffered copy this wrapper makes.
          0 -> reportPlayer = ReportPlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // reportPlayer is non-null in Data, so a response object without a "reportPlayer" key fails
      // through missingField instead of yielding a partial Data.
      return NgpFriendshipReportPlayerMutation.Data(reportPlayer ?: missingField(reader, "reportPlayer"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipReportPlayerMutation.Data) {
      writer.name("reportPlayer")
      ReportPlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.reportPlayer)
    }
  }

  /**
   * __typename decides which member below is read; each one re-reads the buffered object.
   */
  object ReportPlayerAdapter : Adapter<NgpFriendshipReportPlayerMutation.ReportPlayer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipReportPlayerMutation.ReportPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No type check can run without __typename, so the read stops here before any fragment is
      // tried.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      var onGameModerationResponse: NgpFriendshipReportPlayerMutation.OnGameModerationResponse? = null
      // This is true only when __typename equals "GameModerationResponse". Any other name leaves
      // onGameModerationResponse null, and the return below then throws through missingField.
      if (possibleTypes("GameModerationResponse").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind() goes back to the start of the buffered object, so the fragment adapter sees
        // every field, including those already passed while looking for __typename.
        reader.rewind()
        onGameModerationResponse = OnGameModerationResponseAdapter.fromJson(reader, customScalarAdapters)
      }
      // GameModerationResponse is the field's own type, so its fragment is always present.
      return NgpFriendshipReportPlayerMutation.ReportPlayer(__typename, onGameModerationResponse ?: missingField(reader, "isSuccess"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipReportPlayerMutation.ReportPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragment; its isSuccess entry is added to the object that
      // already holds __typename.
      OnGameModerationResponseAdapter.toJson(writer, customScalarAdapters, value.onGameModerationResponse)
    }
  }

  object OnGameModerationResponseAdapter : Adapter<NgpFriendshipReportPlayerMutation.OnGameModerationResponse> {
    private val RESPONSE_NAMES: List<String> = listOf("isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipReportPlayerMutation.OnGameModerationResponse {
      var isSuccess: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts JSON null, so an explicit null or an absent "isSuccess"
          // both give a null isSuccess without an error.
          0 -> isSuccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipReportPlayerMutation.OnGameModerationResponse(isSuccess)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipReportPlayerMutation.OnGameModerationResponse) {
      writer.name("isSuccess")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
