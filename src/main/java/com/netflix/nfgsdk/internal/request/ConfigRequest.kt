/*
 * Sends the custom context as key/value pairs in the in-game config query and returns the
 * overridden config serialized to JSON text.
 */
package com.netflix.nfgsdk.internal.request

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.json.writeAny
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPInGameConfigCustomContextKeyValuePair
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * The player's in-game (experimentation) config for the game's custom context: every key and value of
 * [context] goes to the server (NgpInGameConfig), for the player whose tokens the request carries.
 */
class ConfigRequest(
    private val context: Map<String, String>,
    private val source: GraphQLRepository,
) {
    /**
     * The config that the server answered, as JSON text; null when it answered none. A failed request
     * throws (a network failure, or the server's errors), so that the caller can fall back to its cache.
     */
    suspend fun fetch(): String? {
        // Every entry becomes a pair with both sides present, and an empty map sends an empty
        // list.
        val pairs = context.map { (key, value) ->
            NGPInGameConfigCustomContextKeyValuePair(Optional.present(key), Optional.present(value))
        }
        // dataOrThrow makes a response without data throw instead of returning null.
        val config = source.query(NgpInGameConfigQuery(pairs)).dataOrThrow().ngpInGameConfig.overriddenInGameConfig
        // A null config stays null rather than being written out as JSON text; any other value is
        // serialized by writeAny.
        return config?.let { buildJsonString { writeAny(it) } }
    }
}
