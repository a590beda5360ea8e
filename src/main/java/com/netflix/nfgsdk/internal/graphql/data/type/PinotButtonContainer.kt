/*
 * Declares the PinotButtonContainer GraphQL interface, which is built with no super-interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotButtonContainer {
	companion object {
		val type: InterfaceType = InterfaceType.Builder("PinotButtonContainer").build()
	}
}
