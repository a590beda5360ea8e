/*
 * Serializes the page capabilities input of a request's variables in two levels: the outer adapter
 * decides whether base is written at all, and the nested adapter writes each present scalar of
 * SampleEventArgs under its own name. Neither level reads, and a value with capabilitiesBySection
 * set is refused before any of its members is written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs

/**
 * Write-only serializer for the games SDK home page capabilities input ([NetflixTraceEventTypeSample])
 * and its base capabilities ([SampleEventArgs]). The per-section capabilities tree
 * (capabilitiesBySection) has no writer yet: a request that sets it fails instead of dropping it.
 */
object PageCapabilitiesInputAdapter : Adapter<NetflixTraceEventTypeSample> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetflixTraceEventTypeSample {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetflixTraceEventTypeSample) {
    // An Absent base writes neither its name nor a value, so the server sees the field as omitted
    // rather than null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional and obj() frames the nested members with beginObject and
      // endObject.
      BaseCapabilitiesInputAdapter.obj().present().toJson(writer, customScalarAdapters, value.base)
    }
  }

  object BaseCapabilitiesInputAdapter : Adapter<SampleEventArgs> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SampleEventArgs {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SampleEventArgs) {
      // Runs before any member is written, so a set capabilitiesBySection throws
      // IllegalStateException with none of this object's members emitted.
      check(value.capabilitiesBySection is Optional.Absent) { "capabilitiesBySection is not written" }
      fun int(name: String, v: Optional<Int>) {
        if (v is Optional.Present) {
          writer.name(name)
          IntAdapter.present().toJson(writer, customScalarAdapters, v)
        }
      }
      fun bool(name: String, v: Optional<Boolean>) {
        if (v is Optional.Present) {
          writer.name(name)
          BooleanAdapter.present().toJson(writer, customScalarAdapters, v)
        }
      }
      // Order is fixed, two ints then four booleans; e.g. with only maxTotalSections = 5 and
      // canSupportForcedRefresh = true present the members are
      // {"maxTotalSections":5,"canSupportForcedRefresh":true}.
      int("maxTotalSections", value.maxTotalSections)
      int("viewportWidthInBoxshots", value.viewportWidthInBoxshots)
      bool("canSupportForcedRefresh", value.canSupportForcedRefresh)
      bool("canHandlePlayingCloudGames", value.canHandlePlayingCloudGames)
      bool("canHandlePlayingLiveOnChannelEvents", value.canHandlePlayingLiveOnChannelEvents)
      bool("canHandleLiveOnChannelEventState", value.canHandleLiveOnChannelEventState)
    }
  }
}
