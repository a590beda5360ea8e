package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GameplaySessionTokens

object GameplaySessionTokensWriter {
    @JvmStatic
    fun write(writer: JsonWriter, value: GameplaySessionTokens, customScalarAdapters: CustomScalarAdapters) {
        writer.name("ngpToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
        writer.name("gamerAccessToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamerAccessToken)
        writer.name("gameplaySessionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
    }
}
