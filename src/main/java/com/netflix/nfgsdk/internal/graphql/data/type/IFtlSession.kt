/*
 * Defines the Apollo UnionType NGPFriendship_RemoveFriendOutcome. Its three members come from
 * IFtlTarget (the remove-friend success type), ResponseDelivery and
 * NGPFriendshipRemoveFriendError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class IFtlSession {
	companion object {
		private val removeFriendOutcome = UnionType("NGPFriendship_RemoveFriendOutcome",
		    IFtlTarget.type, ResponseDelivery.friendshipNotFoundError,
				NGPFriendshipRemoveFriendError.type)

		val type: UnionType
			get() = removeFriendOutcome
	}
}
