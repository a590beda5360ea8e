/*
 * Serializes the variables of the operation aliased here as AuthFailureError; only its handle
 * string is emitted, as one name/value pair inside a JSON object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery as AuthFailureError

object AuthFailureErrorVariablesAdapter {
	/**
	 * Writes the operation's "handle" variable as JSON.
	 */
	@JvmStatic
	fun serializeAuthFailureError(
		writer: JsonWriter,
		operation: AuthFailureError,
		customScalarAdapters: CustomScalarAdapters
	) {
		writer.name("handle")
		StringAdapter.toJson(writer, customScalarAdapters, operation.handle)
	}
}
