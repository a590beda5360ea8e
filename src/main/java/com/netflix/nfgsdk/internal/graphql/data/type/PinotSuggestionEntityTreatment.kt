/*
 * Exposes the object type named CREX_PinotSuggestionEntityTreatment in the schema, which
 * implements only PinotBaseEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSuggestionEntityTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("CREX_PinotSuggestionEntityTreatment").interfaces(
			listOf(
				PinotBaseEntityTreatment.type
			)
		).build()
	}
}
