/*
 * Declares the GraphQL object type Account, which is registered as implementing the Node
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Account {
	companion object {
		val type: ObjectType = ObjectType.Builder("Account").interfaces(listOf(Node.type)).build()
	}
}
