/*
 * Writes the websocket-access-token mutation's only variable, mslMasterTokenCbor, as a non-null
 * string under its name, into an object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object WebsocketAccessTokenMutationVariablesAdapter {
	@JvmStatic
	fun toJson(writer: JsonWriter, value: com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation, customScalarAdapters: CustomScalarAdapters) {
		writer.name("mslMasterTokenCbor")
		StringAdapter.toJson(writer,customScalarAdapters, value.mslMasterTokenCbor)
	}
}
