package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError
import t2.g_2

object AuthFailureErrorVariablesAdapter {
	/**
	 * Writes the operation's "handle" variable as JSON.
	 */
	@JvmStatic
	fun serializeAuthFailureError(
		writer: g_2,
		operation: AuthFailureError,
		customScalarAdapters: CustomScalarAdapters
	) {
		writer.name("handle")
		// No other field of the operation is written, so the object holds exactly one entry.
		b_2.a.toJson(writer, customScalarAdapters, operation.handle)
	}
}
