/*
 * Holds the Apollo ObjectType for NGPPlayer_ResetPreferredLanguageError, which is built once in
 * the companion and returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ImageLoader3 {
	companion object {
		private val resetPreferredLanguageError =
				ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError").build()

		val type: ObjectType
			get() = resetPreferredLanguageError
	}
}
