package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.BuildConfig
import t2.g_2

object BuildConfigVariablesAdapter {
	/**
	 * Writes the operation's "handle" variable as JSON.
	 */
	@JvmStatic
	fun serializeBuildConfig(
		writer: g_2,
		operation: BuildConfig,
		customScalarAdapters: CustomScalarAdapters
	) {
		// No other field of the operation is written, so the object holds exactly one entry.
		writer.name("handle")
		b_2.a.toJson(writer, customScalarAdapters, operation.handle)
	}
}
