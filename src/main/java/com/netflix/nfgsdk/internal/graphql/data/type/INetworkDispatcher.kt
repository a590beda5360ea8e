/*
 * Holds the Apollo ObjectType for the schema type DirectDownload, which is built once and returned
 * by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class INetworkDispatcher {
	companion object {
		private val directDownload = ObjectType.Builder("DirectDownload").build()

		val type: ObjectType
			get() = directDownload
	}
}
