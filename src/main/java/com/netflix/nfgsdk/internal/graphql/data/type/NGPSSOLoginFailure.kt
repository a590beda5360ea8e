/*
 * Exposes the NGPSSOLoginFailure GraphQL object type, which is built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSSOLoginFailure {
	companion object {
		val type: ObjectType = ObjectType.Builder("NGPSSOLoginFailure").build()
	}
}
