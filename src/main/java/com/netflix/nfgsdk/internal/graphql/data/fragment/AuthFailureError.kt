package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2

import t2.f_2
import t2.g_2

object AuthFailureError {
  object BuildConfigAdapter : a_2<BuildConfig> {
    private val responseNames: List<String> = listOf("expiresTime", "id", "version", "sessionId",
        "displayString", "trackingInfo")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): BuildConfig {
      var expiresTime: Any? = null
      var id: String? = null
      var version: String? = null
      var sessionId: String? = null
      var displayString: String? = null
      var trackingInfo: BuildConfig.TrackingInfo? = null
      while(true) {
        // Each branch number is the position of a name in responseNames. Reordering or inserting
        // names there means renumbering these branches.
        when (reader.l0(responseNames)) {
          0 -> expiresTime = b_2.m.fromJson(reader, customScalarAdapters)
          1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> version = b_2.i.fromJson(reader, customScalarAdapters)
          3 -> sessionId = b_2.i.fromJson(reader, customScalarAdapters)
          4 -> displayString = b_2.i.fromJson(reader, customScalarAdapters)
          // Both directions must build the same wrapped adapter, or written JSON will not read
          // back.
          5 -> trackingInfo = b_2.b(b_2.c(TrackingInfoAdapter,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id goes through the missing-field path. The other fields stay null when absent.
      return BuildConfig(
        expiresTime = expiresTime,
        id = id ?: com.apollographql.apollo.api.f_2.a(reader, "id"),
        version = version,
        sessionId = sessionId,
        displayString = displayString,
        trackingInfo = trackingInfo
      )
    }

    /**
     * Writes every field, nullable ones included, in the order of responseNames.
     */
    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: BuildConfig) {
      writer.name("expiresTime")
      b_2.m.toJson(writer, customScalarAdapters, value.expiresTime)
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.name("version")
      b_2.i.toJson(writer, customScalarAdapters, value.version)
      writer.name("sessionId")
      b_2.i.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("displayString")
      b_2.i.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("trackingInfo")
      b_2.b(b_2.c(TrackingInfoAdapter, true)).toJson(writer, customScalarAdapters, value.trackingInfo)
    }
  }

  object TrackingInfoAdapter : a_2<BuildConfig.TrackingInfo> {
    private val responseNames: List<String> = listOf("__typename", "requestId")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): BuildConfig.TrackingInfo {
      var __typename: String? = null
      var requestId: String? = null
      // Set only after the loop, because the type check needs the finished __typename.
      var onPinotGamesSdkPageTrackingInfo: BuildConfig.OnPinotGamesSdkPageTrackingInfo? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> requestId = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type check below cannot run without __typename, so its absence throws here instead of
      // yielding a partial object.
      val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
      // The fragment fields are parsed only when this check passes. Otherwise
      // onPinotGamesSdkPageTrackingInfo stays null.
      if (l_2.b(l_2.e("PinotGamesSdkPageTrackingInfo"), customScalarAdapters.c,
          __typename_, customScalarAdapters.d, null)) {
        // Read the same object again for the fragment's fields
        reader.i()
        onPinotGamesSdkPageTrackingInfo = OnPinotGamesSdkPageTrackingInfoAdapter.fromJson(reader, customScalarAdapters)
      }
      return BuildConfig.TrackingInfo(
        __typename = __typename_,
        requestId = requestId ?: com.apollographql.apollo.api.f_2.a(reader, "requestId"),
        onPinotGamesSdkPageTrackingInfo = onPinotGamesSdkPageTrackingInfo
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: BuildConfig.TrackingInfo) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      b_2.a.toJson(writer, customScalarAdapters, value.requestId)
      // The fragment fields are written into the same JSON object as __typename and requestId,
      // matching how fromJson reads them back. Nothing is written when the value is null.
      value.onPinotGamesSdkPageTrackingInfo?.let {
        OnPinotGamesSdkPageTrackingInfoAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object OnPinotGamesSdkPageTrackingInfoAdapter : a_2<BuildConfig.OnPinotGamesSdkPageTrackingInfo> {
    private val responseNames: List<String> = listOf("gameId", "gameUnifiedEntityId")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): BuildConfig.OnPinotGamesSdkPageTrackingInfo {
      var gameId: String? = null
      var gameUnifiedEntityId: String? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> gameId = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> gameUnifiedEntityId = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so an object without either still parses with nulls.
      return BuildConfig.OnPinotGamesSdkPageTrackingInfo(
        gameId = gameId,
        gameUnifiedEntityId = gameUnifiedEntityId
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: BuildConfig.OnPinotGamesSdkPageTrackingInfo) {
      writer.name("gameId")
      b_2.i.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("gameUnifiedEntityId")
      b_2.i.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
    }
  }
}
