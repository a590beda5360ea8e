/*
 * Holds the Apollo ObjectType for the schema type NGPPlayerPrivacy_PlayerBlockNotFoundError, which
 * is built once and returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class HttpHeaderParser {
	companion object {
		private val playerBlockNotFoundError = ObjectType.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError")
				.build()

		val type: ObjectType
			get() = playerBlockNotFoundError
	}
}
