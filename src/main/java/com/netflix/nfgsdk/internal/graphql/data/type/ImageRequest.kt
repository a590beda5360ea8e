/*
 * Holds the Apollo ObjectType for NGPProgress_DeleteSlotSuccess, which is built once and returned
 * by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ImageRequest {
	companion object {
		private val deleteSlotSuccess = ObjectType.Builder("NGPProgress_DeleteSlotSuccess").build()

		val type: ObjectType
			get() = deleteSlotSuccess
	}
}
