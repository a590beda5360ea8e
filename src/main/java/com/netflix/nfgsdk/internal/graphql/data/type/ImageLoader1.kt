/*
 * Holds the Apollo ObjectType NGPPlayer_ProfileIconUnavailableError, which ImageLoader4 also lists
 * as a member of its profile icon union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ImageLoader1 {
	companion object {
		private val profileIconUnavailableError = ObjectType.Builder("NGPPlayer_ProfileIconUnavailableError")
				.build()

		val type: ObjectType
			get() = profileIconUnavailableError
	}
}
