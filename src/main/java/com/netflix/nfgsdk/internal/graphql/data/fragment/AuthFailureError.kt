/*
 * Reads and writes PinotSectionListPageSummary (imported under the alias BuildConfig) and its
 * nested tracking types as Apollo JSON. BuildConfigAdapter reads the top-level fields and hands
 * trackingInfo to TrackingInfoAdapter. That adapter reads __typename and requestId, then, if the
 * type matches PinotGamesSdkPageTrackingInfo, rewinds and reads the same object again with
 * OnPinotGamesSdkPageTrackingInfoAdapter. On output the fragment fields are written flat into the
 * same JSON object. Of all the fields, only id, __typename and requestId are required.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPageSummary as BuildConfig


object AuthFailureError {
  object BuildConfigAdapter : Adapter<BuildConfig> {
    /**
     * The position of each name must match its branch index in fromJson, since selectName returns
     * the index of the matched name.
     */
    private val responseNames: List<String> = listOf("expiresTime", "id", "version", "sessionId",
        "displayString", "trackingInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuildConfig {
      // Every local starts as null, so a key that never appears stays null; only id is checked
      // afterwards.
      var expiresTime: Any? = null
      var id: String? = null
      var version: String? = null
      var sessionId: String? = null
      var displayString: String? = null
      var trackingInfo: BuildConfig.TrackingInfo? = null
      // The loop ends at the first selectName result outside 0 to 5.
      while(true) {
        when (reader.selectName(responseNames)) {
          // expiresTime is read untyped through NullableAnyAdapter, so any JSON value is kept as
          // is.
          0 -> expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps TrackingInfoAdapter as an object adapter with buffering on, which the
          // rewind inside TrackingInfoAdapter needs.
          5 -> trackingInfo = TrackingInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BuildConfig(
        expiresTime = expiresTime,
        id = id ?: missingField(reader, "id"),
        version = version,
        sessionId = sessionId,
        displayString = displayString,
        trackingInfo = trackingInfo
      )
    }

    /**
     * Writes only names and values in a fixed order, nulls included; the enclosing beginObject and
     * endObject are left to the caller, as the obj wrapper does for trackingInfo.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuildConfig) {
      writer.name("expiresTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("trackingInfo")
      TrackingInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
    }
  }

  object TrackingInfoAdapter : Adapter<BuildConfig.TrackingInfo> {
    private val responseNames: List<String> = listOf("__typename", "requestId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuildConfig.TrackingInfo {
      var __typename: String? = null
      var requestId: String? = null
      var onPinotGamesSdkPageTrackingInfo: BuildConfig.OnPinotGamesSdkPageTrackingInfo? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name decides whether the fragment is read, so its absence stops parsing with
      // IllegalStateException.
      val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
      // The condition holds when __typename_ is PinotGamesSdkPageTrackingInfo; for example, that
      // name leads to a second read, and any other name leaves onPinotGamesSdkPageTrackingInfo
      // null.
      if (possibleTypes("PinotGamesSdkPageTrackingInfo").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Read the same object again for the fragment's fields
        reader.rewind()
        // After the rewind this adapter sees the whole object again and picks out only gameId and
        // gameUnifiedEntityId.
        onPinotGamesSdkPageTrackingInfo = OnPinotGamesSdkPageTrackingInfoAdapter.fromJson(reader, customScalarAdapters)
      }
      return BuildConfig.TrackingInfo(
        __typename = __typename_,
        requestId = requestId ?: missingField(reader, "requestId"),
        onPinotGamesSdkPageTrackingInfo = onPinotGamesSdkPageTrackingInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuildConfig.TrackingInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
      // Fragment fields go into the same object after requestId, not into a nested one, which
      // keeps the written shape readable by the rewind path above.
      value.onPinotGamesSdkPageTrackingInfo?.let {
        OnPinotGamesSdkPageTrackingInfoAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object OnPinotGamesSdkPageTrackingInfoAdapter : Adapter<BuildConfig.OnPinotGamesSdkPageTrackingInfo> {
    private val responseNames: List<String> = listOf("gameId", "gameUnifiedEntityId")

    /**
     * Both fields are optional, so an object with neither key yields an instance holding two
     * nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuildConfig.OnPinotGamesSdkPageTrackingInfo {
      var gameId: String? = null
      var gameUnifiedEntityId: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BuildConfig.OnPinotGamesSdkPageTrackingInfo(
        gameId = gameId,
        gameUnifiedEntityId = gameUnifiedEntityId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuildConfig.OnPinotGamesSdkPageTrackingInfo) {
      writer.name("gameId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("gameUnifiedEntityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
    }
  }
}
