/*
 * Writes the three variables of NgpCheckAccessMutation, ngpToken, gamerAccessToken and
 * gameplaySessionId, in that order into an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation

object NgpCheckAccessVariablesAdapter {
    @JvmStatic
    fun write(writer: JsonWriter, value: NgpCheckAccessMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("ngpToken")
        // NullableStringAdapter writes a null value as JSON null, so all three keys are always
        // present; with only ngpToken set, the output holds two explicit nulls.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
        writer.name("gamerAccessToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamerAccessToken)
        writer.name("gameplaySessionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
    }
}
