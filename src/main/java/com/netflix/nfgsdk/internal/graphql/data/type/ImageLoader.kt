package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The schema type for an error return from acknowledge enforcement. */
class ImageLoader {
	companion object {
		/**
		 * Built once when the companion initializes. No interfaces are declared for this type.
		 */
		private val acknowledgeEnforcementError = ObjectType.Builder("NGPPlayer_AcknowledgeEnforcementError")
				.build()

		/** The schema type for an error return from acknowledge enforcement. */
		val type: ObjectType
			get() = acknowledgeEnforcementError
	}
}
