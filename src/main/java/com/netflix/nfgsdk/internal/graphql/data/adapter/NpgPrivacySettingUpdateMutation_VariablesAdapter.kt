/*
 * Writes the privacy setting update mutation's variables into an object the caller has opened. The
 * input value needs braces of its own. obj() supplies them by calling beginObject and endObject
 * around the input adapter, which writes only the fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPPlayerPrivacy_UpdatePrivacySettingInputAdapter

object NpgPrivacySettingUpdateMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: NpgPrivacySettingUpdateMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The input object goes under the key "input", written through NGPPlayerPrivacy_UpdatePrivacySettingInputAdapter
    // wrapped by obj().
    writer.name("input")
    NGPPlayerPrivacy_UpdatePrivacySettingInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
