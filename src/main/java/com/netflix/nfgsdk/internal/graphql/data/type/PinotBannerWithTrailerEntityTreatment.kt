/*
 * Declares PinotBannerWithTrailerEntityTreatment as a GraphQL object type that implements both the
 * PinotBaseEntityTreatment and Command interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBannerWithTrailerEntityTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("PinotBannerWithTrailerEntityTreatment").interfaces(
			listOf(
				PinotBaseEntityTreatment.type, Command.type
			)
		).build()
	}
}
