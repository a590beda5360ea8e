package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The type for a successful profile switch. */
class ImageLoaderImageListener {
	companion object {
		/**
		 * Built once when the companion initializes. Every read of type returns this same
		 * instance.
		 */
		private val profileSwitchSuccess = ObjectType.Builder("NGPProfileSwitchSuccess").build()

		/** The type for a successful profile switch. */
		val type: ObjectType
			get() = profileSwitchSuccess
	}
}
