/*
 * Exposes the NGPWebViewConfig GraphQL object type, which is built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPWebViewConfig {
	companion object {
		val type: ObjectType = ObjectType.Builder("NGPWebViewConfig").build()
	}
}
