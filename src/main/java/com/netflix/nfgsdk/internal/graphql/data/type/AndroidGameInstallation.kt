/*
 * Exposes the GraphQL object type AndroidGameInstallation, which is built with no interfaces
 * listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AndroidGameInstallation {
	companion object {
		val type: ObjectType = ObjectType.Builder("AndroidGameInstallation").build()
	}
}
