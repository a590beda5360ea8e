/*
 * Exposes the object type named NGPFriendship_RemoveFriendError in the schema, with no interfaces
 * listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendshipRemoveFriendError {
	companion object {
		val type: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendError").build()
	}
}
