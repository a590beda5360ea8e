/*
 * Defines the Apollo UnionType NGPPlayer_ProfileIconOutcome. Its two members are the profile icon
 * type from ImageLoaderBatchedImageRequest and the unavailable-error type from ImageLoader1.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ImageLoader4 {
	companion object {
		private val profileIconOutcome = UnionType("NGPPlayer_ProfileIconOutcome",
		    ImageLoaderBatchedImageRequest.type, ImageLoader1.type)

		val type: UnionType
			get() = profileIconOutcome
	}
}
