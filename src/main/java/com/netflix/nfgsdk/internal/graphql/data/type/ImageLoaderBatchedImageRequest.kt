/*
 * Holds the Apollo ObjectType NGPPlayer_ProfileIcon, which ImageLoader4 uses as one member of its
 * profile icon outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ImageLoaderBatchedImageRequest {
	companion object {
		private val profileIcon = ObjectType.Builder("NGPPlayer_ProfileIcon").build()

		val type: ObjectType
			get() = profileIcon
	}
}
