/*
 * Declares the Node GraphQL interface, which Account and IrmaCharacterCircleEntityTreatment list
 * among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Node {
	companion object {
		val type: InterfaceType = InterfaceType.Builder("Node").build()
	}
}
