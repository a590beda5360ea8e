package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The type for a successful remove friend outcome. */
class IFtlTarget {
	companion object {
		/**
		 * Built once when the companion initializes. The getter returns the same instance.
		 */
		private val removeFriendSuccess = ObjectType.Builder("NGPFriendship_RemoveFriendSuccess")
				.build()

		/** The type for a successful remove friend outcome. */
		val type: ObjectType
			get() = removeFriendSuccess
	}
}
