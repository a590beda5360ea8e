/*
 * Emits the variables of the operation aliased as BuildConfig, which consist of its handle string
 * alone, as one name/value pair in a JSON object the caller has already begun.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation as BuildConfig

object BuildConfigVariablesAdapter {
	/**
	 * Writes the operation's "handle" variable as JSON.
	 */
	@JvmStatic
	fun serializeBuildConfig(
		writer: JsonWriter,
		operation: BuildConfig,
		customScalarAdapters: CustomScalarAdapters
	) {
		writer.name("handle")
		StringAdapter.toJson(writer, customScalarAdapters, operation.handle)
	}
}
