/*
 * Exposes the object type whose schema name is NGPLeaderboard_NonRecurringError, with no
 * interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardNonRecurringError {
	companion object {
		val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NonRecurringError").build()
	}
}
