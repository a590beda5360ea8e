/*
 * Holds the Apollo ObjectType for NGPPlayerPrivacy_SelfPlayerBlockError, which is built once in
 * the companion and returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class HurlStack {
	companion object {
		private val selfPlayerBlockError = ObjectType.Builder("NGPPlayerPrivacy_SelfPlayerBlockError")
				.build()

		val type: ObjectType
			get() = selfPlayerBlockError
	}
}
