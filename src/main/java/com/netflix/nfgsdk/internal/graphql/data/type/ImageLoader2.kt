/*
 * Holds the Apollo ObjectType for NGPPlayer_PreferredLanguageInvalidError, which is built once in
 * the companion and returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ImageLoader2 {
	companion object {
		private val preferredLanguageInvalidError = ObjectType.Builder("NGPPlayer_PreferredLanguageInvalidError")
				.build()

		val type: ObjectType
			get() = preferredLanguageInvalidError
	}
}
