/*
 * Writes the profile switch mutation's variables into an object the caller has opened, in the
 * fixed order profileGuid, profileAccessPin, gameplaySessionId.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation

object ProfileSwitchSerializer {
  fun serializeVariables(
    writer: JsonWriter,
    value: ProfileSwitchMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // profileAccessPin and gameplaySessionId share the NullableStringAdapter adapter, while profileGuid uses
    // StringAdapter. All three keys are always written.
    writer.name("profileGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
    writer.name("profileAccessPin")
    // A null pin is sent as an explicit JSON null under its key, so a profile with no pin yields
    // profileAccessPin: null. The same holds for a null gameplaySessionId.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)
    writer.name("gameplaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
  }
}
